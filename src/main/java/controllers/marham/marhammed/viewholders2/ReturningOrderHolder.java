/*
 * Binds the views of a returning order screen. It has two offer cards, one for lab tests and one
 * for medicine, each with a booking button and a view-details text, plus a header and instruction
 * and terms texts. The constructor finds every view in the activity once, after BaseViews receives
 * it. Each getter returns that same stored instance on every call, so a change made through one
 * getter is seen by every caller.
 */
package controllers.marham.marhammed.viewholders2;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class ReturningOrderHolder extends BaseViews {

    private MyImageView backButton;
    private MyButton bookLabTestButton, bookMedicineButton;
    private ConstraintLayout parentLayout, shareButtonContainer;
    private BodyText headingText, viewDetailsText, termsAndConditionsText, instructionsText;
    /**
     * These views belong to the medicine card. The lab card's detail text is viewDetailsText,
     * which has no prefix.
     */
    private BodyText medicineAmountField, medicineViewDetailsText;
    /**
     * Card containers for the two offers; their ids end in layout rather than card, so search by
     * the id names when editing the XML.
     */
    private CardView returningOrderLabCard, returningOrderMedicineCard;

    /**
     * No view is looked up twice and no listener is set; each field stays null if the activity's
     * layout lacks its id.
     */
    public ReturningOrderHolder(BaseActivity activity) {
        super(activity);
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        shareButtonContainer = activity.findViewById(R.id.share_button_container);
        parentLayout = activity.findViewById(R.id.parent_layout);
        bookLabTestButton = activity.findViewById(R.id.book_lab_test_button);
        medicineAmountField = activity.findViewById(R.id.medicine_amount_field);
        viewDetailsText = activity.findViewById(R.id.view_details_text_view);
        termsAndConditionsText = activity.findViewById(R.id.terms_and_conditions_body_text);
        bookMedicineButton = activity.findViewById(R.id.book_medicine_button);
        medicineViewDetailsText = activity.findViewById(R.id.medicine_view_details_text_view);
        returningOrderLabCard = activity.findViewById(R.id.returning_order_lab_layout);
        returningOrderMedicineCard = activity.findViewById(R.id.returning_order_medicine_layout);
        instructionsText = activity.findViewById(R.id.instructions_text_view);

    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getBookLabTestButton() {
        return bookLabTestButton;
    }

    public MyButton getBookMedicineButton() {
        return bookMedicineButton;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyText getInstructionsText() {
        return instructionsText;
    }

    public BodyText getMedicineAmountField() {
        return medicineAmountField;
    }

    public BodyText getMedicineViewDetailsText() {
        return medicineViewDetailsText;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public CardView getReturningOrderLabCard() {
        return returningOrderLabCard;
    }

    public CardView getReturningOrderMedicineCard() {
        return returningOrderMedicineCard;
    }

    public BodyText getTermsAndConditionsText() {
        return termsAndConditionsText;
    }

    public BodyText getViewDetailsText() {
        return viewDetailsText;
    }
}
