/*
 * Walks the user through booking a doctor appointment one step at a time: a date, then a hospital,
 * then a time slot, then a patient picked from a list or typed as a name, and finally a confirm
 * dialog. Each pick goes to SchedulerPresenter, which loads the next step and calls back through
 * SchedulerView methods such as showHospitals, showTimeSlots and showPatients. Changing an earlier
 * step resets the sections after it, so stale choices do not survive. Every spinner keeps row 0 as
 * a hidden placeholder and is put back on it after each pick. The spinners stay invisible behind
 * text views that show the chosen value, and their containers open them on click.
 */
package controllers.marham.marhammed.activities.general;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.useraccount.UserAppointmentHistoryActivity;
import controllers.marham.marhammed.adapters.HospitalSpinnerAdapter;
import controllers.marham.marhammed.adapters.StringSpinnerAdapter;
import controllers.marham.marhammed.adapters.SpinnerAdapter;
import controllers.marham.marhammed.apiClient.dataModels.ClinicInfo;
import controllers.marham.marhammed.apiClient.dataModels.ContactInfo;
import controllers.marham.marhammed.apiClient.dataModels.DoctorProfile;
import controllers.marham.marhammed.apiClient.dataModels.Slots;
import controllers.marham.marhammed.callbacks2.ContextSelectionListener;
import controllers.marham.marhammed.ui.dialogs.HelplineNumbersDialog;
import controllers.marham.marhammed.presenters.SchedulerPresenter;
import controllers.marham.marhammed.viewholders2.BookAppointmentScreen;
import controllers.marham.marhammed.contracts.SchedulerView;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SchedulerActivity extends BaseActivity implements SchedulerView, PermissionListener, ContextSelectionListener {
    private SchedulerPresenter presenter;

    private BookAppointmentScreen views;

    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            // Returns early unless the picker's view is shown on screen.
            if (!view.isShown()) {
                return;
            }
            // A date is accepted only when presenter.isPastDate returns true. The hospital, time
            // and patient sections are then cleared and the book button hidden before the
            // presenter receives the date. Otherwise a toast rejects the date.
            if (presenter.isPastDate(year, monthOfYear, dayOfMonth)) {
                String formatedDate = AppUtils.getInstance().formatLongDate(year, monthOfYear, dayOfMonth);
                views.getSchedulerDateText().setText(formatedDate);
                resetHospitalSection();
                resetTimeSection();
                resetPatientSection();
                hideDateLabel();
                presenter.setAppointmentDate(year, monthOfYear, dayOfMonth);
            } else {
                Toast.makeText(SchedulerActivity.this, "Invalid Date", Toast.LENGTH_LONG).show();
            }
        }
    };

    private AdapterView.OnItemSelectedListener hospitalSelectListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the placeholder, including the callback a Spinner makes when its
            // adapter is first set, so it is ignored.
            if (position != 0) {
                DoctorProfile profile = presenter.getTimeSlot(position);
                views.getHospitalText().setText(profile.getQualifications());
                resetTimeSection();
                resetPatientSection();
                hideDateLabel();
                // Time and patient sections are reset first. The time section comes back when the
                // presenter calls showTimeSlots.
                presenter.selectTimeSlot(profile);
            }
            // Going back to the placeholder means picking the same row again still changes the
            // selection and fires this listener. The position-0 callback this causes is ignored by
            // the check above.
            views.getHospitalSpinner().setSelection(0);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private AdapterView.OnItemSelectedListener timeSelectListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position != 0) {
                ClinicInfo info = presenter.getClinic(position);
                views.getTimeText().setText(info.getSlotTime());
                // Choosing a time reveals the patient step. The book button appears only after a
                // patient is picked or a name is typed.
                showPatientSection();
                presenter.selectClinic(info);
            }
            views.getTimeSpinner().setSelection(0);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private AdapterView.OnItemSelectedListener patientSelectListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position != 0) {
                // The row position indexes straight into presenter.getSchedules(), so the list
                // given to showPatients must match it row for row.
                ContactInfo schedule = presenter.getSchedules().get(position);
                views.getPatientText().setText(schedule.getDisplayName());
                showDateLabel();
                presenter.selectSchedule(schedule);
                // The scroll to the bottom runs on the main thread one second later, after the
                // book button has been made visible.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        views.getScrollView().fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }, 1000);
            }
            views.getPatientsSpinner().setSelection(0);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The field's current length is passed. count only holds the characters inserted by
            // this edit, and deleting text passes 0.
            updateSearchVisibility(s.length());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    };

    private DialogInterface.OnClickListener confirmDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Confirm submits whatever request the earlier selections built in the presenter, then
            // closes the dialog.
            presenter.submitRequest();
            dialog.dismiss();
        }
    };

    private void hideDateLabel() {
        views.getBookAppointmentButton().setVisibility(View.GONE);
    }

    private void resetHospitalSection() {
        views.getHospitalText().setText(getString(R.string.select_hospital));
        views.getSelectHospitalText().setVisibility(View.GONE);
        views.getHospitalSpinnerContainer().setVisibility(View.GONE);
        views.getHospitalText().setVisibility(View.GONE);
        views.getHospitalSpinner().setVisibility(View.GONE);
    }

    private void resetPatientSection() {
        views.getSelectPatientText().setVisibility(View.INVISIBLE);
        views.getPatientText().setText(getString(R.string.select_patient));
        views.getPatientViewsContainer().setVisibility(View.GONE);
    }

    private void resetTimeSection() {
        views.getTimeText().setText(getString(R.string.select_time));
        views.getSelectTimeText().setVisibility(View.GONE);
        views.getTimeSpinnerContainer().setVisibility(View.GONE);
        views.getTimeText().setVisibility(View.GONE);
        views.getTimeSpinner().setVisibility(View.GONE);
    }

    /**
     * count is the current length of the typed name. With a non-empty schedule list, typing hides
     * the patient spinner and the "or" text, and clearing the field brings them back. With no
     * schedules, the spinner container stays hidden. The book button shows only while text is
     * present: deleting the last character of a one-letter name passes 0 and hides it.
     */
    private void updateSearchVisibility(int count) {
        if (presenter.getSchedules() != null && presenter.getSchedules().size() > 0) {
            if (count > 0) {
                views.getPatientSpinnerContainer().setVisibility(View.GONE);
                views.getOrText().setVisibility(View.GONE);
            } else {
                views.getPatientSpinnerContainer().setVisibility(View.VISIBLE);
                views.getOrText().setVisibility(View.VISIBLE);
            }
        } else {
            views.getPatientSpinnerContainer().setVisibility(View.GONE);
        }
        if (count > 0) {
            views.getBookAppointmentButton().setVisibility(View.VISIBLE);
        } else {
            views.getBookAppointmentButton().setVisibility(View.GONE);
        }
    }

    private void showDateLabel() {
        views.getBookAppointmentButton().setVisibility(View.VISIBLE);
    }

    /**
     * shows confirm dialog.
     */
    private void showConfirmDialog() {
        // Each request field gets its own "Label  :  value" line. Address comes last, with no
        // trailing newline.
        String message = "".concat("Doctor")
                .concat("  :  ")
                .concat(presenter.getRequest().getSpeciality())
                .concat("\n");
        message = message.concat("Time")
                .concat("  :  ")
                .concat(presenter.getRequest().getTime())
                .concat("\n");
        message = message.concat("Date")
                .concat("  :  ")
                .concat(presenter.getRequest().getDate())
                .concat("\n");
        message = message.concat("Hospital")
                .concat("  :  ")
                .concat(presenter.getRequest().getHospitalName())
                .concat("\n");
        message = message.concat("Address")
                .concat("  :  ")
                .concat(presenter.getRequest().getAddress());
        AppUtils.getInstance().showDialogWithNegative(this,
                "Please Confirm Appointment !",
                message,
                "Confirm",
                getString(R.string.close),
                confirmDialogListener
        );
    }

    private void showDatePicker() {
        // The picker opens on the device's current date.
        Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                dateListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private void showHospitalSection() {
        views.getSelectHospitalText().setVisibility(View.VISIBLE);
        views.getHospitalSpinnerContainer().setVisibility(View.VISIBLE);
        views.getHospitalText().setVisibility(View.VISIBLE);
        // The spinner is INVISIBLE rather than GONE, so it keeps its layout space while the text
        // view above shows the chosen value. The container's click then calls performClick on it.
        views.getHospitalSpinner().setVisibility(View.INVISIBLE);
    }

    private void showPatientSection() {
        views.getSelectPatientText().setVisibility(View.VISIBLE);
        views.getPatientViewsContainer().setVisibility(View.VISIBLE);
        // The choice between the saved-patient spinner and a typed name, with "or" between them,
        // is offered only when schedules exist.
        if (presenter.getSchedules() != null && presenter.getSchedules().size() > 0) {
            views.getPatientSpinnerContainer().setVisibility(View.VISIBLE);
            views.getOrText().setVisibility(View.VISIBLE);
        } else {
            views.getPatientSpinnerContainer().setVisibility(View.GONE);
            views.getOrText().setVisibility(View.GONE);
        }
    }

    private void setListeners() {
        views.getBackButton().setOnClickListener(this);
        views.getEarliestAppointmentButton().setOnClickListener(this);
        views.getDateContainer().setOnClickListener(this);
        views.getHospitalSpinnerContainer().setOnClickListener(this);
        views.getTimeSpinnerContainer().setOnClickListener(this);
        views.getPatientViewsContainer().setOnClickListener(this);
        views.getBookAppointmentButton().setOnClickListener(this);
        views.getCallButton().setOnClickListener(this);
        views.getPatientNameEditText().setOnTouchListener(this);
        views.getPatientNameEditText().addTextChangedListener(inputWatcher);
    }

    @Override
    public void showHospitals(List<DoctorProfile> doctorList) {
        showHospitalSection();
        views.getHospitalSpinner().setAdapter(new SpinnerAdapter(this, doctorList));
        views.getHospitalSpinner().setOnItemSelectedListener(hospitalSelectListener);
    }

    @Override
    public void showPatients(List<ContactInfo> clinics) {
        // A new patient list first hides the patient section. It is shown again only after a time
        // is picked.
        resetPatientSection();
        views.getPatientsSpinner().setAdapter(new HospitalSpinnerAdapter(this, clinics));
        views.getPatientsSpinner().setOnItemSelectedListener(patientSelectListener);
    }

    @Override
    public void showEarliestAppointment(Slots slots) {
        // The first day's formatted date is split on hyphens as year, month, day. The month part
        // is lowered by one to the 0-based month that formatLongDate takes, as the date picker
        // passes it, so a middle part of 3 becomes 2. A part that is not a number makes parseInt
        // throw NumberFormatException.
        String[] date = slots.getDays().get(0).getFormattedDate().split("-");
        views.getSchedulerDateText().setText(AppUtils.getInstance().formatLongDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2])));
        views.getHospitalText().setText(slots.getHospital().getHospitalName());
        views.getSelectHospitalText().setVisibility(View.VISIBLE);
        views.getHospitalText().setVisibility(View.VISIBLE);
    }

    /**
     * Like the other spinners, row 0 is a hidden placeholder, put into the presenter's own list.
     */
    @Override
    public void showTimeSlots(List<ClinicInfo> slotTimes) {
        // After the null is inserted, spinner row n matches slotTimes index n, and the null row
        // gets an empty label.
        slotTimes.add(0, null);
        List<String> times = new ArrayList<>();
        for (ClinicInfo slot : slotTimes) {
            times.add(slot == null ? "" : slot.getSlotTime());
        }
        views.getSelectTimeText().setVisibility(View.VISIBLE);
        views.getTimeSpinnerContainer().setVisibility(View.VISIBLE);
        views.getTimeText().setVisibility(View.VISIBLE);
        views.getTimeSpinner().setVisibility(View.INVISIBLE);
        views.getTimeSpinner().setAdapter(new StringSpinnerAdapter(this, times));
        views.getTimeSpinner().setOnItemSelectedListener(timeSelectListener);
    }

    @Override
    public void onSelected(Context context, String title, int param) {
        // Any selection opens AppUtils' helpline dialog, whatever title or param was chosen.
        AppUtils.getInstance().showHelpLineDialog(context);
    }

    @Override
    public void openAppointmentHistory() {
        // The dashboard is brought back with CLEAR_TOP and this screen finishes. The history
        // screen then opens on top, so Back from history lands on the dashboard.
        Intent i = new Intent(this, DashboardRevampActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
        AppUtils.getInstance().startActivityOf(SchedulerActivity.this, UserAppointmentHistoryActivity.class);
    }

    @Override
    public void showHelplineNumbers(List<String> helplines) {
        new HelplineNumbersDialog(this, this, helplines).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.earliest_appointment_button:
                presenter.loadEarliestAppointment();
                break;
            case R.id.date_container:
                showDatePicker();
                break;
            case R.id.hospital_spinner_container:
                views.getHospitalSpinner().performClick();
                break;
            case R.id.time_spinner_container:
                views.getTimeSpinner().performClick();
                break;
            case R.id.patient_spinner_container:
                views.getPatientsSpinner().performClick();
                break;
            case R.id.book_appointment_button:
                String name = views.getPatientNameEditText().getText().toString();
                // A typed name goes to presenter.selectHospitalId. The confirm dialog opens
                // whether or not a name was typed.
                if (name != null && name.length() > 0) {
                    presenter.selectHospitalId(name);
                }
                showConfirmDialog();
                break;
            case R.id.call_button:
                // This activity is the Dexter permission listener, so a grant leads to
                // onPermissionGranted and the helpline numbers.
                AppUtils.getInstance().requestPermissionFragment(this, SchedulerActivity.this, views.getScrollView());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter and view holder must exist before setListeners. initFromIntent runs before
        // both loads so they can use the intent data.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_appointment);
        presenter = new SchedulerPresenter(this, this);
        views = new BookAppointmentScreen(this);
        presenter.initFromIntent();
        setListeners();
        presenter.loadUserDoctors();
        presenter.loadEarliestAppointment();
        views.getCallButton().setColorFilter(AppUtils.getInstance().getColorCompat(this, R.color.blue));
    }

    /**
     * handles the case when permission is denied.
     *
     * @param response denial response.
     */
    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // The Settings action opens the app's system settings, where a permanently denied
        // permission can still be granted.
        Snackbar snackbar = Snackbar
                .make(views.getBookAppointmentLayout(), R.string.msg_on_call_permission_denied, Snackbar.LENGTH_LONG);
        snackbar.setAction("Settings", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.getInstance().openAppSettings(SchedulerActivity.this);
            }
        });
        snackbar.show();
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        presenter.showHelpLines();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continues the permission request without showing any rationale first.
        token.continuePermissionRequest();
    }

    @Override
    public void showSessionExpiryMessage() {
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }
}
