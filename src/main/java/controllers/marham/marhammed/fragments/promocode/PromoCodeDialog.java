/*
 * Drives a promo code field inside a doctor booking sheet's view. It enables the apply button for
 * codes of 4 to 25 characters, sends the trimmed code to ApplyPromoCodePresenter and shows the
 * result. setupView must run before the other methods, since it builds the view holder from the
 * booking sheet's view and creates the presenter that the text watcher and the click handler use.
 * The presenter answers through SimpleTaskView: selectItem reports a rejected code with the
 * attempts left, and showTaskMessage reports an accepted code with the new fee. attemptsLeft is
 * kept in this object, so a repeated setupView restores the warning or the lockout.
 */
package controllers.marham.marhammed.fragments.promocode;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.booking.sheet.DoctorBookingBottomSheet;
import controllers.marham.marhammed.contracts.requests.SimpleTaskView;
import controllers.marham.marhammed.presenters.promoCode.ApplyPromoCodePresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.PromoCodeHelper;
import controllers.marham.marhammed.promocode.PromoCodeViewHolder;

import java.util.Objects;

public class PromoCodeDialog extends BottomSheetDialogFragment implements SimpleTaskView, View.OnClickListener {

    private PromoCodeViewHolder binding;
    private ApplyPromoCodePresenter presenter;
    /**
     * Starts at 5 and is overwritten by selectItem. It seeds each new presenter in setupView, so a
     * fresh setup keeps the attempts already used.
     */
    private int attemptsLeft = 5;
    /**
     * Re-evaluates the apply button on every edit from the new text length.
     */
    private TextWatcher promoTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Keeps focus on the promo field while its text changes.
            binding.getPromoCodeEditText().requestFocus();
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            updateApplyButton(charSequence.length());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Greys out and disables the button. It is used for out-of-range lengths, after the last
     * attempt and after a code is accepted.
     */
    private void disableApplyButton() {
        binding.getApplyPromoButton().setEnabled(false);
        binding.getApplyPromoButton().setTextColor(getResources().getColor(R.color.grey));
        AppUtils.getInstance().setBackgroundCompat(getActivity(), binding.getApplyPromoButton(), R.drawable.grey_filled_rounded_corner_button);
    }

    private void enableApplyButton() {
        binding.getApplyPromoButton().setEnabled(true);
        binding.getApplyPromoButton().setTextColor(getResources().getColor(R.color.white));
        AppUtils.getInstance().setBackgroundCompat(getActivity(), binding.getApplyPromoButton(), R.drawable.blue_filled_rounded_corner_button_5_dp);
    }

    /**
     * Acts only while the presenter reports attempts left. At zero it changes nothing, so the
     * disabled state set by selectItem sticks. For example, 3 characters disable the button, 4
     * through 25 enable it, and 26 disable it again.
     */
    private void updateApplyButton(int typedTextLength) {
        if(presenter.getAttempts()>0) {
            if (typedTextLength >= 4 && typedTextLength<=25) {
                enableApplyButton();
            } else {
                disableApplyButton();
            }
        }
    }

    private void setListeners() {
        binding.getApplyPromoButton().setOnClickListener(this);
        binding.getPromoCodeEditText().addTextChangedListener(promoTextWatcher);
    }

    /**
     * Receives the attempts left after a rejected code. At 1 or more it shows a red warning with
     * the count; at 0 or below it disables the button and makes the field neither focusable nor
     * clickable.
     */
    @Override
    public void selectItem(int attemptsLeft) {
        this.attemptsLeft = attemptsLeft;
        binding.getPromoTickImage().setVisibility(View.GONE);
        binding.getPromoInfoText().setTextColor(getResources().getColor(R.color.red));
        if (attemptsLeft >= 1) {
            binding.getPromoInfoText().setText("*The code applied is invalid, " + attemptsLeft + " attempts left.");
        } else {
            disableApplyButton();

            // The 5 in this text is fixed and matches the starting value of attemptsLeft, not the
            // presenter's count.
            binding.getPromoInfoText().setText("*You have consumed all 5 attempts.");
            binding.getPromoCodeEditText().setFocusable(false);
            binding.getPromoCodeEditText().setClickable(false);
        }
    }

    /**
     * Returns the applied code only for a user with no corporate data, and only after the
     * presenter marks a code applied. In every other case, including before setupView runs, it
     * returns the empty string.
     */
    public String getAppliedPromoCode() {
        String message = "";
        UserData userdata = FileHelper.getInstance().getCorporateData(getActivity(), UserData.class);
        if (userdata == null) {
            if (presenter != null && presenter.getPromoApplied()) {
                message = presenter.getPromoCode();
            }
        }

        return message;
    }

    /**
     * The booking sheet's view must already exist, because every bound view is looked up in it.
     * The remaining arguments are stored on the presenter for the apply request; programName goes
     * to setProgramId.
     */
    public void setupView(DoctorBookingBottomSheet doctorBookingBottomSheet, String programName, String callMyDoctorEnabled, String visitFee, String doctorHospitalId, String appointmentType) {
        binding = new PromoCodeViewHolder(doctorBookingBottomSheet.getView());
        presenter = new ApplyPromoCodePresenter(getActivity(), this, attemptsLeft);
        setListeners();
        // Sets the button state from any text the field already holds.
        updateApplyButton(binding.getPromoCodeEditText().getText().toString().length());
        binding.getPromoCodeEditText().setFocusable(true);
        binding.getPromoCodeEditText().setClickable(true);
        presenter.setProgramId(programName);
        presenter.setDoctorHospitalId(doctorHospitalId);
        presenter.setAppointmentType(appointmentType);
        presenter.setCallMyDoctor(callMyDoctorEnabled);
        presenter.setFee(visitFee);
        showOnlinePaymentNote();
        // With all 5 attempts still left, only the neutral note is shown; after failed attempts
        // the red warning or the lockout returns.
        if (attemptsLeft < 5)
            selectItem(attemptsLeft);
    }

    @Override
    public void showTaskEmpty() {
        Glide.with(this)
                .load(R.raw.promo_code_gif)
                .centerCrop()
                .into(binding.getPromoGifImage());
        binding.getPromoGifImage().setVisibility(View.VISIBLE);
        // The Handler is bound to the calling thread's looper and hides the animation after 4000
        // ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.getPromoGifImage().setVisibility(View.GONE);
            }
        }, 4000);
    }

    @Override
    public void clearTask() {
        binding.getPromoCodeContainer().setVisibility(View.VISIBLE);
        binding.getPromoProgressBar().setVisibility(View.INVISIBLE);
    }

    /**
     * Neutral state: grey note, no tick, editable field, and the presenter's applied flag cleared,
     * so getAppliedPromoCode returns empty until a new code is accepted.
     */
    public void showOnlinePaymentNote() {
        binding.getPromoTickImage().setVisibility(View.GONE);
        binding.getPromoInfoText().setTextColor(getResources().getColor(R.color.grey_1));
        binding.getPromoInfoText().setText("Promo code is applicable only for online payments.");
        binding.getPromoCodeEditText().setFocusable(true);
        binding.getPromoCodeEditText().setClickable(true);
        updateApplyButton(binding.getPromoCodeEditText().getText().toString().length());
        presenter.setPromoApplied(false);
    }

    /**
     * Shows the container only when all of these hold: no corporate data, English language,
     * call-my-doctor flag "1", doctorSpecialties either 0 or both counts positive, and
     * PromoCodeHelper enabling codes for programName. For example, counts 0 and 5 pass, 3 and 0
     * fail, and 3 and 2 pass.
     */
    public void updateVisibility(int doctorSpecialties, int secondaryProgramIds, String programName, String callMyDoctorEnabled) {
        UserData userdata = FileHelper.getInstance().getCorporateData(getActivity(), UserData.class);
        if (userdata == null && AppUtils.getInstance().isEnglishLanguage(getActivity()) && callMyDoctorEnabled.equals("1") &&
                (isZero(doctorSpecialties) || bothPositive(doctorSpecialties, secondaryProgramIds))) {
            if (PromoCodeHelper.getInstance().isPromoCodeEnabled(getActivity(), programName))
                binding.getPromoCodeContainer().setVisibility(View.VISIBLE);
            else {
                binding.getPromoCodeContainer().setVisibility(View.GONE);
                binding.getPromoGifImage().setVisibility(View.GONE);
            }
        } else {
            binding.getPromoCodeContainer().setVisibility(View.GONE);
            binding.getPromoGifImage().setVisibility(View.GONE);
        }
    }

    private boolean bothPositive(int doctorSpecialties, int secondaryProgramIds) {
        return doctorSpecialties>0 && secondaryProgramIds>0;
    }

    private boolean isZero(int doctorSpecialties) {
        return doctorSpecialties == 0;
    }

    @Override
    public void showTaskError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.promo_code_apply_button:
                try {
                    AppUtils.getInstance().hideKeyboard(getActivity());
                } catch (Exception e) {

                }
                // The analytics event is sent before the apply request, with the bundle the
                // presenter builds.
                AppUtils.getInstance().sendEvent(getActivity(), "promo_code_tap_apply_button", presenter.buildAnalyticsBundle(), 2);
                // Surrounding spaces are trimmed, so the code sent can be shorter than the length
                // that enabled the button.
                presenter.applyPromoCode(Objects.requireNonNull(binding.getPromoCodeEditText().getText()).toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's DialogStyle to this sheet.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public void setViewsBeforeCallingAPI() {
        // Hides the field area behind the progress bar during the request; showTaskSuccess,
        // hideTaskLoading and clearTask each restore it.
        binding.getPromoCodeContainer().setVisibility(View.INVISIBLE);
        binding.getPromoProgressBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void showTaskSuccess() {
        binding.getPromoCodeContainer().setVisibility(View.VISIBLE);
        binding.getPromoProgressBar().setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideTaskLoading() {
        binding.getPromoCodeContainer().setVisibility(View.VISIBLE);
        binding.getPromoProgressBar().setVisibility(View.INVISIBLE);
    }

    @Override
    public void showTaskMessage(String fee) {

        // Success state: tick, primary-coloured message with the new fee, field locked and button
        // disabled, so the accepted code cannot be changed here.
        binding.getPromoTickImage().setVisibility(View.VISIBLE);
        binding.getPromoInfoText().setTextColor(getResources().getColor(R.color.colorPrimary));
        binding.getPromoInfoText().setText("Code applied successfully! Doctor fee is Rs. " + fee + " now.");
        binding.getPromoCodeEditText().setFocusable(false);
        binding.getPromoCodeEditText().setClickable(false);
        disableApplyButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
