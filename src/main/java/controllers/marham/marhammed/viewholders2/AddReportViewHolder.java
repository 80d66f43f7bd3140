/*
 * Collects the add-report screen's views once, at construction, by looking up each layout id on
 * the activity given to the base class, then hands them out through getters so screen code can
 * fill, read and toggle them. Each getter returns the field bound in the constructor, and several
 * getters carry names that differ from their field or id; the comment on each such getter gives
 * the id it actually returns. Besides the lookups, the constructor also sets the text size of the
 * four editable fields to 13.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

/**
 * Extends BaseViews with this screen's widgets; the activity is passed to the superclass, and
 * every lookup here runs on that same activity's views.
 */
public class AddReportViewHolder extends BaseViews {
    private CardView saveReportButton, shareReportButton;
    /**
     * Card bound to attach_report_view and handed out by getAttachReportView, not by any getter
     * named after this field.
     */
    private CardView attachmentIconText;
    private MyImageView attachmentIconImage;
    private BodyText attachmentIconTextView;
    private BodyText dateOptionalTextView;
    private BodyText addReportTitle;
    private MyImageView backButton;
    private BodyText dateText;
    private ConstraintLayout buttonsLayout;
    private BodyText patientNameText;
    private BodyText doctorNameText;
    /**
     * Layout bound to share_button_container and returned by getShareButtonContainer.
     */
    private ConstraintLayout addReportsTitleField;
    private BodyText headingText, sharedWithDoctorsCount;
    /**
     * dateOptionalText is bound to add_reports_title_field and returned by
     * getAddReportsTitleField; dateOptionalTextView is a separate text view.
     */
    private BodyEditText notesField, patientNameField, doctorNameField,dateOptionalText;
    private BodyText notesText;
    private MyImageView datePickerImage;
    /**
     * Bound to progress_bar_layout and returned by getProgressBarLayout.
     */
    private RelativeLayout attachReportView;
    private ScrollView parentLayout;
    private BodyText addReportsText;
    private RecyclerView reportsRecyclerView;
    private BodyText datePlaceholder;
    private CardView updateReportButton;
    private BodyText timePlaceholder, timeText;

    /**
     * Binds all twenty-nine fields from the activity's current layout; an id not found there
     * leaves its field null, and for the four edit fields the setTextSize calls below would then
     * throw a NullPointerException while the holder is being built.
     */
    public AddReportViewHolder(BaseActivity view) {
        super(view);
        backButton = view.findViewById(R.id.backBtn);
        headingText = view.findViewById(R.id.heading_textview);
        sharedWithDoctorsCount = view.findViewById(R.id.shared_with_doctors_count);
        timeText = view.findViewById(R.id.time_text_view);
        attachmentIconImage = view.findViewById(R.id.attachment_icon_image_view);
        timePlaceholder = view.findViewById(R.id.time_placeholder_text_view);
        datePlaceholder = view.findViewById(R.id.date_placeholder_text_view);
        attachmentIconTextView = view.findViewById(R.id.attachment_icon_text_view);
        reportsRecyclerView = view.findViewById(R.id.reports_recycler_view);
        addReportTitle = view.findViewById(R.id.add_report_title_text_view);
        patientNameText = view.findViewById(R.id.patient_name_text_view);
        saveReportButton = view.findViewById(R.id.save_report_button);
        dateText = view.findViewById(R.id.date_text_view);
        dateOptionalTextView = view.findViewById(R.id.date_optional_text_view);
        notesField = view.findViewById(R.id.notes_field);
        patientNameField = view.findViewById(R.id.patient_name_field);
        buttonsLayout = view.findViewById(R.id.buttons_layout);
        updateReportButton = view.findViewById(R.id.update_report_button);
        shareReportButton = view.findViewById(R.id.share_report_button);
        addReportsTitleField = view.findViewById(R.id.share_button_container);
        doctorNameField = view.findViewById(R.id.doctor_name_field);
        notesText = view.findViewById(R.id.notes_text_view);
        doctorNameText = view.findViewById(R.id.doctor_name_text_view);
        datePickerImage = view.findViewById(R.id.date_picker_image_view);
        attachReportView = view.findViewById(R.id.progress_bar_layout);
        attachmentIconText = view.findViewById(R.id.attach_report_view);
        dateOptionalText = view.findViewById(R.id.add_reports_title_field);
        parentLayout = view.findViewById(R.id.parent_layout);
        addReportsText = view.findViewById(R.id.add_reports_text_view);
        // Runs only after all lookups, so the four edit fields already exist; the size set here
        // replaces whatever size the layout gave them, and all four get 13.
        doctorNameField.setTextSize(13);
        patientNameField.setTextSize(13);
        notesField.setTextSize(13);
        dateOptionalText.setTextSize(13);

    }

    /**
     * Returns the card bound to save_report_button; the card bound to update_report_button comes
     * from getUpdateModeButton.
     */
    public CardView getUpdateReportButton() {
        return saveReportButton;
    }

    public CardView getShareReportButton() {
        return shareReportButton;
    }

    public BodyText getSharedWithDoctorsCount() {
        return sharedWithDoctorsCount;
    }

    public BodyText getTimePlaceholder() {
        return timePlaceholder;
    }

    public BodyText getTimeText() {
        return timeText;
    }

    /**
     * Returns the card bound to update_report_button, a different view from the one
     * getUpdateReportButton returns.
     */
    public CardView getUpdateModeButton() {
        return updateReportButton;
    }

    public BodyText getAddReportTitle() {
        return addReportTitle;
    }

    public BodyText getAddReportsText() {
        return addReportsText;
    }

    /**
     * Returns the edit text bound to add_reports_title_field, one of the four fields sized to 13
     * in the constructor.
     */
    public BodyEditText getAddReportsTitleField() {
        return dateOptionalText;
    }

    /**
     * Returns the card bound to attach_report_view; the attachment icon image and text come from
     * their own getters.
     */
    public CardView getAttachReportView() {
        return attachmentIconText;
    }

    public MyImageView getAttachmentIconImage() {
        return attachmentIconImage;
    }

    public BodyText getAttachmentIconText() {
        return attachmentIconTextView;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public ConstraintLayout getButtonsLayout() {
        return buttonsLayout;
    }

    public BodyText getDateOptionalTextView() {
        return dateOptionalTextView;
    }

    public MyImageView getDatePickerImage() {
        return datePickerImage;
    }

    public BodyText getDatePlaceholder() {
        return datePlaceholder;
    }

    public BodyText getDateText() {
        return dateText;
    }

    public BodyEditText getDoctorNameField() {
        return doctorNameField;
    }

    public BodyText getDoctorNameText() {
        return doctorNameText;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    /**
     * Returns the layout bound to share_button_container.
     */
    public ConstraintLayout getShareButtonContainer() {
        return addReportsTitleField;
    }

    public BodyEditText getNotesField() {
        return notesField;
    }

    public BodyText getNotesText() {
        return notesText;
    }

    public ScrollView getParentLayout() {
        return parentLayout;
    }

    public BodyEditText getPatientNameField() {
        return patientNameField;
    }

    public BodyText getPatientNameText() {
        return patientNameText;
    }

    /**
     * Returns the relative layout bound to progress_bar_layout.
     */
    public RelativeLayout getProgressBarLayout() {
        return attachReportView;
    }

    public RecyclerView getReportsRecyclerView() {
        return reportsRecyclerView;
    }
}
