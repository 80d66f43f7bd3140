/*
 * Shows and applies a promo code. onCreate only calls super, so the view holder and presenter
 * exist only after initPromoCode, and every other method that touches them needs that call first.
 * A text watcher enables the apply button for 4 to 25 characters while attempts remain; tapping
 * apply logs an event and passes the trimmed code to the presenter. Results come back through the
 * SimpleTaskView callbacks, and selectItem is reused to report the attempts left after an invalid
 * code. remainingAttempts outlives each presenter, so calling initPromoCode again carries over the
 * attempts already used.
 */
package controllers.marham.marhammed.activities.general;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.contracts.requests.SimpleTaskView;
import controllers.marham.marhammed.presenters.promoCode.ApplyPromoCodePresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.PromoCodeHelper;
import controllers.marham.marhammed.promocode.PromoCodeViewHolder;

import java.util.Objects;

/**
 * Class whose objects apply promo code and show data from apis
 */
public class ApplyPromoCodeActivity extends BaseActivity implements SimpleTaskView, View.OnClickListener {

    /**
     * Fields
     */
    private PromoCodeViewHolder views;
    /**
     * Null until initPromoCode runs, which is why getAppliedPromoCode checks it.
     */
    private ApplyPromoCodePresenter presenter;

    /**
     * Variables
     */
    private int remainingAttempts = 5;
    /**
     * Only onTextChanged acts: it passes the new text length to updateApplyButtonState.
     */
    private TextWatcher promoTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateApplyButtonState(s.length());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Disabled look: grey text on a grey background. enableApplyButton restores white text on the
     * blue background.
     */
    private void disableApplyButton() {
        views.getApplyPromoButton().setEnabled(false);
        views.getApplyPromoButton().setTextColor(getResources().getColor(R.color.grey));
        AppUtils.getInstance().setBackgroundCompat(this, views.getApplyPromoButton(), R.drawable.grey_filled_rounded_corner_button);
    }

    private void enableApplyButton() {
        views.getApplyPromoButton().setEnabled(true);
        views.getApplyPromoButton().setTextColor(getResources().getColor(R.color.white));
        AppUtils.getInstance().setBackgroundCompat(this, views.getApplyPromoButton(), R.drawable.blue_filled_rounded_corner_button_5_dp);
    }

    /**
     * Lengths from 4 to 25 enable the button, so 3 or 26 characters disable it. With no attempts
     * left the button is left as it is, which keeps typing from enabling it again after selectItem
     * has disabled it.
     */
    private void updateApplyButtonState(int length) {
        if (presenter.getAttempts() > 0) {
            if (length >= 4 && length <= 25) {
                enableApplyButton();
            } else {
                disableApplyButton();
            }
        }
    }

    private void setListeners() {
        views.getApplyPromoButton().setOnClickListener(this);
        views.getPromoCodeEditText().addTextChangedListener(promoTextWatcher);
    }

    @Override
    public void selectItem(int position) {

        // position is the number of attempts left. It is stored so that a later initPromoCode
        // hands it to the new presenter.
        this.remainingAttempts = position;
        views.getPromoTickImage().setVisibility(View.GONE);
        views.getPromoInfoText().setTextColor(getResources().getColor(R.color.red));
        // For example, 3 shows "*The code applied is invalid, 3 attempts left."; 0 or less
        // disables the button and locks the field against editing.
        if (position >= 1) {
            views.getPromoInfoText().setText("*The code applied is invalid, " + position + " attempts left.");
        }else{
            disableApplyButton();
            views.getPromoInfoText().setText("*You have consumed all 5 attempts.");
            views.getPromoCodeEditText().setFocusable(false);
            views.getPromoCodeEditText().setClickable(false);
        }
    }

    public String getAppliedPromoCode() {
        // With corporate data present the applied code is always empty; otherwise it is the
        // presenter's code, but only while the presenter reports a code as applied.
        UserData data = FileHelper.getInstance().getCorporateData(this, UserData.class);
        if (data != null) {
            return "";
        } else {
            if (presenter != null && presenter.getPromoApplied()) {
                return presenter.getPromoCode();
            } else {
                return "";

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Method to set program data
     *
     * @param programId
     * @param entryPoint
     * @param fee
     * @param doctorOrHospitalId
     * @param appointmentType
     */
    public void initPromoCode(String programId, String entryPoint, String fee, String doctorOrHospitalId,String appointmentType) {
        // Rebuilds the view holder and presenter on every call; the presenter starts with whatever
        // remainingAttempts holds, 5 at first.
        views = new PromoCodeViewHolder(this);
        presenter = new ApplyPromoCodePresenter(this, this, remainingAttempts);
        setListeners();
        // Sets the button state to match text already in the field, since the watcher reacts only
        // to later changes.
        updateApplyButtonState(views.getPromoCodeEditText().getText().toString().length());
        views.getPromoCodeEditText().setFocusable(true);
        views.getPromoCodeEditText().setClickable(true);
        presenter.setProgramId(programId);
        presenter.setDoctorHospitalId(doctorOrHospitalId);
        presenter.setAppointmentType(appointmentType);
        presenter.setCallMyDoctor(entryPoint);
        presenter.setFee(fee);
        // showPromoNotice resets the section to its not-applied state. If attempts were used
        // before, selectItem shows the invalid-code message again and, at 0, locks the field
        // again.
        showPromoNotice();
        if (remainingAttempts < 5) {
            selectItem(remainingAttempts);
        }
    }


    public void showPromoNotice() {
        views.getPromoTickImage().setVisibility(View.GONE);
        views.getPromoInfoText().setTextColor(getResources().getColor(R.color.grey_1));
        views.getPromoInfoText().setText("Promo code is applicable only for online payments.");
        views.getPromoCodeEditText().setFocusable(true);
        views.getPromoCodeEditText().setClickable(true);
        updateApplyButtonState(views.getPromoCodeEditText().getText().toString().length());
        // Clearing the applied flag makes getAppliedPromoCode return an empty string until a code
        // is applied again.
        presenter.setPromoApplied(false);
    }

    /**
     * Method to update promo code section visibility with required conditions
     */


    public void updateWalletVisibility(int orderAmount, int divisionFee,
                                       String programId, String entryPoint) {

        // The container is shown only with no corporate data, an English language setting,
        // entryPoint "1", an order amount of 0 or both amounts above 0, and promo codes enabled
        // for the program. Every other path hides both the container and the gif. For example, an
        // order amount of 500 with a division fee of 0 hides the container.
        UserData model = FileHelper.getInstance().getCorporateData(this, UserData.class);
        if (model == null) {
            if (AppUtils.getInstance().

                    isEnglishLanguage(this)) {
                if (entryPoint.equals("1")) {
                    if (isZero(orderAmount) || hasAmounts(orderAmount, divisionFee)) {
                        if (PromoCodeHelper.getInstance().isPromoCodeEnabled(this, programId)) {
                            views.getPromoCodeContainer().setVisibility(View.VISIBLE);
                        } else {
                            views.getPromoCodeContainer().setVisibility(View.GONE);
                            views.getPromoGifImage().setVisibility(View.GONE);
                        }
                    } else {
                        views.getPromoCodeContainer().setVisibility(View.GONE);
                        views.getPromoGifImage().setVisibility(View.GONE);
                    }
                } else {
                    views.getPromoCodeContainer().setVisibility(View.GONE);
                    views.getPromoGifImage().setVisibility(View.GONE);
                }
            } else {
                views.getPromoCodeContainer().setVisibility(View.GONE);
                views.getPromoGifImage().setVisibility(View.GONE);
            }
        } else {
            views.getPromoCodeContainer().setVisibility(View.GONE);
            views.getPromoGifImage().setVisibility(View.GONE);
        }
    }


    /**
     * Show promo code animation
     */

    @Override
    public void showTaskEmpty() {
        ((RequestBuilder) Glide.with(this)
                .load(R.raw.promo_code_gif)
                .centerCrop())
                .into(views.getPromoGifImage());
        // The animation is shown and then hidden after 4000 ms by a Handler created on the calling
        // thread.
        views.getPromoGifImage().setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                views.getPromoGifImage().setVisibility(View.GONE);

            }
        }, 4000);
    }

    /**
     * Method to clear task
     */
    @Override
    public void clearTask() {
        // clearTask, showTaskSuccess and hideTaskLoading all restore the container and hide the
        // progress bar. setViewsBeforeCallingAPI does the opposite, using INVISIBLE so the layout
        // keeps its space.
        views.getPromoCodeContainer().setVisibility(View.VISIBLE);
        views.getPromoProgressBar().setVisibility(View.INVISIBLE);
    }

    /**
     * Method to set views before calling api
     */

    @Override
    public void setViewsBeforeCallingAPI() {
        views.getPromoCodeContainer().setVisibility(View.INVISIBLE);
        views.getPromoProgressBar().setVisibility(View.VISIBLE);
    }

    /**
     * Method to show success message
     */

    @Override
    public void showTaskSuccess() {
        views.getPromoCodeContainer().setVisibility(View.VISIBLE);
        views.getPromoProgressBar().setVisibility(View.INVISIBLE);
    }

    /**
     * Method to show error message
     *
     * @param message
     */

    @Override
    public void showTaskError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Method to hide task loading progress bar
     */

    @Override
    public void hideTaskLoading() {
        views.getPromoCodeContainer().setVisibility(View.VISIBLE);
        views.getPromoProgressBar().setVisibility(View.INVISIBLE);
    }

    /**
     * Method to show promo code success message
     *
     * @param message
     */

    @Override
    public void showTaskMessage(String message) {
        // On success the code is locked in place: the tick shows, the field can't be edited, the
        // button is disabled, and the fee field shows the new fee followed by "/-".
        views.getPromoTickImage().setVisibility(View.VISIBLE);
        views.getPromoInfoText().setTextColor(getResources().getColor(R.color.colorPrimary));
        views.getPromoInfoText().setText("Code applied successfully! Doctor fee is Rs. " + message + " now.");
        views.getPromoCodeEditText().setFocusable(false);
        views.getPromoCodeEditText().setClickable(false);
        disableApplyButton();

        String originalFeeToolTip = AppUtils.getInstance().setAndGetText(views.getFeesField(), message);
        views.getFeesField().setText(originalFeeToolTip + "/-");
    }

    /*
     * Method to check whether amounts are greater than 0
     *
     * @param orderAmount
     * @param divisionFee
     *
     */
    private boolean hasAmounts(int orderAmount, int divisionFee) {
        // Both amounts must be above zero; 0 for either one fails.
        return orderAmount > 0 && divisionFee > 0;
    }

    private boolean isZero(int orderAmount) {
        return orderAmount == 0;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A failure to hide the keyboard is ignored, so the event and the apply request still go
        // ahead. Objects.requireNonNull throws if the field's text is null.
        if (v.getId() == R.id.promo_code_apply_button) {
            try {
                AppUtils.getInstance().hideKeyboard(this);
            } catch (Exception e) {
                // can't hide keyboard here
            }
            AppUtils.getInstance().sendEvent(this, "promo_code_tap_apply_button",
                    presenter.buildAnalyticsBundle(), 2);
            presenter.applyPromoCode(Objects.requireNonNull(views.getPromoCodeEditText().getText()).toString().trim());
        }
    }
}
