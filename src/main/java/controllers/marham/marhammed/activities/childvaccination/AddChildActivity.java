/*
 * Collects a child's name, date of birth, weight, height and gender, and passes them to
 * AddChildPresenter once the name, date and gender pass validation. Taps on the back button, the
 * next button and the date field are all handled in onClick. The date field opens a
 * DatePickerDialog, and the chosen date returns through onDateSet, which writes it into that field
 * as formatted text. The presenter uses enableAction and disableAction to swap the form for the
 * progress bar while a request runs.
 */
package controllers.marham.marhammed.activities.childvaccination;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.t.commonViews.SimpleActionView;
import controllers.marham.marhammed.presenters.childvaccination.AddChildPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.childcare.ProfileFormHolder;

import java.util.Calendar;

public class AddChildActivity extends BaseActivity
        implements SimpleActionView, DatePickerDialog.OnDateSetListener
{
    private ProfileFormHolder binding;
    private AddChildPresenter presenter;

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.backBtn:

                finish();

                break;

            case R.id.next_button:

                // Nothing is sent unless validation passes. Weight and height are not validated,
                // so they go through as raw text and may be blank.
                if (validateInputs())
                {
                    // Only the name is trimmed. The date is passed exactly as onDateSet wrote it.
                    this.presenter.addChild(
                            binding.getNameEditText().getText().toString()
                                    .trim(),
                            binding.getDobEditText().getText().toString(),
                            binding.getWeightEditText().getText().toString(),
                            binding.getHeightEditText().getText().toString(),
                            getSelectedGender()
                    );
                }

                break;

            case R.id.dob_edit_text:

                AppUtils.getInstance().setSoftInputAdjustPan(this);

                // A new dialog is built on every tap, always opening on today's date.
                this.binding.datePickerDialog =
                        new DatePickerDialog(this, this,
                                Calendar.getInstance().get(
                                        Calendar.YEAR), Calendar.getInstance()
                                .get(
                                        Calendar.MONTH), Calendar
                                .getInstance()
                                .get(
                                        Calendar.DAY_OF_MONTH
                                ));

                binding.datePickerDialog.show();

                // The upper bound is set after show(). Because it is the current time, no future
                // date of birth can be picked.
                binding.datePickerDialog.getDatePicker()
                        .setMaxDate(System.currentTimeMillis());

                break;
        }
    }

    /**
     * Checks every field instead of stopping at the first failure, so all errors appear at once. A
     * field that passes has its error cleared, which removes any message left from an earlier
     * attempt.
     */
    private boolean validateInputs()
    {
        boolean valid = true;

        if (AppUtils.getInstance().isBlank(binding
                .getNameEditText().getText()
                .toString().trim()))
        {
            binding.getNameEditText().setError(getString(R.string
                    .field_required));

            valid = false;
        } else
        {
            binding.getNameEditText().setError(null);
        }

        if (AppUtils.getInstance().isBlank(binding
                .getDobEditText().getText()
                .toString().trim()))
        {
            binding.getDobEditText().setError(getString(R.string
                    .field_required));

            valid = false;
        } else
        {
            binding.getDobEditText().setError(null);
        }

        // RadioGroup reports -1 when nothing is checked, so a negative id means no gender was
        // chosen. The error is shown on the female button on behalf of the whole group.
        if (binding.getGenderRadioGroup().getCheckedRadioButtonId() < 0)
        {
            binding.getFemaleRadioButton().setError(getString(R
                    .string.request_information));
            valid = false;
        } else
        {
            binding.getFemaleRadioButton().setError(null);
        }

        return valid;
    }

    /**
     * Female maps to "1" and male to "0". Any other id yields "", but validateInputs stops that
     * case before addChild is called.
     */
    private String getSelectedGender()
    {
        switch (binding.getGenderRadioGroup().getCheckedRadioButtonId())
        {
            case R.id.female_radio_button:

                return "1";


            case R.id.male_radio_button:

                return "0";
        }

        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_child);

        // Both fields are set before setListeners, because every handler reads the holder and the
        // presenter.
        this.binding = new ProfileFormHolder(this);
        this.presenter = new AddChildPresenter(this, this);

        binding.getHeadingText().setText(R.string.add_your_child);

        setListeners();

        // Nothing is loading when the screen opens, so the progress bar starts hidden.
        hideProgressBar();
    }

    private void setListeners()
    {
        binding.getBackButton().setOnClickListener(this);
        binding.getNameEditText().setOnTouchListener(this);
        binding.getDobEditText().setOnClickListener(this);
        binding.getHeightEditText().setOnTouchListener(this);
        binding.getWeightEditText().setOnTouchListener(this);
        binding.getNextButton().setOnClickListener(this);
    }

    @Override
    public void showSessionExpiryMessage()
    {
        super.showSessionExpiryMessage();

        Toast.makeText(AddChildActivity.this, "Session Expired",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void enableAction()
    {
        binding.getScrollView().setVisibility(View.VISIBLE);

        hideProgressBar();
    }

    @Override
    public void disableAction()
    {
        binding.getScrollView().setVisibility(View.GONE);

        showProgressBar();
    }

    /**
     * DatePickerDialog months are zero-based, hence month + 1. For example, year Y, month 0, day 5
     * builds "Y-1-5" with no zero padding before formatDateText reformats it.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month,
                          int day)
    {
        binding.getDobEditText().setText(AppUtils.getInstance()
                .formatDateText(this, year + "-" + (
                        month + 1) + "-" + day));
    }
}
