/*
 * Gathers the views of a subscription payment summary from the activity layout. These are a scroll
 * view holding the content, a central retry button, and label/value pairs for patient name, clinic
 * name, period and fee. The constructor resolves every view once, and the getters return those
 * references so callers fill in values and switch between content and retry themselves. The fee
 * value uses CurrencyFormatterBodyText instead of plain BodyText.
 */
package controllers.marham.marhammed.booking;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class SubscriptionPaymentScreen extends BaseViews {

    private ScrollView parentScrollView;
    private MyButton centralRetryButton;
    private MyImageView backButton;
    /**
     * Fields come in pairs: a …Text view looked up from a …_text_view or …_textview id, and a
     * …Field view from a …_field id. For example, clinicNameText comes from clinic_name_text_view
     * and clinicNameField from clinic_name_field.
     */
    private BodyText clinicNameField;
    private BodyText clinicNameText;
    private MyButton goToClinicButton;
    private BodyText heading;
    /**
     * nameField is read from name_field and stands apart from the patient name pair, with no
     * matching Text view.
     */
    private BodyText nameField;
    private ConstraintLayout shareButtonContainer;
    private BodyText patientNameField;
    private BodyText patientNameText;
    /**
     * Typed CurrencyFormatterBodyText, so the subscription_fee_field view in the layout must be
     * that class or a subclass.
     */
    private CurrencyFormatterBodyText subscriptionFeeField;
    private BodyText subscriptionFeeText;
    private BodyText subscriptionPeriodField;
    private BodyText subscriptionPeriodText;

    /**
     * Needs the activity's content view to be set first, because findViewById returns null for ids
     * not present. A view whose class does not match its field type throws ClassCastException when
     * assigned.
     */
    public SubscriptionPaymentScreen(BaseActivity activity) {
        super(activity);

        parentScrollView = activity.findViewById(R.id.parent_scroll_view);
        centralRetryButton = activity.findViewById(R.id.central_retry_button);
        backButton = activity.findViewById(R.id.backBtn);
        heading = activity.findViewById(R.id.heading_textview);
        shareButtonContainer = activity.findViewById(R.id.share_button_container);
        nameField = activity.findViewById(R.id.name_field);
        patientNameText = activity.findViewById(R.id.patient_name_textview);
        patientNameField = activity.findViewById(R.id.patient_name_field);
        clinicNameText = activity.findViewById(R.id.clinic_name_text_view);
        clinicNameField = activity.findViewById(R.id.clinic_name_field);
        subscriptionPeriodText = activity.findViewById(R.id.subscription_period_textview);
        subscriptionPeriodField = activity.findViewById(R.id.subscription_period_field);
        subscriptionFeeText = activity.findViewById(R.id.subscription_fee_text_view);
        subscriptionFeeField = activity.findViewById(R.id.subscription_fee_field);
        // The clinic button is read from go_to_weight_loss_clinic_button and typed MyButton.
        goToClinicButton = activity.findViewById(R.id.go_to_weight_loss_clinic_button);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getCentralRetryButton() {
        return centralRetryButton;
    }

    public BodyText getClinicNameField() {
        return clinicNameField;
    }

    public BodyText getClinicNameText() {
        return clinicNameText;
    }

    public MyButton getGoToClinicButton() {
        return goToClinicButton;
    }

    public BodyText getHeading() {
        return heading;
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

    public BodyText getPatientNameText() {
        return patientNameText;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public CurrencyFormatterBodyText getSubscriptionFeeField() {
        return subscriptionFeeField;
    }

    public BodyText getSubscriptionFeeText() {
        return subscriptionFeeText;
    }

    public BodyText getSubscriptionPeriodField() {
        return subscriptionPeriodField;
    }

    public BodyText getSubscriptionPeriodText() {
        return subscriptionPeriodText;
    }

}
