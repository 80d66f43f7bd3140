/*
 * Second step of a video-consultation booking: collects the patient's name and a preferred time,
 * then forwards the doctor info and the consultation model to the payment form. The presenter
 * reads the intent extras and fetches the patient list, and when it calls onAction that list feeds
 * the name field's suggestions. On Continue, the name is matched against the list to choose
 * between a known patient id and a free-typed name. The time label's text is copied into the model
 * exactly as displayed.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TimePicker;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.dataModels.ContactInfo;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.presenters.consultation.ConsultationInfoPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.consultation.NameEntryScreen;
import controllers.marham.marhammed.views.callbacks.ActionListener;

public class BasicInfoForm2Activity extends BaseActivity
        implements ActionListener {

    private NameEntryScreen holder;
    private ConsultationInfoPresenter presenter;
    /**
     * Last chosen time in 24-hour form. Both start at 0, so the picker first opens at midnight.
     */
    private int hourOfDay, minuteOfHour;
    private String hourText = "";
    private String minuteText = "";

    /**
     * Exact, case-sensitive match on the display name. Returns the first matching index, or -1
     * when nothing matches or the list is empty.
     */
    private int findPatientIndex(String patientName) {
        for (int i = 0; i < presenter.getPatientList().size(); i++) {
            ContactInfo contactInfo = presenter.getPatientList().get(i);
            if (contactInfo.getDisplayName().equals(patientName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Formats hourOfDay and minuteOfHour as two-digit strings, showing hour 0 as "12"; for
     * example, 7 and 5 give "07" and "05". updateTimeDisplay reduces the hour to 0–11 before
     * calling this.
     */
    private void updateTimeTexts() {
        if (hourOfDay == 0) {
            hourText = "12";
        } else if (hourOfDay < 10) {
            hourText = "0" + String.valueOf(hourOfDay);
        } else
            hourText = String.valueOf(hourOfDay);

        if (minuteOfHour == 0)
            minuteText = "00";
        else if (minuteOfHour < 10)
            minuteText = "0" + String.valueOf(minuteOfHour);
        else
            minuteText = String.valueOf(minuteOfHour);
    }

    /**
     * Checks both fields before returning, so both error marks can appear at once.
     */
    private boolean validateFields() {
        boolean validated = true;
        if (AppUtils.getInstance().isBlank(holder.getPatientNameView().getText().toString())) {
            validated = false;
            holder.getPatientNameView().setError(getString(R.string.field_required));
        } else {
            holder.getPatientNameView().setError(null);
        }

        if (AppUtils.getInstance().isBlank(holder.getTimeTextView().getText().toString())) {
            validated = false;
            holder.getTimeTextView().setError(getString(R.string.field_required));
        } else {
            holder.getTimeTextView().setError(null);
        }
        return validated;
    }

    private void openPaymentForm() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(DoctorInfo.class.getCanonicalName(), presenter.getDoctorInfo());
        bundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presenter.getConsultationModel());
        AppUtils.getInstance().startActivityWithBundle(this, PaymentMethodFormActivity.class, bundle);
    }

    /**
     * A name picked from the suggestions stores that contact's address as the patient id, with an
     * empty name. Any other text stores the trimmed name, with an empty id. Matching uses the
     * untrimmed text, so a trailing space makes a known name count as a new one.
     */
    private void savePatientInfo() {
        int index = findPatientIndex(holder.getPatientNameView().getText().toString());
        if (index >= 0) {
            presenter.getConsultationModel().setPatientID(presenter.getPatientList().get(index).getAddress());
            presenter.getConsultationModel().setPatientName("");
        } else {
            presenter.getConsultationModel().setPatientID("");
            presenter.getConsultationModel().setPatientName(holder.getPatientNameView().getText().toString().trim());
        }
        presenter.getConsultationModel().setTime(holder.getTimeTextView().getText().toString());
    }

    /**
     * Converts to a 12-hour label: 13:05 becomes "01:05 PM", 12:30 becomes "12:30 PM" and 0:00
     * becomes "12:00 AM". hourOfDay is reduced only for formatting and then restored, so the
     * picker reopens at the 24-hour value.
     */
    private void updateTimeDisplay() {
        if (hourOfDay >= 12) {
            hourOfDay = hourOfDay - 12;
            updateTimeTexts();
            hourOfDay = hourOfDay + 12;
            holder.getTimeTextView().setText(hourText + ":" + minuteText + " PM");
        } else {
            updateTimeTexts();
            holder.getTimeTextView().setText(hourText + ":" + minuteText + " AM");
        }
    }

    private void showTimePicker() {
        int hour = hourOfDay;
        int minute = minuteOfHour;
        // Opens in 12-hour mode at the last chosen time. The choice is saved in the fields before
        // the label is redrawn; the listener's parameter names shadow the fields, so the fields
        // are reached through the outer instance.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                BasicInfoForm2Activity.this.hourOfDay = hourOfDay;
                BasicInfoForm2Activity.this.minuteOfHour = minute;
                updateTimeDisplay();
            }
        }, hour, minute, false);
        timePickerDialog.show();
    }


    private void setListeners() {
        holder.getBackButton().setOnClickListener(this);
        holder.getPatientNameView().setOnTouchListener(this);
        holder.getTimeTextView().setOnClickListener(this);
        holder.getContinueButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.continue_button:
                if (validateFields()) {
                    savePatientInfo();
                    openPaymentForm();
                }
                break;
            case R.id.time_text_view:
                AppUtils.getInstance().setSoftInputAdjustPan(this);
                showTimePicker();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info_form2);
        holder = new NameEntryScreen(this);
        presenter = new ConsultationInfoPresenter(this, this);
        // Extras must be read before the patient list is fetched or anything is forwarded.
        presenter.readIntentExtras();
        holder.getTitleTextView().setText(R.string.consult_doctor);
        setListeners();
        presenter.fetchPatientConsultations();
    }


    /**
     * Runs once the patient list is ready. Suggestions appear after a single typed character.
     */
    @Override
    public void onAction() {
        ArrayAdapter<ContactInfo> adapter =
                new ArrayAdapter<>
                        (this, android.R.layout.simple_list_item_1, presenter.getPatientList());
        holder.getPatientNameView().setAdapter(adapter);
        holder.getPatientNameView().setThreshold(1);
    }
}
