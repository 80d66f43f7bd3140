/*
 * Collects a hospital appointment request (disease, problem, name, email and contact) and submits
 * it through BookHospitalAppointmentPresenter. onCreate creates the binding and presenter, loads
 * the hospital id from the launching intent, and pre-fills the contact and email fields from
 * stored user data. When the book button is tapped, every field is validated, and the presenter is
 * called only if all of them pass.
 */
package controllers.marham.marhammed.activities.hospital;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.hospital.BookAppointmentViewHolder;
import controllers.marham.marhammed.presenters.hospital.BookHospitalAppointmentPresenter;
import controllers.marham.marhammed.t.hospitalViews.ExtensionView;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.Objects;

/**
 * Implements the presenter's ExtensionView callbacks and handles clicks for the back and book
 * buttons.
 */
public class BookHospitalAppointmentActivity extends BaseActivity implements ExtensionView, View.OnClickListener {

    // The Activity Binding Class
    private BookAppointmentViewHolder binding;

    // The Presenter Class
    private BookHospitalAppointmentPresenter presenter;

    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
        // The text fields get this activity as their touch listener.
        binding.getDiseaseEditText().setOnTouchListener(this);
        binding.getProblemEditText().setOnTouchListener(this);
        binding.getNameEditText().setOnTouchListener(this);
        binding.getEmailEditText().setOnTouchListener(this);
        binding.getContactEditText().setOnTouchListener(this);
        binding.getBookAppointmentButton().setOnClickListener(this);
    }

    /**
     * Checks every field without stopping at the first failure, so all invalid fields show their
     * error messages at the same time.
     */
    public Boolean validateFields() {

        Boolean isValid = true;

        // requireNonNull throws a NullPointerException if a field returns null text instead of
        // letting it pass validation.
        if (AppUtils.getInstance().isEmpty(Objects.requireNonNull(binding.getDiseaseEditText().getText()).toString())) {
            binding.getDiseaseEditText().setError(getString(R.string.cannot_be_empty));
            isValid = false;
        }

        if (AppUtils.getInstance().isEmpty(Objects.requireNonNull(binding.getProblemEditText().getText()).toString())) {
            binding.getProblemEditText().setError(getString(R.string.cannot_be_empty));
            isValid = false;
        }

        // Name, email and phone use format checks from AppUtils, while disease and problem only
        // need to be non-empty.
        if (!AppUtils.getInstance().isValidName(Objects.requireNonNull(binding.getNameEditText().getText()).toString())) {
            binding.getNameEditText().setError(getString(R.string.invalid_name));
            isValid = false;
        }

        if (!AppUtils.getInstance().isValidEmail(Objects.requireNonNull(binding.getEmailEditText().getText()).toString())) {
            binding.getEmailEditText().setError(getString(R.string.invalid_email));
            isValid = false;
        }

        if (!AppUtils.getInstance().isValidPhoneNumber(Objects.requireNonNull(binding.getContactEditText().getText()).toString())) {
            binding.getContactEditText().setError(getString(R.string.invalid_phone_number));
            isValid = false;
        }

        return isValid;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.book_appointment_button:

                // If any field fails, nothing is sent and the errors stay on the fields.
                if (validateFields()) {
                    // Input fields are valid so submit the request
                    presenter.submitBooking(binding.getDiseaseEditText().getText().toString(),
                            binding.getProblemEditText().getText().toString(),
                            binding.getNameEditText().getText().toString(),
                            binding.getEmailEditText().getText().toString(),
                            binding.getContactEditText().getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_book_appointment);

        // Initialize the presenter and binding class
        binding = new BookAppointmentViewHolder(this);
        // The activity is passed twice, presumably as the context and as the view callback for the
        // presenter.
        presenter = new BookHospitalAppointmentPresenter(this, this);

        binding.getHeadingText().setText(R.string.book);

        // The hospital id has to be loaded from the intent before any booking is submitted.
        presenter.loadHospitalIdFromIntent();
        setListeners();

        // Pre-filled values can still be edited, and they are validated like typed input.
        binding.getContactEditText().setText(FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(this));
        binding.getEmailEditText().setText(FileHelper.getInstance().getUserEmail(this));
    }



    @Override
    public void showSessionExpiryMessage() {
        // Keeps the base session-expiry handling and adds a short toast on top of it.
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }
}
