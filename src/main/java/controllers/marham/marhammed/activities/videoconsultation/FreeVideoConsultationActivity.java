/*
 * Collects a phone number for a free video consultation and sends it through
 * VideoConsultationPresenter, but only when AppUtils accepts the number and a network is
 * available. The presenter drives the loading state through the ViewStateListener callbacks, which
 * swap the content layout and the progress bar. The field is prefilled from the logged-in user's
 * number. A separate button requests call permission using the root layout as the anchor.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.listeners.ViewStateListener;
import controllers.marham.marhammed.presenters.VideoConsultationPresenter;
import controllers.marham.marhammed.viewholders2.PhoneNumberScreenViews;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

/**
 * Activity for the free video consultation screen.
 */
public class FreeVideoConsultationActivity extends BaseActivity implements ViewStateListener {

    private PhoneNumberScreenViews views;
    private VideoConsultationPresenter presenter;

    private void setHeaderText() {
        views.getHeaderText().setText(getResources().getString(R.string.get_free_consultation));
    }

    /**
     * The connect button checks the format before connectivity, so an invalid number shows a field
     * error even when offline.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.connect_with_doctor_button:
                if (validatePhoneInput()) {
                    if (AppUtils.getInstance().isNetworkAvailable(this)) {
                        // Sends the raw typed text; no country code is added here.
                        presenter.requestFreeConsultation(views.getPhoneEditText().getText().toString());

                    } else {
                        Toast.makeText(this, getResources().getString(R.string.check_connection), Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case R.id.call_button:
                AppUtils.getInstance().requestPermissionForCall(this, this, views.getRootLayout());

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_video_consultation);
        views = new PhoneNumberScreenViews(this);
        presenter = new VideoConsultationPresenter(this, this);
        setHeaderText();
        applyBoldFonts();
        setListeners();
        prefillPhoneNumber();
    }

    /**
     * Forwards touches to the base handler; setListeners registers this activity as the phone
     * field's touch listener.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return super.onTouch(view, motionEvent);
    }

    /**
     * Reverses setViewsBeforeCallingApi. Both methods toggle only the content layout and the
     * progress bar.
     */
    @Override
    public void setViewsAfterCallingApi() {
        views.getProgressBar().setVisibility(View.GONE);
        views.getContentLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewsBeforeCallingApi() {
        views.getContentLayout().setVisibility(View.GONE);
        views.getProgressBar().setVisibility(View.VISIBLE);
    }


    /**
     * Returns false after setting the field error, so onClick never reaches the network check.
     */
    private boolean validatePhoneInput() {

        if (AppUtils.getInstance().isValidPhoneNumber(views.getPhoneEditText().getText()
                .toString())) {
            return true;
        } else {
            showPhoneError();
            return false;
        }

    }

    private void showPhoneError() {
        views.getPhoneEditText().setError(getResources()
                .getString(R.string.invalid_phone_number));

    }

    private void applyBoldFonts() {

        views.getCallButton().setTypeface(null, Typeface.BOLD);
        views.getConnectButton().setTypeface(null, Typeface.BOLD);
    }

    /**
     * A null or empty saved number clears the hint instead of filling text. Otherwise the saved
     * number is placed in the field as stored, including any prefix it carries.
     */
    private  void prefillPhoneNumber(){
        if((FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(this) == null) ||
                FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(this).isEmpty()){
                views.getPhoneEditText().setHint("");
        }else{
                views.getPhoneEditText().setText(FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(this));
        }
    }

    private void setListeners(){
        views.getBackButton().setOnClickListener(this);
        views.getCallButton().setOnClickListener(this);
        views.getConnectButton().setOnClickListener(this);
        views.getPhoneEditText().setOnTouchListener(this);
    }
}
