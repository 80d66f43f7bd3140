/*
 * Collects the views of a form screen into one object. The constructor finds each widget by id in
 * the given activity, gives four text entry fields a font size of 12, and stores everything in
 * fields that are only read afterwards through getters. Callers build it once, after the
 * activity's layout is set, and do all filling, listening and reading through the getters. No
 * listeners, adapters or values beyond those four text sizes are set here, so the screen's
 * behavior lives in the calling code.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.customViews.NumberBodyText;

public class MedicineOrderViews extends BaseViews {

    private MyImageView backButton;

    /**
     * No layout manager or adapter is attached here. A RecyclerView shows no rows until the caller
     * supplies both.
     */
    private RecyclerView faqsRecyclerView;

    private ConstraintLayout parentLayout;

    private BodyText medicineInputText;

    private BodyText faqText;

    private BodyText selectCityHeadingText;

    /**
     * There are two city selector containers, each paired with its own selected-city text:
     * container 1 with text 1, container 2 with text 2. They sit under separate ids, so changing
     * one pair leaves the other untouched.
     */
    private ConstraintLayout selectCityContainer1;

    private BodyText selectedCityText1;

    private BodyText addressHeadingText;

    private ConstraintLayout selectCityContainer2;

    private BodyText selectedCityText2;

    private BodyText nameInputText;

    private BodyText phoneInputText;

    private BodyText uploadAttachmentText;

    private BodyText attachImageText;

    /**
     * Typed as the platform Button, not MyButton like the submit and helpline buttons, so its
     * getter exposes only the standard Button API.
     */
    private Button medicineOrderImageButton;

    private MyButton submitButton;

    private BodyEditText medicineField;

    private BodyEditText addressField;

    private BodyEditText nameField;

    private BodyEditText phoneNumberField;

    /**
     * Country code widget from the com.hbb20 library. It is stored next to countryCodeField, a
     * separate NumberBodyText, and nothing here links the two, so any syncing between them is up
     * to the caller.
     */
    private CountryCodePicker countryCodePicker;

    private ScrollView scrollView;

    /**
     * selectedImage, attachmentIcon, crossIcon and attachImage are four distinct image views, each
     * under its own id.
     */
    private MyImageView selectedImage;

    private CardView attachPrescriptionCard;

    /**
     * Typed as RelativeLayout, so the generic lookup throws a ClassCastException at construction
     * if the view under that id is of another type.
     */
    private RelativeLayout progressBarLayout;

    private ConstraintLayout shareButtonContainer;

    private MyButton callHelplineButton;

    private BodyText deliveryTimeText;

    private MyImageView attachmentIcon;

    private BodyText stepOneText;

    private BodyText stepTwoText;

    private BodyText stepThreeText;

    private MyImageView crossIcon;

    private NumberBodyText countryCodeField;

    private MyImageView attachImage;
    private BodyText headingText;
    /**
     * The only radio button held here. Its checked state is not set in this class, so it starts as
     * the layout declares.
     */
    private RadioButton currentLocationRadio;

    /**
     * Each of the 38 fields is assigned exactly once here and never again, so the activity's
     * content view must already hold all these ids when this runs. The lookup order does not
     * matter, since no lookup depends on another.
     */
    public MedicineOrderViews(BaseActivity activity) {
        super(activity);

        medicineInputText = activity.findViewById(R.id.medicine_input_text_view);
        selectCityHeadingText = activity.findViewById(R.id.select_city_heading_2_text_view);
        addressHeadingText = activity.findViewById(R.id.address_heading_text_view);
        nameInputText = activity.findViewById(R.id.name_input_text_view);
        phoneInputText = activity.findViewById(R.id.phone_input_text_view);
        countryCodePicker = activity.findViewById(R.id.ccp);
        backButton = activity.findViewById(R.id.backBtn);
        faqText = activity.findViewById(R.id.frequently_asked_question_text_view);
        stepOneText = activity.findViewById(R.id.step_one_fill_form_text);
        selectedImage = activity.findViewById(R.id.selected_image_view);
        stepThreeText = activity.findViewById(R.id.step_three_receive_order_text);
        countryCodeField = activity.findViewById(R.id.country_code_field);
        attachmentIcon = activity.findViewById(R.id.attachment_icon);
        shareButtonContainer = activity.findViewById(R.id.share_button_container);
        callHelplineButton = activity.findViewById(R.id.call_helpline_button);
        uploadAttachmentText = activity.findViewById(R.id.upload_attachment_text_view);
        deliveryTimeText = activity.findViewById(R.id.order_delivery_time_duration_text_view);
        submitButton = activity.findViewById(R.id.submit_button);
        attachPrescriptionCard = activity.findViewById(R.id.attach_prescription_);
        stepTwoText = activity.findViewById(R.id.step_two_confirm_order_text);
        scrollView = activity.findViewById(R.id.scroll_view);
        selectCityContainer1 = activity.findViewById(R.id.select_city_views_container_1);
        selectCityContainer2 = activity.findViewById(R.id.select_city_views_container_2);
        selectedCityText1 = activity.findViewById(R.id.selected_city_text_view_1);
        selectedCityText2 = activity.findViewById(R.id.selected_city_text_view_2);
        phoneNumberField = activity.findViewById(R.id.phone_number_field);
        medicineOrderImageButton = activity.findViewById(R.id.medicine_order_image_button);
        parentLayout = activity.findViewById(R.id.parent_layout);
        nameField = activity.findViewById(R.id.name_field);
        headingText = activity.findViewById(R.id.heading_textview);
        progressBarLayout = activity.findViewById(R.id.progress_bar_layout);
        addressField = activity.findViewById(R.id.address_field);
        crossIcon = activity.findViewById(R.id.cross_icon);
        attachImage = activity.findViewById(R.id.attach_image_view);
        currentLocationRadio = activity.findViewById(R.id.current_location_radio_button);
        faqsRecyclerView = activity.findViewById(R.id.faqs_recycler_view);
        medicineField = activity.findViewById(R.id.medicine_field);
        attachImageText = activity.findViewById(R.id.attach_image_text_view);

        // Sets the address, medicine, phone and name entry fields to 12, overriding the size given
        // in the layout. The label texts and countryCodeField keep the layout's size. These calls
        // dereference the fields, so if one of those four lookups found nothing, construction
        // fails here with a NullPointerException.
        addressField.setTextSize(12);
        medicineField.setTextSize(12);
        phoneNumberField.setTextSize(12);

        nameField.setTextSize(12);
    }

    /**
     * Every getter returns the instance found in the constructor. Since no field is reassigned,
     * repeated calls hand back the same view, and changes made by one caller are seen by all.
     */
    public BodyEditText getPhoneNumberField() {
        return phoneNumberField;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    public BodyText getSelectCityHeadingText() {
        return selectCityHeadingText;
    }

    public ConstraintLayout getSelectCityContainer1() {
        return selectCityContainer1;
    }

    public ConstraintLayout getSelectCityContainer2() {
        return selectCityContainer2;
    }

    public BodyText getSelectedCityText1() {
        return selectedCityText1;
    }

    public BodyText getSelectedCityText2() {
        return selectedCityText2;
    }

    public MyImageView getSelectedImage() {
        return selectedImage;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public BodyText getStepOneText() {
        return stepOneText;
    }

    public BodyText getStepThreeText() {
        return stepThreeText;
    }

    public BodyText getStepTwoText() {
        return stepTwoText;
    }

    public MyButton getSubmitButton() {
        return submitButton;
    }

    public BodyText getUploadAttachmentText() {
        return uploadAttachmentText;
    }

    public BodyEditText getAddressField() {
        return addressField;
    }

    public BodyText getAddressHeadingText() {
        return addressHeadingText;
    }

    public BodyText getAttachImageText() {
        return attachImageText;
    }

    public MyImageView getAttachImage() {
        return attachImage;
    }

    public CardView getAttachPrescriptionCard() {
        return attachPrescriptionCard;
    }

    public MyImageView getAttachmentIcon() {
        return attachmentIcon;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getCallHelplineButton() {
        return callHelplineButton;
    }

    public CountryCodePicker getCountryCodePicker() {
        return countryCodePicker;
    }

    public NumberBodyText getCountryCodeField() {
        return countryCodeField;
    }

    public MyImageView getCrossIcon() {
        return crossIcon;
    }

    public RadioButton getCurrentLocationRadio() {
        return currentLocationRadio;
    }

    public RecyclerView getFaqsRecyclerView() {
        return faqsRecyclerView;
    }

    public BodyText getFaqText() {
        return faqText;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyEditText getMedicineField() {
        return medicineField;
    }

    public BodyText getMedicineInputText() {
        return medicineInputText;
    }

    public Button getMedicineOrderImageButton() {
        return medicineOrderImageButton;
    }

    public BodyEditText getNameField() {
        return nameField;
    }

    public BodyText getNameInputText() {
        return nameInputText;
    }

    public BodyText getDeliveryTimeText() {
        return deliveryTimeText;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public BodyText getPhoneInputText() {
        return phoneInputText;
    }
}
