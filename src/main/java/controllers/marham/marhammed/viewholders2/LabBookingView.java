/*
 * Collects every widget of a lab test booking screen from the activity's current layout in one
 * constructor pass and exposes each through a getter. Apart from setting three text sizes, it
 * holds no logic. The activity drives the screen through these references: it reads the name,
 * phone, address and country code inputs, switches between the lab-test and home-sample radio
 * buttons, and fills the city and branch choices. It also uses them for the selected-tests list
 * and its counts, the total with its struck-through amount and discount, the attachment preview,
 * and a web view inside its own card.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.customViews.NumberBodyText;

import de.hdodenhof.circleimageview.CircleImageView;

public class LabBookingView extends BaseViews {

    /**
     * Web view found at youtube_player. Its enclosing card is held separately in
     * youtubePlayerContainer, so the view and its frame are two distinct widgets.
     */
    private WebView youtubePlayer;
    private MyImageView backButton;
    private BodyText enterDetailsText;
    /**
     * Country picker from the com.hbb20 library. countryCodeField is a separate NumberBodyText, so
     * the picker and the shown code are different widgets.
     */
    private CountryCodePicker countryCodePicker;
    private BodyEditText phoneNumberField;
    private NumberBodyText countryCodeField;
    private ConstraintLayout parentLayout;
    private CircleImageView labImage;
    private BodyText labName;


    /**
     * The radio group and the lab-test and home-sample buttons are separate lookups. A caller can
     * therefore listen on the group or check either button directly.
     */
    private RadioGroup homeAndLabRadioGroup;
    private RadioButton labTestRadioButton;
    private RadioButton homeSampleRadioButton;

    private RecyclerView selectedTestsRecyclerView;

    /**
     * Looked up by its own id, separately from the radio group above.
     */
    private RadioButton currentLocationRadioButton;

    private BodyText chooseCityText;
    private BodyText chooseCityField;

    private BodyText chooseBranchText;
    private BodyText chooseBranchField;

    private BodyText viewPrescriptionText;
    private BodyText headingText;

    private BodyText attachImageText;

    private MyImageView helpButton;

    private CardView attachReportView;
    /**
     * attachmentGroup, onlyTestsGroup and recyclerGroup are ConstraintLayout Group helpers. One
     * visibility change on a group applies to every view the layout lists in that group.
     */
    private Group attachmentGroup;
    private CardView youtubePlayerContainer;

    private MyImageView attachmentIcon;

    private Group onlyTestsGroup;
    private Group recyclerGroup;

    private MyImageView redoAttachmentIcon;
    /**
     * Final, like totalAmountTop, so it is assigned exactly once in the constructor and can never
     * point to another widget. The widget's own text can still change.
     */
    private final BodyText testsCount;

    private MyImageView arrowTests;

    private RelativeLayout progressBarLayout;
    private BodyEditText nameField;
    private BodyEditText addressField;

    private CardView attachedViewLayout;
    private MyImageView attachImageView;

    private BodyText totalSelectedTests;
    private MyImageView postImageSliderImage;
    private MyImageView imageSliderCrossIcon;

    private MyButton submitButton;
    private final BodyText totalAmountTop;
    /**
     * Declared as CurrencyFormatterBodyText, while totalAmountTop is a plain BodyText, so the two
     * amounts are different widget classes.
     */
    private CurrencyFormatterBodyText strikeThroughAmount;
    private ConstraintLayout discountContainer;
    private BodyText discountText;
    /**
     * Declared as a plain View, so callers get only View methods, such as visibility, unless they
     * cast it.
     */
    private View labBookingTopHeader;

    /**
     * Must run after the activity has set a layout containing all of these ids. The lookups do not
     * depend on each other, so their order does not matter. The setTextSize calls below do need
     * their three fields already assigned.
     */
    public LabBookingView(BaseActivity context) {
        super(context);
        youtubePlayer = context.findViewById(R.id.youtube_player);
        backButton = context.findViewById(R.id.backBtn);
        enterDetailsText = context.findViewById(R.id.enter_your_details_text_view);
        countryCodePicker = context.findViewById(R.id.ccp);
        phoneNumberField = context.findViewById(R.id.phone_number_field);
        countryCodeField = context.findViewById(R.id.country_code_field);
        redoAttachmentIcon = context.findViewById(R.id.redo_attachment_icon);
        chooseCityText = context.findViewById(R.id.choose_city_text_view);
        viewPrescriptionText = context.findViewById(R.id.view_prescription_text_view);
        submitButton = context.findViewById(R.id.submit_button);
        chooseBranchField = context.findViewById(R.id.choose_branch_field);
        attachmentIcon = context.findViewById(R.id.attachment_icon);
        chooseBranchText = context.findViewById(R.id.choose_branch_text_view);
        parentLayout = context.findViewById(R.id.parent_layout);
        nameField = context.findViewById(R.id.name_field);
        strikeThroughAmount = context.findViewById(R.id.strike_through_amount_field);
        headingText = context.findViewById(R.id.heading_textview);
        totalSelectedTests = context.findViewById(R.id.total_number_of_selected_tests);
        progressBarLayout = context.findViewById(R.id.progress_bar_layout);
        addressField = context.findViewById(R.id.address_field);
        attachImageView = context.findViewById(R.id.attach_image_view);

        homeAndLabRadioGroup = context.findViewById(R.id.home_and_lab_sample_radio_group);
        labTestRadioButton = context.findViewById(R.id.lab_test_radio_button);
        attachImageText = context.findViewById(R.id.attach_image_text_view);
        homeSampleRadioButton = context.findViewById(R.id.home_sample_radio_button);

        chooseCityField = context.findViewById(R.id.choose_city_field);
        currentLocationRadioButton = context.findViewById(R.id.current_location_radio_button);
        youtubePlayerContainer = context.findViewById(R.id.youtube_player_container);
        attachReportView = context.findViewById(R.id.attach_report_view);
        attachmentGroup = context.findViewById(R.id.attachment_group);
        postImageSliderImage = context.findViewById(R.id.post_image_slider_image_view);
        imageSliderCrossIcon = context.findViewById(R.id.image_slider_image_cross_icon_image_view);

        labImage = context.findViewById(R.id.lab_image);
        labName = context.findViewById(R.id.lab_name);

        totalAmountTop = context.findViewById(R.id.total_amount_top);
        selectedTestsRecyclerView = context.findViewById(R.id.selected_tests_rv);
        arrowTests = context.findViewById(R.id.arrow_tests);
        testsCount = context.findViewById(R.id.tests_count);

        onlyTestsGroup = context.findViewById(R.id.only_tests_group);
        recyclerGroup = context.findViewById(R.id.recycler_group);
        discountContainer = context.findViewById(R.id.discount_container);
        discountText = context.findViewById(R.id.discount_text);

        helpButton = context.findViewById(R.id.help_button);

        attachedViewLayout = context.findViewById(R.id.attached_view_layout);

        // Applies size 12 to the three text inputs in code, overriding the layout XML. If
        // address_field, name_field or phone_number_field were missing, findViewById would have
        // returned null and this would throw a NullPointerException.
        addressField.setTextSize(12f);
        nameField.setTextSize(12f);
        phoneNumberField.setTextSize(12f);

        // This lookup depends on nothing above it, so placing it after the text sizes has no
        // effect.
        labBookingTopHeader = context.findViewById(R.id.lab_booking_top_header);
    }

    public RadioGroup getHomeAndLabRadioGroup() {
        return homeAndLabRadioGroup;
    }

    public RadioButton getHomeSampleRadioButton() {
        return homeSampleRadioButton;
    }

    public Group getOnlyTestsGroup() {
        return onlyTestsGroup;
    }

    /**
     * CircleImageView from the de.hdodenhof library, which draws its image clipped to a circle.
     */
    public CircleImageView getLabImage() {
        return labImage;
    }

    public BodyText getLabName() {
        return labName;
    }

    public RadioButton getLabTestRadioButton() {
        return labTestRadioButton;
    }

    public BodyEditText getNameField() {
        return nameField;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public BodyEditText getPhoneNumberField() {
        return phoneNumberField;
    }

    public CardView getAttachedViewLayout() {
        return attachedViewLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public Group getRecyclerGroup() {
        return recyclerGroup;
    }

    public MyImageView getRedoAttachmentIcon() {
        return redoAttachmentIcon;
    }

    public RecyclerView getSelectedTestsRecyclerView() {
        return selectedTestsRecyclerView;
    }

    /**
     * Returns the view found at strike_through_amount_field. The caller sets its amount alongside
     * getTotalAmountTop.
     */
    public CurrencyFormatterBodyText getStrikeThroughAmount() {
        return strikeThroughAmount;
    }

    public MyButton getSubmitButton() {
        return submitButton;
    }

    public BodyText getTestsCount() {
        return testsCount;
    }

    public BodyText getTotalAmountTop() {
        return totalAmountTop;
    }

    public BodyText getTotalSelectedTests() {
        return totalSelectedTests;
    }

    public BodyText getViewPrescriptionText() {
        return viewPrescriptionText;
    }

    public WebView getYoutubePlayer() {
        return youtubePlayer;
    }

    public CardView getYoutubePlayerContainer() {
        return youtubePlayerContainer;
    }

    public BodyEditText getAddressField() {
        return addressField;
    }

    public MyImageView getArrowTests() {
        return arrowTests;
    }

    public MyImageView getAttachImageView() {
        return attachImageView;
    }

    public CardView getAttachReportView() {
        return attachReportView;
    }

    public Group getAttachmentGroup() {
        return attachmentGroup;
    }

    public MyImageView getImageSliderCrossIcon() {
        return imageSliderCrossIcon;
    }

    public MyImageView getPostImageSliderImage() {
        return postImageSliderImage;
    }

    public BodyText getAttachImageText() {
        return attachImageText;
    }

    public MyImageView getAttachmentIcon() {
        return attachmentIcon;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public CountryCodePicker getCountryCodePicker() {
        return countryCodePicker;
    }

    public BodyText getChooseBranchField() {
        return chooseBranchField;
    }

    public BodyText getChooseBranchText() {
        return chooseBranchText;
    }

    public BodyText getChooseCityField() {
        return chooseCityField;
    }

    public BodyText getChooseCityText() {
        return chooseCityText;
    }

    /**
     * Returns the header found at lab_booking_top_header, typed only as View.
     */
    public View getLabBookingTopHeader() {
        return labBookingTopHeader;
    }

    /**
     * Returns the NumberBodyText that displays the code, which is a different widget from
     * getCountryCodePicker.
     */
    public NumberBodyText getCountryCodeField() {
        return countryCodeField;
    }

    public RadioButton getCurrentLocationRadioButton() {
        return currentLocationRadioButton;
    }

    public ConstraintLayout getDiscountContainer() {
        return discountContainer;
    }

    public BodyText getDiscountText() {
        return discountText;
    }

    public BodyText getEnterDetailsText() {
        return enterDetailsText;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public MyImageView getHelpButton() {
        return helpButton;
    }
}
