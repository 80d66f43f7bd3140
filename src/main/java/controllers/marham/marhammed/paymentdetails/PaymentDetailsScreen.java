/*
 * Looks up the widgets of a payment details screen from the activity in the constructor. These are
 * a scroll view, retry and go-home buttons, a back image, a heading and share container, a content
 * layout, and text fields for name, patient name, subscription period and fee. Getters return each
 * field as it was bound, with nothing recomputed. The activity must set its content view before
 * construction, otherwise the fields stay null.
 */
package controllers.marham.marhammed.paymentdetails;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class PaymentDetailsScreen extends BaseViews {
    private MyButton retryButton, goToHomeButton;
    private MyImageView backButton;
    private BodyText headingTextView;
    private ConstraintLayout contentLayout;
    private BodyText nameField;
    private ScrollView parentScrollView;
    private BodyText patientNameField;
    private BodyText patientNameTextView;
    private ConstraintLayout shareButtonContainer;
    private CurrencyFormatterBodyText subscriptionFeeField;
    private BodyText subscriptionFeeTextView;
    private BodyText subscriptionPeriodField;
    private BodyText subscriptionPeriodTextView;

    public PaymentDetailsScreen(BaseActivity baseActivity) {
        super(baseActivity);

        //Scroll View
        parentScrollView = baseActivity.findViewById(R.id.parent_scroll_view);

        //Buttons
        retryButton = baseActivity.findViewById(R.id.central_retry_button);
        // The back button is a MyImageView, not a MyButton, even though it sits with the buttons.
        backButton = baseActivity.findViewById(R.id.backBtn);
        goToHomeButton = baseActivity.findViewById(R.id.go_to_home);

        //Views
        headingTextView = baseActivity.findViewById(R.id.heading_textview);
        shareButtonContainer = baseActivity.findViewById(R.id.share_button_container);

        //Layouts
        contentLayout = baseActivity.findViewById(R.id.constraint);

        //Text View
        nameField = baseActivity.findViewById(R.id.name_field);
        // Patient name, subscription period and subscription fee each bind a pair of views: one
        // with a textview or text_view id and one with a field id. The fee uses text_view while
        // the other two use textview.
        patientNameTextView = baseActivity.findViewById(R.id.patient_name_textview);
        patientNameField = baseActivity.findViewById(R.id.patient_name_field);
        subscriptionPeriodTextView = baseActivity.findViewById(R.id.subscription_period_textview);
        subscriptionPeriodField = baseActivity.findViewById(R.id.subscription_period_field);
        subscriptionFeeTextView = baseActivity.findViewById(R.id.subscription_fee_text_view);
        // The fee field is a CurrencyFormatterBodyText, unlike the plain BodyText of the other
        // fields, so getSubscriptionFeeField returns that subtype.
        subscriptionFeeField = baseActivity.findViewById(R.id.subscription_fee_field);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getCentralRetryButton() {
        return retryButton;
    }

    public MyButton getGoToHomeButton() {
        return goToHomeButton;
    }

    public BodyText getHeadingTextView() {
        return headingTextView;
    }

    public ConstraintLayout getContentLayout() {
        return contentLayout;
    }

    public BodyText getNameField() {
        return nameField;
    }

    public ScrollView getParentScrollView() {
        return parentScrollView;
    }

    public BodyText getPatientNameField() {
        return patientNameField;
    }

    public BodyText getPatientNameTextView() {
        return patientNameTextView;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public CurrencyFormatterBodyText getSubscriptionFeeField() {
        return subscriptionFeeField;
    }

    public BodyText getSubscriptionFeeTextView() {
        return subscriptionFeeTextView;
    }

    public BodyText getSubscriptionPeriodField() {
        return subscriptionPeriodField;
    }

    public BodyText getSubscriptionPeriodTextView() {
        return subscriptionPeriodTextView;
    }
}
