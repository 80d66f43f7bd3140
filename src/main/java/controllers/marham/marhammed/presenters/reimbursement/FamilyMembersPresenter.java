/*
 * Builds radio buttons for choosing a family member, always listing the logged-in user first as
 * "Myself". fetchFamilyMembers requests the members of the current user. A reply tagged 146
 * appends the self entry and any returned members to familyMembers. showFamilyMembers then makes
 * one styled RadioButton per entry and passes each to the view. selectedId, given at construction,
 * decides which button starts checked and highlighted, and -1 means no member was preselected.
 */
package controllers.marham.marhammed.presenters.reimbursement;

import android.content.Context;
import android.text.SpannableString;
import android.util.TypedValue;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.UserFamilyMembersData;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.UserFamilyMembersResponse;
import controllers.marham.marhammed.contracts.reimbursement.ReimbursementRadioView;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.net.Response2Callback;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.FontHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FamilyMembersPresenter implements ServerResponse2Callback {

    private final Context context;
    private ReimbursementRadioView view;
    /**
     * Entries are only appended, by onSuccess; nothing in this class removes them.
     */
    private List<UserFamilyMembersData> familyMembers;
    private Response2Callback<ServerResponse2> pendingRequest;
    /**
     * Compared with each member's getId(); -1 means nothing is preselected.
     */
    private int selectedId = -1;

    public FamilyMembersPresenter(Context context, ReimbursementRadioView view,int selectedId) {
        this.context = context;
        this.view = view;
        this.familyMembers = new ArrayList<>();
        this.selectedId = selectedId;
    }

    /**
     * Both ids are the stored user id parsed as an int, so a stored id that is not numeric throws
     * NumberFormatException. The name is the stored user name and the timestamp is empty.
     */
    private UserFamilyMembersData createSelfMember() {
        int id = Integer.parseInt(FileHelper.getInstance().getCurrentLoggedInUserId(context));
        int user_id = Integer.parseInt(FileHelper.getInstance().getCurrentLoggedInUserId(context));
        String name = FileHelper.getInstance().getCurrentLoggedInUserName(context);
        String relation = "Myself";
        String timestamp = "";
        // The constructor takes user_id before id; here the two values are equal.
        return new UserFamilyMembersData(user_id, id, relation, name, timestamp);

    }

    /**
     * Adding the self entry before the server's members puts it at the top of the list.
     */
    private void addMembersFromResponse(UserFamilyMembersResponse response) {
        familyMembers.add(createSelfMember());
        familyMembers.addAll(response.getData());
    }

    public List<UserFamilyMembersData> getFamilyMembers() {
        return familyMembers;
    }

    public void fetchFamilyMembers() {
        view.showProgressBar();
        MarhamApiClient apiClient = new MarhamApiClient(context);
        HashMap<String, String> body = new HashMap<>();
        // The user id is sent under a key read from string resources.
        body.put(context.getResources().getString(R.string.userId),
                FileHelper.getInstance().getCurrentLoggedInUserId(context));
        // Tag 146 comes back as the request code that the handlers switch on.
        apiClient.fetchFamilyMembers(body).enqueue(pendingRequest = new Response2Callback<>(this, context, 146));
    }

    /**
     * Walks the members in list order, giving each button the text "Name (Relation)".
     */
    public void showFamilyMembers() {
        for (int i = 0; i < familyMembers.size(); i++) {
            SpannableString spannableText = null;
            String name = String.format("%s (%s)", familyMembers.get(i).getName(),
                    familyMembers.get(i).getRelation());
            RadioButton radioBtn = new RadioButton(context);
            // This plain text is replaced at the end of each pass by the styled text.
            radioBtn.setText(name);
            radioBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            radioBtn.setPadding(10, 30, 10, 30);
            // A member whose id equals selectedId is both highlighted and checked.
            if (selectedId == familyMembers.get(i).getId()) {
                // The first styled range runs from 0 to the name's length, so for a 5-character
                // name it covers characters 0 to 5 and leaves the relation part outside it.
                spannableText = FontHelper.getInstance().styleTextWithSpans(name,
                        0,familyMembers.get(i).getName().length(),
                        -1, -1,
                        ContextCompat.getColor(context, R.color.colorPrimary),
                        ContextCompat.getColor(context, R.color.colorPrimary),
                        "fonts/open_sans.ttf",
                        "fonts/open_sans.ttf");
                radioBtn.setChecked(true);
            } else {
                spannableText = FontHelper.getInstance().styleTextWithSpans(name,
                        0,familyMembers.get(i).getName().length(),
                        -1, -1,
                        ContextCompat.getColor(context, R.color.light_grey_text_color),
                        ContextCompat.getColor(context, R.color.dark_black),
                        "fonts/open_sans.ttf",
                        "fonts/open_sans.ttf");
                // With no preselected member, the first entry is highlighted.
                if(selectedId == -1&&i==0) {
                    // With no preselection, the first entry gets the primary-colour styling, but
                    // setChecked is not called for it.
                    spannableText = FontHelper.getInstance().styleTextWithSpans(name,
                            0, familyMembers.get(i).getName().length(),
                            -1, -1,
                            ContextCompat.getColor(context, R.color.colorPrimary),
                            ContextCompat.getColor(context, R.color.colorPrimary),
                            "fonts/open_sans.ttf",
                            "fonts/open_sans.ttf");
                }

            }
            radioBtn.setText(spannableText);



            view.addMemberRadioButton(radioBtn);
        }
    }

    @Override
    public void onFailure(ServerResponse2 response) {
        view.hideProgressBar();
        switch (response.getRequestCode()) {
            case 146:

                // A failed request shows the server message and the try-again button.
                view.showAPIError(response.getMessage());
                view.hideNoRecordFoundLayout();
                view.showTryAgainButton();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse2 response) {
        view.hideProgressBar();
        switch (response.getRequestCode()) {
            case 146:
                view.hideNoRecordFoundLayout();
                view.hideTryAgainButton();
                UserFamilyMembersResponse familyMembersResponse = (UserFamilyMembersResponse) response;
                // Null or empty data still leaves a list holding the self entry alone.
                if(familyMembersResponse.getData() != null &&
                        familyMembersResponse.getData().size() > 0) {
                    addMembersFromResponse(familyMembersResponse);
                } else {
                    familyMembers.add(createSelfMember());

                }
                // The header is shown before the buttons are added.
                view.showSheetHeader();

                showFamilyMembers();
                break;

        }
    }
}
