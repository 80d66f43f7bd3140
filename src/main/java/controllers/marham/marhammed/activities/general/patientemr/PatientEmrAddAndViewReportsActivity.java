/*
 * Runs a screen for adding, viewing and editing one patient report, or for viewing a prescription.
 * A report has a title, date, time, doctor, patient, notes and up to ten attached files. onCreate
 * builds the view holder and a ReportUploadPresenter, has the presenter read the launch intent,
 * and then picks add state or view state. View state asks the presenter for report details or a
 * patient summary, which come back through showReport or showSummary. Attachments come from the
 * camera through PhotoModule or from a PDF picker, go to the presenter, and are listed in a
 * horizontal RecyclerView whose adapter is rebuilt when data arrives. The pickers, the adapter
 * set-up and saving all read the shared fields mode, hour, minute and selectedDate.
 */
package controllers.marham.marhammed.activities.general.patientemr;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.UploadImageAdapter;
import controllers.marham.marhammed.apiClient.apiResponse.NewPatientSummaryServerResponse;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.ReportsView;
import controllers.marham.marhammed.listeners.callbacks.PermissionHelper;
import controllers.marham.marhammed.listeners.callbacks.PermissionSheetListener;
import controllers.marham.marhammed.model.PatientReports;
import controllers.marham.marhammed.model.ReportImages;
import controllers.marham.marhammed.presenters.ReportUploadPresenter;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.viewholders2.AddReportViewHolder;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.permissions.PermissionsSheetHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PatientEmrAddAndViewReportsActivity extends BaseActivity implements ReportsView, ItemClickListener, PermissionSheetListener {

    /**
     * Wraps the views of activity_patient_emr_add_reports. It is created in onCreate right after
     * setContentView, and every other method reads views through it, so none of them may run
     * before that.
     */
    private AddReportViewHolder binding;
    /**
     * Holds the attachment list, the intent values openVia and prescriptionView, and the network
     * calls. The screen calls back into it through the ReportsView methods below.
     */
    private ReportUploadPresenter presenter;
    /**
     * selectedDate is the date text sent by saveReport. It is filled either by the date picker or
     * by the formatted date of a loaded report. hourText and minuteText are only scratch output of
     * formatTimeParts.
     */
    private String hourText = "", minuteText = "", selectedDate = "";
    // mode is the state handed to the attachments adapter
    private int hour, minute, mode;

    /**
     * Created only in showReport, showSummary and showSharedImages, each time with a new list. It
     * stays null until one of them has run.
     */
    private UploadImageAdapter adapter;

    /**
     * Dexter listener used by requestStoragePermissions. When the system says a rationale should
     * be shown, the request simply goes on without one. Once the check ends, the PDF picker is
     * opened.
     */
    private MultiplePermissionsListener permissionListener=new MultiplePermissionsListener() {
        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            token.continuePermissionRequest();
        }

        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {

            openFilePicker();

        }
    };
    /**
     * DatePicker passes a zero-based month, so January arrives as 0. It goes to formatLongDate
     * unchanged. The result is shown in the date field, stored for saving, and handed to
     * presenter.reset.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            selectedDate = AppUtils.getInstance().formatLongDate(year, month, dayOfMonth);
            binding.getDateText().setText(selectedDate);
            presenter.reset(selectedDate);
        }
    };

    /**
     * Hour 0 is shown as "12", which covers both midnight and noon once updateTimeDisplay has
     * taken 12 off. Hours 1 to 9 get a leading zero, so 7 becomes "07". Minutes below 10 are
     * padded too, so 0 becomes "00" and 5 becomes "05".
     */
    private void formatTimeParts() {
        if (hour == 0) hourText = "12";
        else if (hour < 10) hourText = "0" + String.valueOf(hour);
        else hourText = String.valueOf(hour);
        if (minute < 10) minuteText = "0" + String.valueOf(minute);
        else minuteText = String.valueOf(minute);
    }

    /**
     * Entered from the update_report_button click. It unlocks the fields that showReport and
     * showSummary locked, and sets mode and the adapter filter to 1. It also swaps the share and
     * update-mode buttons for the update button.
     */
    private void showUpdateMode() {
        enableInputs();
        mode = 1;
        adapter.setFilter(1);
        binding.getHeadingText().setText("Update Record");
        binding.getShareReportButton().setVisibility(View.GONE);
        binding.getUpdateModeButton().setVisibility(View.GONE);
        binding.getUpdateReportButton().setVisibility(View.VISIBLE);
        binding.getAddReportsText().setText("Update Record");
    }

    private void initBinding() {
        binding = new AddReportViewHolder(this);
    }

    /**
     * mode starts at 2 here, but updateViewState sets it to 0 later in onCreate, so 0 is the value
     * a freshly opened screen passes to its adapters.
     */
    private void initPresenter() {
        presenter = new ReportUploadPresenter(this, this);
        mode = 2;
    }

    /**
     * A report may be saved when the title is filled and there is at least one attachment or some
     * notes text. For example, a title plus one PDF and empty notes passes, and a title with no
     * notes and no files fails.
     */
    private boolean hasRequiredFields() {
        return (
                (presenter.getReportImages() != null && !presenter.getReportImages().isEmpty()) ||
                        !binding.getNotesField().getEditableText().toString().isEmpty())
                && !binding.getAddReportsTitleField().getEditableText().toString().isEmpty();

    }

    /**
     * Every listed view sends its clicks to onClick, which switches on the view id. A view whose
     * id has no case there does nothing.
     */
    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getShareButtonContainer().setOnClickListener(this);
        binding.getUpdateReportButton().setOnClickListener(this);
        binding.getDatePickerImage().setOnClickListener(this);
        binding.getDateText().setOnClickListener(this);
        binding.getTimeText().setOnClickListener(this);
        binding.getAttachReportView().setOnClickListener(this);
        binding.getShareReportButton().setOnClickListener(this);
        binding.getUpdateModeButton().setOnClickListener(this);
    }

    /**
     * Read-only and editable states differ only in these flags. The attach area is also faded to
     * 0.3 alpha when locked and made opaque when unlocked.
     */
    private void enableInputs() {
        binding.getAddReportsTitleField().setClickable(true);
        binding.getDateText().setClickable(true);
        binding.getTimeText().setClickable(true);
        binding.getDoctorNameField().setEnabled(true);
        binding.getPatientNameField().setEnabled(true);
        binding.getNotesField().setEnabled(true);
        binding.getAddReportsTitleField().setEnabled(true);
        binding.getAttachReportView().setClickable(true);
        binding.getAttachReportView().setAlpha(1f);
    }

    private void disableInputs() {
        binding.getAddReportsTitleField().setClickable(false);
        binding.getDateText().setClickable(false);
        binding.getTimeText().setClickable(false);
        binding.getDoctorNameField().setEnabled(false);
        binding.getPatientNameField().setEnabled(false);
        binding.getNotesField().setEnabled(false);
        binding.getAddReportsTitleField().setEnabled(false);
        binding.getAttachReportView().setClickable(false);
        binding.getAttachReportView().setAlpha(.3f);
    }

    /**
     * Opens a system chooser limited to PDF files, one at a time, on local storage only. Request
     * code 3 is the value onActivityResult matches to take the picked file.
     */
    private void openFilePicker() {
        Intent intent=null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
        }
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("application/pdf");
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.choose)), 3);
    }

    /**
     * Builds a one-item URL list for the image viewer. When mode is 1 the URL comes from the
     * presenter's prescription files; any other value takes it from the report images at the same
     * position.
     */
    private void openAttachment(String filter, int pos, int mode) {
        ArrayList<String> urls = new ArrayList<>();
        if (mode == 1) urls.add(presenter.getPrescriptionFiles().get(pos).getFile());
        else urls.add(presenter.getReportImages().get(pos).getReport_image());
        AppUtils.getInstance().openImageViewer(this, urls, 1, true, 12, filter);
    }

    /**
     * Asks for both storage permissions together. permissionListener opens the file picker once
     * the check completes. It is reached from onTapAllow with request code 5.
     */
    private void requestStoragePermissions() {
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).withListener(permissionListener).check();
    }

    /**
     * Sends the typed values to the presenter only when hasRequiredFields passes. The else branch
     * is reached when the title is empty, or when both notes and attachments are missing. With a
     * title present the notes message is shown, because notes are checked before attachments.
     */
    private void saveReport() {
        if (hasRequiredFields()) {
            presenter.submitReport(
                    binding.getAddReportsTitleField().getText().toString(),
                    selectedDate,
                    binding.getTimeText().getText().toString(),
                    binding.getDoctorNameField().getText().toString(),
                    binding.getPatientNameField().getText().toString(),
                    binding.getNotesField().getText().toString()
            );
        } else {
            if (binding.getAddReportsTitleField().getText().toString().isEmpty()) {
                binding.getAddReportsTitleField().setError("Field is required");
                Toast.makeText(this, "Title is required!", Toast.LENGTH_SHORT).show();
            } else if (binding.getNotesField().getText().toString().isEmpty()) {
                binding.getNotesField().setError("Field is required");
                Toast.makeText(this, "Notes is required!", Toast.LENGTH_SHORT).show();
            } else if (presenter.getReportImages() == null || (presenter.getReportImages().isEmpty())) {
                Toast.makeText(this, "Please attach some reports!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Besides the heading, this hides the share button, the update-mode button and the shared
     * count. Any caller that wants them must set them visible again after calling this.
     */
    private void setHeaderText(String str) {
        binding.getHeadingText().setText(str);
        binding.getShareReportButton().setVisibility(View.GONE);
        binding.getUpdateModeButton().setVisibility(View.GONE);
        binding.getSharedWithDoctorsCount().setVisibility(View.GONE);
    }

    /**
     * openVia "1" opens an existing report for viewing. Any other value, or no value at all, opens
     * the empty add form. mode is 0 in every branch.
     */
    private void updateViewState() {
        if (presenter.getOpenVia() != null) {
            if (presenter.getOpenVia().equals("1")) {
                showViewState();
                mode = 0;
            } else {
                showAddState();
                mode = 0;
            }
        } else {
            showAddState();
            mode = 0;
        }
    }

    private void showAddState() {
        setHeaderText("Add Reports");
        binding.getUpdateReportButton().setVisibility(View.VISIBLE);
    }

    /**
     * Visibility is set first for an ordinary report and then changed for a prescription. When
     * prescriptionView is "10", the second setHeaderText call hides the update-mode button and
     * shared count again, and the patient summary is fetched. Otherwise report details are fetched
     * and sharing is offered.
     */
    private void showViewState() {
        setHeaderText("View reports");
        binding.getUpdateReportButton().setVisibility(View.GONE);
        binding.getShareReportButton().setVisibility(View.GONE);
        binding.getUpdateModeButton().setVisibility(View.VISIBLE);
        binding.getDateOptionalTextView().setVisibility(View.GONE);
        binding.getSharedWithDoctorsCount().setVisibility(View.VISIBLE);
        if (presenter.getPrescriptionView() != null) {
            if (presenter.getPrescriptionView().equals("10")) {
                setHeaderText("Prescription");
                binding.getShareReportButton().setVisibility(View.GONE);
                presenter.fetchPatientSummary();
            } else {
                binding.getShareReportButton().setVisibility(View.VISIBLE);
                presenter.fetchReportDetails();
            }
        } else {
            binding.getShareReportButton().setVisibility(View.VISIBLE);
            presenter.fetchReportDetails();
        }
    }

    /**
     * Turns the 24-hour picker value into 12-hour text. For hours 12 and above, 12 is taken off
     * while the text is built and then added back, so hour keeps the 24-hour value and the next
     * time picker opens at the chosen time. For example, 13:05 gives "01:05 PM", while 12:00
     * gives "12:00 PM".
     */
    private void updateTimeDisplay() {
        if (hour >= 12) {
            hour -= 12;
            formatTimeParts();
            hour += 12;
            binding.getTimeText().setText(hourText + ":" + minuteText + " PM");
        } else {
            formatTimeParts();
            binding.getTimeText().setText(hourText + ":" + minuteText + " AM");
        }
    }

    /**
     * The font is loaded from assets on each call. onCreate calls this once, after the views
     * exist.
     */
    private void applyTypeface() {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        binding.getDoctorNameText().setTypeface(font);
        binding.getPatientNameText().setTypeface(font);
        binding.getNotesText().setTypeface(font);
        binding.getSharedWithDoctorsCount().setTypeface(font);
        binding.getAddReportTitle().setTypeface(font);
        binding.getDatePlaceholder().setTypeface(font);
        binding.getTimePlaceholder().setTypeface(font);
    }

    /**
     * The order matters. The view holder must exist before listeners are set, and the presenter
     * must read the intent extras before updateViewState, which reads openVia and
     * prescriptionView. The presenter's image list is cleared after the view state has been
     * chosen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_emr_add_reports);
        initBinding();
        initPresenter();
        presenter.readIntentExtras();
        setListeners();
        updateViewState();
        presenter.clearImages();
        applyTypeface();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * Has the same effect as setViewsAfterCallingApi: the progress layout goes away, and the
     * content and buttons come back.
     */
    @Override
    public void showReportContent() {
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getButtonsLayout().setVisibility(View.VISIBLE);
    }

    /**
     * Only the adapter already on the RecyclerView is refreshed, so one must have been set before
     * images arrive. The list then scrolls to its last item so the newest attachment is shown.
     */
    @Override
    public void showImages(List<ReportImages> images) {
        if (images.size() > 0) {
            binding.getAttachmentIconText().setText("Tap to view files");
            binding.getAttachmentIconImage().setVisibility(View.INVISIBLE);
        } else {
            binding.getAttachmentIconText().setText("Add your photos or\ndocuments here");
            binding.getAttachmentIconImage().setVisibility(View.VISIBLE);
        }
        binding.getReportsRecyclerView().getAdapter().notifyDataSetChanged();
        binding.getReportsRecyclerView().scrollToPosition(images.size() - 1);
    }

    /**
     * Each field is set only when the report has a value, so empty fields keep their layout
     * placeholders. The date is also copied to selectedDate so that a later save sends it back.
     * With attachments, the presenter takes over the list, and a new adapter with filter 10 and
     * the current mode is put on a horizontal list. All inputs end up locked until update mode is
     * chosen.
     */
    @Override
    public void showReport(PatientReports details) {
        if (details.getTitle() != null) binding.getAddReportsTitleField().setText(details.getTitle());
        if (details.getFormatted_date() != null) {
            binding.getDateText().setText(details.getFormatted_date());
            selectedDate = details.getFormatted_date();
        }
        if (details.getFormatted_time() != null) binding.getTimeText().setText(details.getFormatted_time());
        if (details.getDoctor_name() != null) binding.getDoctorNameField().setText(details.getDoctor_name());
        if (details.getPatient_name() != null) binding.getPatientNameField().setText(details.getPatient_name());
        if (details.getNotes() != null) binding.getNotesField().setText(details.getNotes());
        if (details.getReport_images() != null && details.getReport_images().size() > 0) {
            presenter.setReportImages(details.getReport_images());
            binding.getAttachmentIconText().setText("Tap to view files");
            binding.getAttachmentIconImage().setVisibility(View.INVISIBLE);
            binding.getReportsRecyclerView().setVisibility(View.VISIBLE);
            binding.getReportsRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding.getReportsRecyclerView().setItemAnimator(new DefaultItemAnimator());
            // onAdatviewItemClicked has a branch for the value 10, which opens the item at that
            // position from presenter.getReportImages().
            adapter = new UploadImageAdapter(this, details.getReport_images(), 10, mode, this);
            binding.getReportsRecyclerView().setAdapter(adapter);
        } else {
            binding.getAttachmentIconText().setText("Add your photos or\ndocuments here");
            binding.getAttachmentIconImage().setVisibility(View.VISIBLE);
        }
        disableInputs();
    }

    /**
     * Does nothing unless prescriptionView was given. The title is hidden and the attach area
     * locked only when it is "10", and the file list is built only then too.
     */
    @Override
    public void showSummary(NewPatientSummaryServerResponse details) {
        if (presenter.getPrescriptionView() != null) {
            if (presenter.getPrescriptionView().equals("10")) {
                binding.getAddReportsTitleField().setVisibility(View.GONE);
                binding.getAddReportTitle().setVisibility(View.GONE);
                binding.getShareReportButton().setVisibility(View.GONE);
                binding.getUpdateModeButton().setVisibility(View.GONE);
                binding.getAttachReportView().setClickable(false);
                binding.getAttachReportView().setAlpha(.3f);

                if (details.getData().getFiles() != null && details.getData().getFiles().size() > 0) {
                    binding.getAttachmentIconText().setText("Tap to view files");
                    binding.getAttachmentIconImage().setVisibility(View.INVISIBLE);
                    binding.getReportsRecyclerView().setVisibility(View.VISIBLE);
                    binding.getReportsRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    binding.getReportsRecyclerView().setItemAnimator(new DefaultItemAnimator());
                    // This constructor is given 1 as its last argument, while
                    // onAdatviewItemClicked opens prescription files through openAttachment with
                    // mode 1.
                    adapter = new UploadImageAdapter(this, details.getData().getFiles(), this, 1);
                    binding.getReportsRecyclerView().setAdapter(adapter);
                }
            }
            if (details.getData().getFormattedDate() != null) binding.getDateText().setText(details.getData().getFormattedDate());
            if (details.getData().getFormattedTime() != null) binding.getTimeText().setText(details.getData().getFormattedTime());
            if (details.getData().getDocName() != null) binding.getDoctorNameField().setText(details.getData().getDocName());
            if (details.getData().getPatientName() != null) binding.getPatientNameField().setText(details.getData().getPatientName());
            // Notes are built from instructions and then medicines. Instructions "A" and medicines
            // "B" give "Instruction: A\nMedicines: B". Medicines alone give "Medicines: B".
            if (details.getData().getInstructions() != null)
                binding.getNotesField().setText("Instruction: " + details.getData().getInstructions() + "\n");
            if (details.getData().getMedicines() != null) {
                if (details.getData().getInstructions() != null)
                    binding.getNotesField().append("Medicines: " + details.getData().getMedicines());
                else
                    binding.getNotesField().setText("Medicines: " + details.getData().getMedicines());
            }
            disableInputs();
        }
    }

    @Override
    public View getReportsView() {
        return binding.getParentLayout();
    }

    /**
     * Camera and gallery results go through PhotoModule to get a Uri. Picker results, request code
     * 3, switch mode and the adapter filter to 1 before the Uri is added. Any exception while
     * reading a picked file, for example from a null data intent, is shown as a long toast instead
     * of ending the activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PhotoModule.CAMERA_REQUEST || requestCode == PhotoModule.GALLERY_REQUEST) {
            if (resultCode == RESULT_OK) {
                presenter.addImage(presenter.getPhotoModule().getImageUri(this, data));
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                try {
                    mode = 1;
                    adapter.setFilter(mode);
                    presenter.addImage(Uri.parse(data.getData().toString()));
                } catch (Exception e) {
                    Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * The request codes match those given to showPermissionsSheet in onClick. Code 1 belongs to
     * the camera choice and code 5 to the file choice.
     */
    @Override
    public void onTapAllow(int requestCode) {
        switch (requestCode){
            case 1:
                presenter.getPhotoModule().handleCameraPermission();
                break;
            case 5:
                requestStoragePermissions();
                break;
        }
    }

    @Override
    public void onTapDeny(int requestCode) {

    }

    @Override
    public void onPermissionResult(int requestCode, boolean showRationale) {
        PermissionHelper.requestPermission(this,requestCode, showRationale);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }
    @Override
    public void onAdatviewItemClicked(UserMedicalData userMedicalData, int classCheck) {
        ClickDispatcher.dispatchUserMedicalClick(this,userMedicalData,classCheck);
    }

    @Override
    public void onAdatviewItemClicked(int pos) {

    }


    /**
     * Here the second argument is used as a kind code, not a size. With 1 a prescription file
     * opens in the viewer. With 2 the attachment at pos is removed and the placeholder text
     * updated. With 10 a report attachment is opened.
     */
    @Override
    public void onAdatviewItemClicked(int pos, int adapterSize) {
        switch (adapterSize) {
            case 1:
                openAttachment("1", pos, adapterSize);
                break;
            case 2:
                presenter.getReportImages().remove(pos);
                adapter.notifyDataSetChanged();
                if (presenter.getReportImages().size() > 0) {
                    binding.getAttachmentIconText().setText("Tap to view files");
                    binding.getAttachmentIconImage().setVisibility(View.INVISIBLE);
                } else {
                    binding.getAttachmentIconText().setText("Add your photos or\ndocuments here");
                    binding.getAttachmentIconImage().setVisibility(View.VISIBLE);
                }
                break;
            case 10:
                // Attachments whose text contains "patient_reports" are handled as URLs: a name
                // containing ".pdf" opens as a PDF and anything else opens in the image viewer.
                if (presenter.getReportImages().get(pos).getReport_image().contains("patient_reports")) {
                    if (presenter.getReportImages().get(pos).getReport_image().contains(".pdf"))
                        AppUtils.getInstance().openPdf(this, presenter.getReportImages().get(pos).getReport_image());
                    else openAttachment("1", pos, adapterSize);
                } else {
                    // Any other attachment is treated as a local content Uri. Its type is asked
                    // from the ContentResolver and turned into a file extension. Only "pdf" opens
                    // as a PDF; an unknown type gives a null extension and goes to the image
                    // viewer.
                    ContentResolver contentResolver = getContentResolver();
                    MimeTypeMap mime = MimeTypeMap.getSingleton();
                    Uri myUri = Uri.parse(presenter.getReportImages().get(pos).getReport_image());
                    String extension = mime.getExtensionFromMimeType(contentResolver.getType(myUri));
                    if (extension != null && extension.equals("pdf")) {
                        AppUtils.getInstance().openPdf(this, String.valueOf(myUri));
                    } else {
                        openAttachment("1", pos, adapterSize);
                    }
                }
                break;
        }
    }

    @Override
    public void onAdatviewItemClicked(int pos, int adapterSize, String url) {

    }


    /**
     * The base class sees every click first. Cases not listed here are ignored by this switch.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.share_button_container:

                AppUtils.getInstance().requestPermissionFragment(this,this,binding.getParentLayout());

                break;
            case R.id.update_report_button:
                showUpdateMode();
                break;
            case R.id.date_picker_image_view:
            case R.id.date_text_view:
                showDatePicker();
                break;
            case R.id.time_text_view:
                showTimePicker();
                break;
            case R.id.attach_report_view:
                // Up to ten attachments are allowed. With ten present, the chooser is not shown
                // and a toast says so. The dialog is skipped while the activity is finishing.
                if (presenter.getReportImages().size() < 10) {
                    if (!isFinishing()) {
                        AppUtils.getInstance().showTwoButtonDialog(
                                this,
                                "Please choose!",
                                "",
                                "Camera",
                                "Attach File",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        // When the camera permission is already granted, capture
                                        // starts at once. Otherwise the permission sheet is shown
                                        // with code 1, and onTapAllow resumes from there.
                                        if (presenter.getPhotoModule().hasUserGrantedCameraPermission(PatientEmrAddAndViewReportsActivity.this)){
                                            presenter.getPhotoModule().handleCameraPermission();
                                        }else {
                                            PermissionsSheetHelper.getInstance().showPermissionsSheet(PatientEmrAddAndViewReportsActivity.this,
                                                    PatientEmrAddAndViewReportsActivity.this,PatientEmrAddAndViewReportsActivity.this,1);
                                        }
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        // When file access is already granted, the PDF picker
                                        // opens at once. Otherwise the permission sheet is shown
                                        // with code 5, which leads to requestStoragePermissions.
                                        if (presenter.getPhotoModule().hasUserGrantedFilesPermission(PatientEmrAddAndViewReportsActivity.this)) {
                                            openFilePicker();
                                        }else {
                                            PermissionsSheetHelper.getInstance().showPermissionsSheet(PatientEmrAddAndViewReportsActivity.this,
                                                    PatientEmrAddAndViewReportsActivity.this,PatientEmrAddAndViewReportsActivity.this,5);
                                        }
                                    }
                                }
                        );
                    }
                } else {
                    Toast.makeText(this, "You can only upload upto 10 files", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.save_report_button:
                // Without a network only a snackbar is shown. If saveReport throws, the content
                // and buttons are shown again, since they may have been hidden for the request,
                // and the user is told the file could not be attached.
                if (AppUtils.getInstance().isNetworkAvailable(this)) {
                    try {
                        saveReport();
                    } catch (Exception e) {
                        setViewsAfterCallingApi();
                        Toast.makeText(this, "File cannot be attached!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    AppUtils.getInstance().showSnackbar(binding.getParentLayout(), getResources().getString(R.string.check_connection));
                }
                break;
            case R.id.share_report_button:
                // The share screen gets the same extras this screen was opened with, so it can
                // find the same report.
                AppUtils.getInstance().startActivityWithBundle(this, EmrShareReportsWithDoctorActivity.class, getIntent().getExtras());
                break;
        }
    }

    /**
     * The adapter gets filter 1 and the current mode. The list must be set up here because this
     * method builds its own layout manager and adapter.
     */
    @Override
    public void showSharedImages(List<ReportImages> images) {
        binding.getReportsRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.getReportsRecyclerView().setItemAnimator(new DefaultItemAnimator());
        adapter = new UploadImageAdapter(this, images, 1, mode, this);
        binding.getReportsRecyclerView().setAdapter(adapter);
    }

    @Override
    public void setViewsAfterCallingApi() {
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getButtonsLayout().setVisibility(View.VISIBLE);
    }

    /**
     * The content and buttons are hidden while a request runs. setViewsAfterCallingApi and
     * showReportContent undo this.
     */
    @Override
    public void setViewsBeforeCallingApi() {
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getButtonsLayout().setVisibility(View.GONE);
    }

    @Override
    public void showPermissionRationale(Context mContext, int eventType, boolean showNegativeButton) {
        PermissionHelper.requestPermissionWithContext(this,mContext,eventType,showNegativeButton);
    }

    /**
     * The picker always opens on today's date, not on selectedDate.
     */
    private void showDatePicker() {
        Calendar date = Calendar.getInstance();
        new DatePickerDialog(this, dateSetListener, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The picker opens at the stored hour and minute, which start at 0 and so give midnight the
     * first time. It uses 12-hour display. The chosen 24-hour values are stored first, and then
     * the time text is rebuilt.
     */
    private void showTimePicker() {
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minuteValue) {
                hour = hourOfDay;
                minute = minuteValue;
                updateTimeDisplay();
            }
        }, hour, minute, false).show();
    }
}
