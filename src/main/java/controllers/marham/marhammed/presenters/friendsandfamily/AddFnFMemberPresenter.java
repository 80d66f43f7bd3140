/*
 * Holds the add-member form state and checks it before a friends-and-family member is added.
 * Gender and relation live in fields here, while name, phone, email and relation text are read
 * from or cleared in the AddMemberViewHolder's widgets. validateForm runs every field check
 * against one shared valid flag, so one pass marks all bad fields at once. addMember then sends
 * the request through ApiClient, and the server's answer comes back through onSuccess or
 * onFailure.
 */
package controllers.marham.marhammed.presenters.friendsandfamily;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.familymembers.AddMemberViewHolder;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.listeners.callbacks.AddFnfMemberView;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.model.friendsAndFamily.AddFnFMemberRequestBodyModel;
import controllers.marham.marhammed.utils.AppUtils;

import androidx.core.view.ViewCompat;

import java.util.Objects;

/**
 * Validates the add-member form and sends the add request. Results go to the
 * AddFnfMemberView's start, success, cancel and failure callbacks.
 */
public class AddFnFMemberPresenter extends ServerResponse implements ServerResponse2Callback {
    public String gender = "";
    public String relation = "";
    /**
     * Starts false, so a phone number is rejected until something outside this class sets it true
     * for the selected country.
     */
    public boolean countryCodeValid = false;
    /**
     * Each validateForm call resets this to true, and every check can only set it to false.
     */
    public boolean valid = true;
    public boolean submitting = false;
    private final Context context;
    AddFnfMemberView view;


    public AddFnFMemberPresenter(Context context,AddFnfMemberView view) {
        this.context = context;
        this.view = view;

    }

    /**
     * Shows an alert dialog instead of a field error, and clears the valid flag.
     */
    private void showOwnNumberError(AddMemberViewHolder viewHolder) {

        AppUtils.getInstance().showSimpleAlert(context, context.getString(R.string.error_cannot_add_own_number));
        valid = false;
    }

    private void showEmptyNumberError(AddMemberViewHolder viewHolder) {
        viewHolder.getPhoneEdit().setError(context.getString(R.string.invalid_empty_field));
        valid = false;
    }

    // Logged-in user's phone without the selected country code prefix
    private String getOwnNumber(AddMemberViewHolder viewHolder) {
        String countryCodeLength = String.valueOf(viewHolder.getCountryCodePicker().getSelectedCountryCodeWithPlus().length());

        return AppUtils.getInstance().getLoggedInPhone(context).substring(Integer.parseInt(countryCodeLength));

    }

    /**
     * The email is required only while its label is visible. If it is visible and blank, the error
     * stays set and the method returns early; in every other case the email error is cleared.
     */
    private void validateVisibleField(AddMemberViewHolder viewHolder) {
        if (viewHolder.getEmailText().getVisibility() == View.VISIBLE) {
            if (Objects.requireNonNull(viewHolder.getEmailEdit().getText()).toString().trim().equals("")) {
                viewHolder.getEmailEdit().setError(context.getString(R.string.invalid_empty_field));
                valid = false;
                return;
            }
        }
        viewHolder.getEmailEdit().setError(null);
    }

    private void validateGender() {
        if (gender == null || gender.trim().isEmpty()) {
            Toast.makeText(context, context.getString(R.string.please_select_gender), Toast.LENGTH_SHORT).show();
            valid = false;
        }
    }

    private void validateName(AddMemberViewHolder viewHolder) {
        if (viewHolder.getNameEdit().getText() != null && !viewHolder.getNameEdit().getText().toString().trim().isEmpty()) {
            viewHolder.getNameEdit().setError(null);
        } else {
            viewHolder.getNameEdit().setError(context.getString(R.string.invalid_empty_field));
            valid = false;
        }
    }

    /**
     * Checks run in order: blank, then own number, then country validity, so each call sets only
     * one phone error. The own-number test compares the typed text exactly against getOwnNumber.
     */
    private void validatePhone(AddMemberViewHolder viewHolder) {
        if (viewHolder.getPhoneEdit().getText() == null || viewHolder.getPhoneEdit().getText().toString().trim().isEmpty()) {

            showEmptyNumberError(viewHolder);

        } else {

            if (viewHolder.getPhoneEdit().getText().toString().equals(getOwnNumber(viewHolder))) {
                showOwnNumberError(viewHolder);
            } else if (!countryCodeValid) {
                showInvalidCountryNumberError(viewHolder);
            } else {
                viewHolder.getPhoneEdit().setError(null);
            }

        }
    }

    private void validateRelation() {
        if (relation == null || relation.trim().isEmpty()) {
            Toast.makeText(context, context.getString(R.string.please_select_relation), Toast.LENGTH_SHORT).show();
            valid = false;
        }
    }

    private void showInvalidCountryNumberError(AddMemberViewHolder viewHolder) {
        viewHolder.getPhoneEdit().setError(context.getString(R.string.invalid_number_for_country));
        valid = false;
    }

    /**
     * submitting is set before the request goes out; the sheet closes and the view is told the
     * request started before the call is made. Success is told only from the server's answer.
     */
    public void addMember(AddFnFMemberRequestBodyModel addFnFMemberRequestBodyModel) {

        submitting = true;
        view.hideAddMemberSheet();
        view.onAddMemberStarted();
        ApiClient apiClient = new ApiClient(context);
        apiClient.addFnFMember(addFnFMemberRequestBodyModel).enqueue(new controllers.marham.marhammed.net.ApiCallback<>(this, context));

    }

    /**
     * True when any of gender, relation, phone or name is non-blank. The email field is not
     * checked.
     */
    public boolean hasInput(AddMemberViewHolder viewHolder) {
        return !(gender.trim().isEmpty() && relation.trim().isEmpty() && viewHolder.getPhoneEdit().getText().toString().trim().isEmpty() && viewHolder.getNameEdit().getText().toString().trim().isEmpty());
    }

    /**
     * Every check runs, even after one fails, so all bad fields show their errors at once. The
     * result is whatever valid holds after the last check.
     */
    public boolean validateForm(AddMemberViewHolder viewHolder) {
        valid = true;

        validateName(viewHolder);
        validatePhone(viewHolder);
        validateVisibleField(viewHolder);
        validateRelation();
        validateGender();
        return valid;

    }

    /**
     * Stores "2" in gender. validateGender and hasInput only test that it is non-blank. The female
     * button is highlighted and the male one reset.
     */
    public void selectGenderTwo(AddMemberViewHolder viewHolder) {
        gender = "2";
        highlightButton(viewHolder.getFemaleButton());
        resetButton(viewHolder.getMaleButton());
    }

    /**
     * Stores "1" in gender, highlights the male button and resets the female one.
     */
    public void selectGenderOne(AddMemberViewHolder viewHolder) {
        gender = "1";
        highlightButton(viewHolder.getMaleButton());
        resetButton(viewHolder.getFemaleButton());
    }

    /**
     * clearFields empties the widgets, including the relation text. clearSelections then empties
     * the gender and relation fields that validateGender and validateRelation read.
     */
    public void resetForm(AddMemberViewHolder viewHolder) {
        clearFields(viewHolder);
        deselectButtons(viewHolder);
        clearSelections();
    }


    @Override
    public void onFailure(ServerResponse2 serverResponse) {

        // The view is told the add failed before the shared API error is shown.
        view.onAddMemberFailed();
        AppUtils.getInstance().showApiError(view, context);

    }

    @Override
    public void onSuccess(ServerResponse2 serverResponse) {

        // An answer that comes back with success false only reports failure to the view, with no
        // API error message, unlike onFailure.
        if (serverResponse.isSuccess()) {
            view.onMemberAdded();

        } else {
            view.onAddMemberFailed();

        }

    }

    public void deselectButtons(AddMemberViewHolder viewHolder) {
        resetButton(viewHolder.getFemaleButton());
        resetButton(viewHolder.getMaleButton());
    }

    public void clearSelections() {
        gender = "";
        relation = "";
    }

    public void clearAdapter(AddMemberViewHolder viewHolder) {
        viewHolder.getMembersRecyclerView().setAdapter(null);
    }

    public void clearFields(AddMemberViewHolder viewHolder) {
        viewHolder.getNameEdit().setText("");
        viewHolder.getNameEdit().setError(null);
        viewHolder.getEmailEdit().setText("");
        viewHolder.getEmailEdit().setError(null);
        viewHolder.getPhoneEdit().setText("");
        viewHolder.getPhoneEdit().setError(null);
        viewHolder.getSelectedRelationText().setText("");
        viewHolder.getSelectedRelationText().setError(null);
    }

    public void highlightButton(MyButton button) {
        // Tints the button with colorPrimary and sets white text to mark it as selected.
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
        button.setTextColor(context.getResources().getColor(R.color.white));
    }


    public void resetButton(MyButton button) {
        // A null tint list removes the highlight, and the text goes back to the hint colour.
        ViewCompat.setBackgroundTintList(button, null);
        button.setTextColor(context.getResources().getColor(R.color.hint_color));
    }

}
