/*
 * Binds the views of a payment-instructions screen in one constructor pass, twenty-two fields in
 * all, each found once and never bound again, each with its own getter. The views form groups.
 * There is the order's type and amount, and a consumer-number card with copy, SMS and share icons.
 * There is a bank-selection container with placeholder and bank-name text. An instructions block
 * has a heading and one heading-plus-body pair each for ATM, mobile and internet banking. The
 * layout must be in place before construction.
 */
package controllers.marham.marhammed.consultation;

import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.BodyTextBold;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class PaymentScreen extends BaseViews {

    /**
     * Plain BodyText holds values and body text, while the headings and bank name are held below
     * as BodyTextBold. The getters keep those types, so callers get the bold view class directly.
     */
    private BodyText orderTypeText;
    private BodyText orderAmountText;
    private BodyText consumerNoText;
    private BodyText headingText;
    private BodyText atmBankingText;
    private BodyText mobileBankingText;
    private BodyText internetBankingText;
    private BodyText bankNamePlaceholderText;

    private BodyTextBold bankNameText;
    private BodyTextBold instructionsHeadingText;
    private BodyTextBold atmBankingHeadingText;
    private BodyTextBold mobileBankingHeadingText;
    private BodyTextBold internetBankingHeadingText;

    /**
     * These three use MyImageView, while the SMS and share icons below are plain ImageView.
     * findViewById casts to each field's type, so the class in the layout must match it or be a
     * subclass, or construction throws a ClassCastException.
     */
    private MyImageView backButton;
    private MyImageView copyIcon;
    private MyImageView informationMark;

    private ImageView sendSmsIcon;
    private ImageView shareIcon;

    /**
     * The consumer number's card is held apart from its text, so the whole card can be handled as
     * one view.
     */
    private CardView consumerNoCard;

    private ScrollView scrollView;

    /**
     * The share and bank-selection areas are held as whole ConstraintLayout groups rather than
     * through their children.
     */
    private ConstraintLayout shareButtonContainer;
    private ConstraintLayout selectBankContainer;

    /**
     * The order of lookups here is free, since none reads another. The only precondition is that
     * the activity already shows the layout holding these IDs.
     */
    public PaymentScreen(BaseActivity activity) {
        super(activity);


        orderAmountText = activity.findViewById(R.id.order_amount_top_text_view);
        orderTypeText = activity.findViewById(R.id.order_type_text_view);
        consumerNoText = activity.findViewById(R.id.consumer_no);
        headingText = activity.findViewById(R.id.heading_textview);
        backButton = activity.findViewById(R.id.backBtn);
        informationMark = activity.findViewById(R.id.information_mark);
        copyIcon = activity.findViewById(R.id.copy_icon_image_view);
        sendSmsIcon = activity.findViewById(R.id.send_sms_image_view);
        shareIcon = activity.findViewById(R.id.share_image_view);
        consumerNoCard = activity.findViewById(R.id.consumer_no_card_view);
        scrollView = activity.findViewById(R.id.scroll_view);
        shareButtonContainer = activity.findViewById(R.id.share_button_container);
        selectBankContainer = activity.findViewById(R.id.select_bank_views_container);
        bankNamePlaceholderText = activity.findViewById(R.id.bank_name_place_holder_text_view);
        bankNameText = activity.findViewById(R.id.bank_name_text_view);
        instructionsHeadingText = activity.findViewById(R.id.instructions_heading_text_view);
        internetBankingHeadingText = activity.findViewById(R.id.internet_banking_heading_text_view);
        internetBankingText = activity.findViewById(R.id.internet_banking_text_view);
        mobileBankingHeadingText = activity.findViewById(R.id.mobile_banking_heading_text_view);
        mobileBankingText = activity.findViewById(R.id.mobile_banking_text_view);
        atmBankingHeadingText = activity.findViewById(R.id.atm_banking_heading_text_view);
        atmBankingText = activity.findViewById(R.id.atm_banking_text_view);


    }

    public BodyTextBold getAtmBankingHeadingText() {
        return atmBankingHeadingText;
    }

    public BodyText getAtmBankingText() {
        return atmBankingText;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getBankNamePlaceholderText() {
        return bankNamePlaceholderText;
    }

    public BodyTextBold getBankNameText() {
        return bankNameText;
    }

    public BodyText getConsumerNoText() {
        return consumerNoText;
    }

    public CardView getConsumerNoCard() {
        return consumerNoCard;
    }

    public MyImageView getCopyIcon() {
        return copyIcon;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public MyImageView getInformationMark() {
        return informationMark;
    }

    public BodyTextBold getInstructionsHeadingText() {
        return instructionsHeadingText;
    }

    public BodyTextBold getInternetBankingHeadingText() {
        return internetBankingHeadingText;
    }

    public BodyText getInternetBankingText() {
        return internetBankingText;
    }

    public BodyTextBold getMobileBankingHeadingText() {
        return mobileBankingHeadingText;
    }

    public BodyText getMobileBankingText() {
        return mobileBankingText;
    }

    public BodyText getOrderAmountText() {
        return orderAmountText;
    }

    public BodyText getOrderTypeText() {
        return orderTypeText;
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    public ConstraintLayout getSelectBankContainer() {
        return selectBankContainer;
    }

    public ImageView getSendSmsIcon() {
        return sendSmsIcon;
    }

    public ImageView getShareIcon() {
        return shareIcon;
    }
}
