/*
 * Looks up and holds the views of a form for adding a family member: name, email and phone inputs
 * with a country code picker, gender buttons, a relationship drop-down, a close image, a save
 * button and a list of members already added. All lookups happen once in the constructor, so every
 * field is set before any getter runs. The caller attaches listeners and reads input through the
 * getters. The constructor flag then decides whether the save button and the member list are made
 * visible.
 */
package controllers.marham.marhammed.familymembers;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class AddMemberViewHolder extends BaseViews {

    private final ConstraintLayout relationshipDropDownLayout;
    private final MyButton maleButton, femaleButton;
    private final MyButton addRelationButton;
    private final BodyText selectedRelationText, emailText;
    private final BodyEditText emailEdit;
    private final BodyEditText nameEdit;
    private final MyButton saveButton;
    private final BodyEditText phoneEdit;
    private final CountryCodePicker countryCodePicker;
    private final MyImageView closeImage;
    private final RecyclerView membersRecyclerView;
    /**
     * Each id is searched for inside itemView, so the layout inflated into it must contain all of
     * them; an id that is not found leaves its field null, and the matching getter then returns
     * null.
     */
    public AddMemberViewHolder(View itemView, boolean showOrHide) {
        super(itemView);
        closeImage = itemView.findViewById(R.id.image_close_bottom_sheet);
        relationshipDropDownLayout = itemView.findViewById(R.id.relationship_drop_down_layout);
        addRelationButton = itemView.findViewById(R.id.button_add_relation);
        emailText = itemView.findViewById(R.id.text_email);
        emailEdit  = itemView.findViewById(R.id.edit_text_email);
        maleButton = itemView.findViewById(R.id.button_male_gender);
        femaleButton = itemView.findViewById(R.id.button_female_gender);
        selectedRelationText = itemView.findViewById(R.id.text_selected_family_relation);
        nameEdit = itemView.findViewById(R.id.edit_text_name);
        phoneEdit = itemView.findViewById(R.id.edit_text_phone_number);
        countryCodePicker = itemView.findViewById(R.id.country_code_picker);
        saveButton = itemView.findViewById(R.id.button_save_and_exit);
        membersRecyclerView = itemView.findViewById(R.id.recycler_view_added_fnf_members);

        // This call must stay after the lookups above, because it reads saveButton and
        // membersRecyclerView, which would still be null if it ran earlier.
        showSaveAndMembers(showOrHide);
    }

    public MyButton getAddRelationButton() {
        return addRelationButton;
    }

    public MyButton getFemaleButton() {
        return femaleButton;
    }

    public MyButton getMaleButton() {
        return maleButton;
    }

    public MyButton getSaveButton() {
        return saveButton;
    }

    public CountryCodePicker getCountryCodePicker() {
        return countryCodePicker;
    }

    public BodyEditText getEmailEdit() {
        return emailEdit;
    }

    public BodyEditText getNameEdit() {
        return nameEdit;
    }

    public BodyEditText getPhoneEdit() {
        return phoneEdit;
    }

    public MyImageView getCloseImage() {
        return closeImage;
    }

    public RecyclerView getMembersRecyclerView() {
        return membersRecyclerView;
    }

    public ConstraintLayout getRelationshipDropDownLayout() {
        return relationshipDropDownLayout;
    }

    public BodyText getEmailText() {
        return emailText;
    }

    public BodyText getSelectedRelationText() {
        return selectedRelationText;
    }

    /**
     * With true, both the save button and the members list are set to VISIBLE. With false nothing
     * is changed, so both keep whatever visibility the layout or an earlier call gave them.
     */
    void showSaveAndMembers(boolean showOrHide){
        if (showOrHide){
            saveButton.setVisibility(View.VISIBLE);
            membersRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
