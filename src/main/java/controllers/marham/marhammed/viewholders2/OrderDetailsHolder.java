/*
 * Gathers the views of an order-details screen so the screen code can fill and wire them through
 * getters. These cover the header, a progress layout, the name, address, order id and date, the
 * order text, a medicines list, amounts and payment status, and actions for the receipt,
 * prescription, sharing, payment and helpline. The constructor resolves all 30 views from the
 * activity in one pass. No getter looks anything up again, so the layout that holds these ids must
 * be set before the holder is built.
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

public class OrderDetailsHolder extends BaseViews {

    private MyImageView backButton;
    private BodyText headingText;
    /**
     * This is a RelativeLayout under R.id.progress_bar_layout, which differs in both id and type
     * from the R.id.progress_bar header views that the other holders here use.
     */
    private RelativeLayout progressBarLayout;
    private CardView cardView;
    /**
     * previousAmountText and totalAmountField are the only CurrencyFormatterBodyText fields. All
     * other text values, subTotalText included, are plain BodyText.
     */
    private CurrencyFormatterBodyText previousAmountText;
    private ConstraintLayout parentLayout;
    private BodyText orderIdLabel;
    private BodyText nameLabel;
    private ConstraintLayout processOrderLayout;
    private BodyText nameField;
    private BodyText orderIdField;
    private BodyText addressLabel;
    private BodyText underEstimationText;
    private BodyText addressField;
    private BodyText orderField;
    private BodyText dateLabel;
    private ConstraintLayout shareButtonContainer;
    private BodyText receiptText;
    private BodyText dateField;
    private BodyText subTotalText;
    /**
     * medicinesList is only found here. It needs a LayoutManager and an adapter from the caller
     * before it shows any rows.
     */
    private RecyclerView medicinesList;
    private CurrencyFormatterBodyText totalAmountField;
    private BodyText paymentStatusLabel;
    private BodyText callHelplineText;
    private BodyText paymentStatusField;
    private BodyText downloadReceiptText;
    /**
     * viewPrescriptionButton is a BodyText, while downloadReceiptButton, payNowButton and
     * shareButtonContainer are ConstraintLayouts. Click handlers for these actions are therefore
     * set on those views, not on Button widgets.
     */
    private BodyText viewPrescriptionButton;
    private ConstraintLayout downloadReceiptButton;
    private ConstraintLayout payNowButton;
    private BodyText orderLabel;

    /**
     * The lookups are independent, and their order carries no meaning. Each result is cast to its
     * field's type at the assignment, so an id whose view has a different class throws
     * ClassCastException here.
     */
    public OrderDetailsHolder(BaseActivity activity) {
        super(activity);

        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        progressBarLayout = activity.findViewById(R.id.progress_bar_layout);
        cardView = activity.findViewById(R.id.card_view);
        previousAmountText = activity.findViewById(R.id.previous_amount_field);
        parentLayout = activity.findViewById(R.id.parent_layout);
        orderIdLabel = activity.findViewById(R.id.your_order_id_text_view);
        nameLabel = activity.findViewById(R.id.name_text_view);
        processOrderLayout = activity.findViewById(R.id.process_your_order_layout);
        nameField = activity.findViewById(R.id.name_field);
        orderIdField = activity.findViewById(R.id.your_order_id_field);
        addressLabel = activity.findViewById(R.id.address_text_view);
        underEstimationText = activity.findViewById(R.id.under_estimation_text_view);
        addressField = activity.findViewById(R.id.address_field);
        orderField = activity.findViewById(R.id.order_field);
        dateLabel = activity.findViewById(R.id.date_text_view);
        shareButtonContainer = activity.findViewById(R.id.share_button_container);
        receiptText = activity.findViewById(R.id.receipt_text_view);
        dateField = activity.findViewById(R.id.date_field);
        subTotalText = activity.findViewById(R.id.sub_total_text_view);
        medicinesList = activity.findViewById(R.id.medicines_recycler_view);
        totalAmountField = activity.findViewById(R.id.total_amount_field);
        paymentStatusLabel = activity.findViewById(R.id.payment_status_text_view);
        viewPrescriptionButton = activity.findViewById(R.id.view_prescription_button);
        downloadReceiptButton = activity.findViewById(R.id.download_receipt_button);
        payNowButton = activity.findViewById(R.id.pay_now_button);
        // downloadReceiptText is kept apart from downloadReceiptButton. Because a ConstraintLayout
        // has no text of its own, the caption of that action is changed through
        // getDownloadReceiptText.
        downloadReceiptText = activity.findViewById(R.id.download_receipt_text);
        callHelplineText = activity.findViewById(R.id.call_helpline_text);
        paymentStatusField = activity.findViewById(R.id.payment_status_field);
        orderLabel = activity.findViewById(R.id.order_text_view);

    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public BodyText getSubTotalText() {
        return subTotalText;
    }

    public CurrencyFormatterBodyText getTotalAmountField() {
        return totalAmountField;
    }

    public BodyText getUnderEstimationText() {
        return underEstimationText;
    }

    public BodyText getViewPrescriptionButton() {
        return viewPrescriptionButton;
    }

    public BodyText getOrderIdField() {
        return orderIdField;
    }

    public BodyText getOrderIdLabel() {
        return orderIdLabel;
    }

    public BodyText getAddressField() {
        return addressField;
    }

    public BodyText getAddressLabel() {
        return addressLabel;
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

    public BodyText getDateLabel() {
        return dateLabel;
    }

    public ConstraintLayout getDownloadReceiptButton() {
        return downloadReceiptButton;
    }

    public BodyText getDownloadReceiptText() {
        return downloadReceiptText;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public RecyclerView getMedicinesList() {
        return medicinesList;
    }

    public BodyText getNameField() {
        return nameField;
    }

    public BodyText getNameLabel() {
        return nameLabel;
    }

    public BodyText getOrderField() {
        return orderField;
    }

    public BodyText getOrderLabel() {
        return orderLabel;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public ConstraintLayout getPayNowButton() {
        return payNowButton;
    }

    public BodyText getPaymentStatusField() {
        return paymentStatusField;
    }

    public BodyText getPaymentStatusLabel() {
        return paymentStatusLabel;
    }

    public CurrencyFormatterBodyText getPreviousAmountText() {
        return previousAmountText;
    }

    public ConstraintLayout getProcessOrderLayout() {
        return processOrderLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public BodyText getReceiptText() {
        return receiptText;
    }

}
