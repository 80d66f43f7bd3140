/*
 * Drives the second page of a weight-loss quiz. It checks the three answers on this page, marks
 * each missing one by giving its heading a styled trailing asterisk, and posts the whole quiz to
 * the server. The logged-in user's name and phone are read at construction. Gender, weight and
 * height come from the activity's intent extras through loadFromIntent, so their getters return
 * null until it runs. The three answers are held through their setters and can be read back
 * through the getters. Server replies arrive at onSuccess and onFailure, which act only on request
 * code 125, the code submitQuiz enqueues with.
 */
package controllers.marham.marhammed.presenters.novo;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.novo.NovoQuizPart2Activity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.contracts.subscription.NovoTextView;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.net.Response2Callback;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.FontHelper;

import java.util.HashMap;

public class NovoQuizPart2Presenter implements ServerResponse2Callback {

    /**
     * The view this presenter drives: headings, the loading state and navigation to the BMI
     * calculator all go through it.
     */
    private NovoTextView presenter;

    private Context context;
    /**
     * Gender, weight and both height parts are filled by loadFromIntent, the user's name and phone
     * by the constructor, and the three answers by their setters. submitQuiz sends only its own
     * arguments, not these fields.
     */
    private String gender, weight, heightFeet, heightInches, userName, userPhone, loseWeight, loseWeightTime, preferredWay;

    public NovoQuizPart2Presenter(Context context, NovoTextView presenter) {
        this.context = context;
        this.presenter = presenter;
        userName = FileHelper.getInstance().getCurrentLoggedInUserName(context);
        userPhone = FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(context);
    }

    /**
     * Returns true only when all three answers are non-null and non-empty. The first check is the
     * only one that can set the flag to true, and each later failure forces it back to false.
     * Every heading is either reset or marked on each call, so all missing answers are flagged at
     * once instead of stopping at the first.
     */
    public boolean validateInputs(String loseWeight, String loseWeightTime, String preferredWay) {
        boolean dataAreValid = false;
            if (loseWeight != null && !loseWeight.isEmpty()) {
                dataAreValid = true;
                presenter.resetWeightLossHeading();
            } else {
                // The asterisk is appended, then styled on its own. For a 10-character prompt the
                // marked string has length 11, so the range passed is 10 to 11, which covers just
                // the asterisk.
                String loseWeightHint = context.getResources().getString(R.string.how_much_weight_do_you_want_to_lose) + "*";
                presenter.setWeightLossHeading(FontHelper.getInstance().styleTwoToneText(loseWeightHint, loseWeightHint.length() - 1, loseWeightHint.length()));
            }

            if (loseWeightTime != null && !loseWeightTime.isEmpty()) {
                presenter.resetTimeHeading();
            } else {
                String timeValueInvalidTitle = context.getResources().getString(R.string.how_much_time_you_have_got) + "*";
                presenter.setTimeHeading(FontHelper.getInstance().styleTwoToneText(timeValueInvalidTitle, timeValueInvalidTitle.length() - 1, timeValueInvalidTitle.length()));
                dataAreValid = false;
            }

            if (preferredWay != null && !preferredWay.isEmpty()) {
                presenter.resetStrategyHeading();
            } else {
                String preferWayHint = context.getResources().getString(R.string.how_would_you_prefer_to_lose_weight) + "*";
                presenter.setStrategyHeading(FontHelper.getInstance().styleTwoToneText(preferWayHint, preferWayHint.length() - 1, preferWayHint.length()));
                dataAreValid = false;
            }

        return dataAreValid;
    }

    public void submitQuiz(String patientName, String patientPhone, String patientGender, String patientWeight, String patientFeet, String patientInches, String lossWeight, String timeWeightLose, String preferLoseWeight) {
        presenter.showLoading();
        // Request code 125 given to the callback below is what onSuccess and onFailure filter on,
        // so changing it here means changing it there too.
        MarhamApiClient apiClient = new MarhamApiClient("", 1, context);

        HashMap<String, String> apiMap = new HashMap<>();
        apiMap.put("patient_name", patientName);
        apiMap.put("patient_phone", patientPhone);
        apiMap.put("gender", patientGender);
        apiMap.put("weight", patientWeight);
        apiMap.put("height_in_ft", patientFeet);
        apiMap.put("height_in_inch", patientInches);
        apiMap.put("lose_weight", lossWeight);
        apiMap.put("time_lose_weight", timeWeightLose);
        apiMap.put("prefer_to_lose_weight", preferLoseWeight);
        // user_id is read from storage at submit time, not taken from the values stored at
        // construction.
        apiMap.put("user_id", FileHelper.getInstance().getCurrentLoggedInUserId(context));
        apiClient.postServerRequestTen(apiMap)
                .enqueue(new Response2Callback<>(this,
                        context, 125));

    }

    public String getGender() {
        return gender;
    }

    public String getHeightFeet() {
        return heightFeet;
    }

    public String getHeightInches() {
        return heightInches;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getLoseWeight() {
        return loseWeight;
    }

    public String getLoseWeightTime() {
        return loseWeightTime;
    }

    public String getWeight() {
        return weight;
    }

    public String getPreferredWay() {
        return preferredWay;
    }

    public void loadFromIntent() {
        // context must be the NovoQuizPart2Activity, started with extras, or the cast or the
        // getString calls throw. A missing key leaves the matching field null.
        Bundle bundle = ((NovoQuizPart2Activity) context).getIntent().getExtras();
        gender = bundle.getString("gender");
        weight = bundle.getString("weight");
        heightFeet = bundle.getString("height_in_feet");
        heightInches = bundle.getString("height_in_inches");
    }

    public void setLoseWeight(String loseWeight) {
        this.loseWeight = loseWeight;
    }

    public void setLoseWeightTime(String loseWeightTime) {
        this.loseWeightTime = loseWeightTime;
    }

    public void setPreferredWay(String preferredWay) {
        this.preferredWay = preferredWay;
    }

    @Override
    public void onFailure(ServerResponse2 response) {
        // Replies with any other request code are ignored.
        if (response.getRequestCode() == 125) {
            presenter.hideLoading();
            Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSuccess(ServerResponse2 response) {
        if (response.getRequestCode() == 125) {

            // A reply that arrives without a context is dropped before any view or Toast call.
            if (context==null){return;}

            // Only the exact status text "Success!" moves on to the BMI calculator. Any other
            // status shows the server message and keeps the user on this page.
            if (response.getReturn_status().equals("Success!")) {
                presenter.hideLoading();
                presenter.openBmiCalculator();

            } else {
                presenter.hideLoading();

                Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
