/*
 * Rider-booking form that takes an address and a phone number and joins the number with the picked
 * country code. It asks the presenter to book only when the input is valid and the country code is
 * "+92". The presenter is given "+92" at start and then each country the picker selects, while the
 * code label beside the number follows the picker. The presenter reports API progress through
 * setViewsBeforeCallingApi and setViewsAfterCallingApi, which swap the form for a progress bar.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.hbb20.CountryCodePicker;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.listeners.BaseViewCallbacks;
import controllers.marham.marhammed.presenters.consultation.RiderBookingPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.RiderDetailsHolder;

public class BookRiderForm extends BaseActivity
        implements BaseViewCallbacks {

    private RiderDetailsHolder holder;
    private RiderBookingPresenter presenter;
    /**
     * Full number, rebuilt by buildPhoneNumber just before each booking attempt.
     */
    private String phoneNumber;

    /**
     * Joins the country-code label text and the typed number, so the result depends on the label
     * matching the picker.
     */
    private void buildPhoneNumber() {
        StringBuilder number = new StringBuilder();
        number.append(holder.getCountryCodeTextView().getText().toString());
        number.append(holder.getPhoneNumberEditText().getText().toString());
        phoneNumber = number.toString();

        // drops a leading zero typed right after the country code
        if (phoneNumber.length() > 3) {
            // Index 3 is the first typed digit when the code has three characters, as "+92" does:
            // "+92" and "03001234567" give "+923001234567".
            if (String.valueOf(phoneNumber.charAt(3)).equals("0")) {
                StringBuilder stringBuilder = number.deleteCharAt(3);
                phoneNumber = stringBuilder.toString();
            } else {
                phoneNumber = number.toString();
            }
        } else {
            phoneNumber = number.toString();
        }
    }

    private void initHolder() {
        holder = new RiderDetailsHolder(this);
    }

    private void initPresenter() {
        presenter = new RiderBookingPresenter(this, this);
    }

    private void setCountryCodeText() {
        holder.getCountryCodeTextView().setText(holder.getCountryCodePicker().getSelectedCountryCodeWithPlus());
    }

    private void showFee() {
        // Called after presenter.readIntentExtras in onCreate, and shows the appointment's fee
        // string unchanged.
        holder.getFeeTextView().setText(presenter.getAppointment().getFee());
    }

    private void setBookRiderTitle() {
        holder.getTitleTextView().setText(R.string.book_rider);
    }

    private void applyTypeface() {
        Typeface light = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        holder.getInstructionHeaderTextView().setTypeface(light);
        holder.getNumberLabel().setTypeface(light);
        holder.getAddressLabel().setTypeface(light);
        holder.getFeeLabel().setTypeface(light);
        holder.getRiderDetailsTextView().setTypeface(light);
        holder.getDescriptionTextView().setTypeface(light);
    }

    private void setListeners() {
        holder.getBookRiderButton().setOnClickListener(this);
        holder.getBackButton().setOnClickListener(this);

        // Keeps both the presenter and the label in step with each country picked.
        holder.getCountryCodePicker().setOnCountryChangeListener
                (new CountryCodePicker.OnCountryChangeListener() {
                    @Override
                    public void onCountrySelected() {
                        presenter.setCountryCode
                                (holder.getCountryCodePicker().getSelectedCountryCodeWithPlus());
                        holder.getCountryCodeTextView().setText(holder.getCountryCodePicker().getSelectedCountryCodeWithPlus());
                    }
                });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.book_rider_button:
                buildPhoneNumber();
                // The presenter decides validity. The else branch repeats the empty-address and
                // phone checks only to choose which error to show.
                boolean validated = presenter.isValidInput(holder.getAddressEditText().getText().toString(), phoneNumber);
                if (validated) {
                    // A valid number with any other code is refused with a toast, and no booking
                    // request is sent.
                    if (presenter.getCountryCode().equals("+92")) {
                        presenter.bookRider(holder.getAddressEditText().getText().toString(), phoneNumber);
                    } else {
                        Toast.makeText(this, "This Service is only available in Pakistan", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Marks both fields when both inputs fail, otherwise only the one that failed.
                    if (holder.getAddressEditText().getText().toString().isEmpty() && !AppUtils.getInstance().isValidPhoneNumber(phoneNumber)) {
                        holder.getAddressEditText().setError("Field is required");
                        holder.getPhoneNumberEditText().setError("Invalid Number");
                    } else if (holder.getAddressEditText().getText().toString().isEmpty()) {
                        holder.getAddressEditText().setError("Field is required");
                    } else if (!AppUtils.getInstance().isValidPhoneNumber(phoneNumber)) {
                        holder.getPhoneNumberEditText().setError("Invalid Number");
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_book_rider_form);
        initHolder();
        initPresenter();
        setBookRiderTitle();
        applyTypeface();
        presenter.readIntentExtras();
        setListeners();
        setCountryCodeText();
        // Set after the listeners, so the presenter starts at "+92" until the user picks another
        // country.
        presenter.setCountryCode("+92");
        // Runs last, once the intent extras have been read.
        showFee();
    }


    /**
     * Shows the form and the steps image again and hides the progress bar.
     */
    @Override
    public void setViewsAfterCallingApi() {
        holder.getContentLayout().setVisibility(View.VISIBLE);
        holder.getProgressBar().setVisibility(View.GONE);
        holder.getStepsImage().setVisibility(View.VISIBLE);
    }

    /**
     * Hides the form and the steps image and shows the progress bar while the request runs.
     */
    @Override
    public void setViewsBeforeCallingApi() {
        holder.getContentLayout().setVisibility(View.GONE);
        holder.getProgressBar().setVisibility(View.VISIBLE);
        holder.getStepsImage().setVisibility(View.GONE);
    }

}
