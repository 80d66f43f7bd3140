/*
 * Records the date a vaccination was given, plus the child's height and weight unless opened from
 * the pending screen, and passes them to SelectVaccinationDatePresenter. readIntentExtras loads
 * the launch data and must come first, since the title, the visibility choice and the picker's
 * limits all read it. The date field opens a picker bounded from the child's date of birth to now.
 * It starts on the due date when there is one. onDateSet writes the formatted choice back into the
 * field. enableAction and disableAction swap the whole form for the progress bar while the
 * presenter works.
 */
package controllers.marham.marhammed.activities.childvaccination;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.t.commonViews.ActionView;
import controllers.marham.marhammed.presenters.childvaccination.SelectVaccinationDatePresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.childcare.GrowthFormHolder;

import java.util.Calendar;
import java.util.Date;

public class SelectVaccinationDateActivity extends BaseActivity
        implements ActionView, DatePickerDialog.OnDateSetListener
{
    private GrowthFormHolder binding;
    private SelectVaccinationDatePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_vaccination_date);


        this.binding = new GrowthFormHolder(this);
        this.presenter = new SelectVaccinationDatePresenter(this, this);


        presenter.readIntentExtras();


        // The vaccination title shows getTime, as on the pending screen.
        binding.getVaccinationName()
                .setText(presenter.getVaccination().getTime());


        attachListeners();

        updateViewVisibility();
    }

    private void attachListeners()
    {
        binding.getBackButton().setOnClickListener(this);
        binding.getDobEditText().setOnClickListener(this);
        binding.getHeightEditText().setOnTouchListener(this);
        binding.getWeightEditText().setOnTouchListener(this);
        binding.getDoneButton().setOnClickListener(this);
    }

    private void updateViewVisibility()
    {
        this.hideProgressBar();

        // From the pending screen only the date is asked for. The hidden height and weight fields
        // are still read, and their text is passed to saveVaccination.
        if (this.presenter.isOpenedFromPending())
        {
            binding.getHeightEditText().setVisibility(View.GONE);
            binding.getWeightEditText().setVisibility(View.GONE);

            binding.getGrowthHeading().setVisibility(View.GONE);
        } else
        {
            binding.getHeightEditText().setVisibility(View.VISIBLE);
            binding.getWeightEditText().setVisibility(View.VISIBLE);

            binding.getGrowthHeading().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSessionExpiryMessage()
    {
        super.showSessionExpiryMessage();

        Toast.makeText(SelectVaccinationDateActivity.this, "Session Expired",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void enableAction()
    {
        binding.getParentLayout().setVisibility(View.VISIBLE);

        hideProgressBar();
    }

    @Override
    public void disableAction()
    {
        binding.getParentLayout().setVisibility(View.GONE);

        showProgressBar();
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.backBtn:

                finish();

                break;

            case R.id.done_button:

                // Only the date is checked, so height and weight may be blank.
                if (validateDate())
                {
                    presenter.saveVaccination(
                            binding.getDobEditText().getText().toString(),
                            binding.getHeightEditText().getText()
                                    .toString(),
                            binding.getWeightEditText().getText()
                                    .toString()
                    );
                }

                break;

            case R.id.dob_edit_text:

                this.showDatePicker();

                break;
        }
    }

    /**
     * Builds a new dialog on every tap.
     */
    private void showDatePicker()
    {
        Date childDob = this.presenter.getChildDob();
        Date vaccinationDueDate = this.presenter.getVaccinationDueDate();

        // With no due date, the picker opens on today.
        if (vaccinationDueDate != null)
        {
            Calendar cal =
                    Calendar.getInstance();

            cal.setTime(vaccinationDueDate);


            this.binding.datePickerDialog =
                    new DatePickerDialog(this, this,
                            cal.get(Calendar.YEAR), cal
                            .get(Calendar.MONTH), cal.get(Calendar
                            .DAY_OF_MONTH));
        } else
        {
            this.binding.datePickerDialog =
                    new DatePickerDialog(this, this,
                            Calendar.getInstance().get(Calendar
                                    .YEAR), Calendar.getInstance()
                            .get(Calendar
                                    .MONTH), Calendar
                            .getInstance()
                            .get(Calendar.DAY_OF_MONTH));
        }

        // childDob must be non-null here, or getTime throws a NullPointerException. Both limits
        // are set before show(), so the dialog opens already restricted to birth through today.
        binding.datePickerDialog.getDatePicker()
                .setMinDate(childDob.getTime());

        binding.datePickerDialog.getDatePicker()
                .setMaxDate(System.currentTimeMillis());

        binding.datePickerDialog.show();
    }

    private boolean validateDate()
    {
        boolean valid = true;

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

        return valid;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month,
                          int day)
    {
        // Months arrive zero-based, hence month + 1. For example, year Y, month 11, day 3 builds
        // "Y-12-3" before formatDateText.
        binding.getDobEditText().setText(AppUtils.getInstance()
                .formatDateText(this, year + "-" + (month + 1) + "-" + day));
    }
}
