/*
 * Binds the order-receipt screen from the activity in one pass in the constructor, and exposes
 * each view through a getter. These views are label and value text views, currency-formatting
 * amount fields, several ConstraintLayouts returned under button names, a card, a progress layout
 * and a RecyclerView. Nothing is reassigned afterwards, so callers always get the same instances.
 * The activity's content view must be set before construction, because an id it lacks leaves that
 * field null, and its getter returns null for the object's whole life.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class OrderReceiptScreen extends BaseViews {

    private MyImageView backButton;
    private BodyText headingText;
    private BodyText orderField;
    private RelativeLayout progressBarLayout;
    private CardView cardView;
    private BodyText paymentStatusField;
    private BodyText orderTextView;
    private BodyText yourOrderIdTextView;
    /**
     * Amount fields use the currency-formatting text view type, so callers must go through getters
     * typed as CurrencyFormatterBodyText to reach that subtype.
     */
    private CurrencyFormatterBodyText previousAmountField;
    /**
     * Held as a ConstraintLayout, so a click handler for this "button" is attached to the whole
     * layout rather than to a Button widget.
     */
    private ConstraintLayout downloadReceiptButton;
    private BodyText yourOrderIdField;
    private BodyText nameTextView;
    private BodyText paymentStatusTextView;
    private BodyText nameField;
    private BodyText addressTextView;
    private ConstraintLayout parentLayout;
    private BodyText addressField;
    private BodyText dateTextView;
    private BodyText dateField;
    private BodyText subTotalTextView;
    private RecyclerView testRecyclerView;
    private ConstraintLayout shareButtonContainer;
    private CurrencyFormatterBodyText totalAmountField;
    private ConstraintLayout payNowButton;
    private ConstraintLayout editOrderButton;
    private BodyText callHelplineText;
    /**
     * A BodyText returned under a button name; callers treat the text view itself as the click
     * target.
     */
    private BodyText viewPrescriptionButton;
    private ConstraintLayout processYourOrderLayout;
    private BodyText underEstimationTextView;

    /**
     * Every lookup goes through the activity's current layout, and each generic result is cast to
     * its field's type on assignment, so a widget of another class under an id throws
     * ClassCastException here.
     */
    public OrderReceiptScreen(BaseActivity activity) {
        super(activity);
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        orderField = activity.findViewById(R.id.order_field);
        progressBarLayout = activity.findViewById(R.id.progress_bar_layout);
        cardView = activity.findViewById(R.id.card_view);
        paymentStatusField = activity.findViewById(R.id.payment_status_field);
        orderTextView = activity.findViewById(R.id.order_text_view);
        yourOrderIdTextView = activity.findViewById(R.id.your_order_id_text_view);
        previousAmountField = activity.findViewById(R.id.previous_amount_field);
        downloadReceiptButton = activity.findViewById(R.id.download_receipt_button);
        yourOrderIdField = activity.findViewById(R.id.your_order_id_field);
        nameTextView = activity.findViewById(R.id.name_text_view);
        paymentStatusTextView = activity.findViewById(R.id.payment_status_text_view);
        nameField = activity.findViewById(R.id.name_field);
        addressTextView = activity.findViewById(R.id.address_text_view);
        parentLayout = activity.findViewById(R.id.parent_layout);
        addressField = activity.findViewById(R.id.address_field);
        dateTextView = activity.findViewById(R.id.date_text_view);
        dateField = activity.findViewById(R.id.date_field);
        subTotalTextView = activity.findViewById(R.id.sub_total_text_view);
        testRecyclerView = activity.findViewById(R.id.test_recycler_view);
        shareButtonContainer = activity.findViewById(R.id.share_button_container);
        totalAmountField = activity.findViewById(R.id.total_amount_field);
        payNowButton = activity.findViewById(R.id.pay_now_button);
        editOrderButton = activity.findViewById(R.id.edit_order_button);
        callHelplineText = activity.findViewById(R.id.call_helpline_text);
        viewPrescriptionButton = activity.findViewById(R.id.view_prescription_button);
        processYourOrderLayout = activity.findViewById(R.id.process_your_order_layout);
        underEstimationTextView = activity.findViewById(R.id.under_estimation_text_view);
        // receiptTextView is declared below the constructor, which Java allows. It has no
        // initializer, so the value set here is the one that remains.
        receiptTextView = activity.findViewById(R.id.receipt_text_view);
    }

    private BodyText receiptTextView;

    public BodyText getSubTotalTextView() {
        return subTotalTextView;
    }

    /**
     * Returns the list view found under test_recycler_view; this class sets no adapter or layout
     * manager on it.
     */
    public RecyclerView getTestRecyclerView() {
        return testRecyclerView;
    }

    /**
     * Returns the currency-formatting total field; getPreviousAmountField returns the other amount
     * field of the same type.
     */
    public CurrencyFormatterBodyText getTotalAmountField() {
        return totalAmountField;
    }

    public BodyText getUnderEstimationTextView() {
        return underEstimationTextView;
    }

    public BodyText getViewPrescriptionButton() {
        return viewPrescriptionButton;
    }

    public BodyText getYourOrderIdField() {
        return yourOrderIdField;
    }

    public BodyText getYourOrderIdTextView() {
        return yourOrderIdTextView;
    }

    public BodyText getAddressField() {
        return addressField;
    }

    public BodyText getAddressTextView() {
        return addressTextView;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getCallHelplineText() {
        return callHelplineText;
    }

    public CardView getCardView() {
        return cardView;
    }

    public BodyText getDateField() {
        return dateField;
    }

    public BodyText getDateTextView() {
        return dateTextView;
    }

    public ConstraintLayout getDownloadReceiptButton() {
        // Returns the layout found under download_receipt_button, typed as ConstraintLayout rather
        // than a button class.
        return downloadReceiptButton;
    }

    public ConstraintLayout getEditOrderButton() {
        return editOrderButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyText getNameField() {
        return nameField;
    }

    public BodyText getNameTextView() {
        return nameTextView;
    }

    public BodyText getOrderField() {
        return orderField;
    }

    public BodyText getOrderTextView() {
        return orderTextView;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    /**
     * Returns the layout found under pay_now_button; like the edit-order and download views, it is
     * a ConstraintLayout and not a Button.
     */
    public ConstraintLayout getPayNowButton() {
        return payNowButton;
    }

    public BodyText getPaymentStatusField() {
        return paymentStatusField;
    }

    public BodyText getPaymentStatusTextView() {
        return paymentStatusTextView;
    }

    public CurrencyFormatterBodyText getPreviousAmountField() {
        return previousAmountField;
    }

    public ConstraintLayout getProcessYourOrderLayout() {
        return processYourOrderLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    /**
     * Returns the receipt text view that the constructor assigned last; it is null if that id is
     * not in the layout.
     */
    public BodyText getReceiptTextView() {
        return receiptTextView;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }
}
