/*
 * Wires a phone number screen to an AccountActionsPresenter: the submit button sends the number
 * and the log-out button logs the user out. onCreate sets up the analytics instance, the presenter
 * and the views, and only then attaches the listeners. The back button is hidden, so the only
 * actions this screen offers are submit and log out.
 */
package controllers.marham.marhammed.activities.useraccount;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.appointments.PhoneNumberScreen;
import controllers.marham.marhammed.contracts.appointment.PhoneNumberView;
import controllers.marham.marhammed.presenters.booking.AccountActionsPresenter;
import controllers.marham.marhammed.utils.AppUtils;

/**
 * Collects a phone number. The presenter reads it through getPhoneNumber and marks it invalid
 * through showPhoneNumberError.
 */
public class GetPhoneNumberActivity extends BaseActivity implements PhoneNumberView, View.OnClickListener {
    private PhoneNumberScreen views;
    private AccountActionsPresenter presenter;

    private void setListeners(){
        views.getLogOutButton().setOnClickListener(this);
        views.getSubmitPhoneNumberButton().setOnClickListener(this);
    }

    @Override
    public String getPhoneNumber() {
        // The number is trimmed before the presenter sees it, so spaces around it never count
        // toward validation.
        return views.getPhoneNumberEditText().getText().toString().trim();
    }

    @Override
    public void showPhoneNumberError() {
        views.getPhoneNumberEditText().setError(getString(R.string.invalid_phone_number));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.log_out_button:
                presenter.logOut();
                break;
            case R.id.submit_phone_number_button:
                // The soft-input mode is changed through AppUtils before the presenter sends the
                // number.
                AppUtils.getInstance().setSoftInputAdjustPan(this);
                presenter.sendPhoneNumber();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_phone_number);
        // mFirebaseAnalytics is not declared here, so it comes from BaseActivity. It is assigned
        // before the presenter is built.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        presenter = new AccountActionsPresenter(this,this);
        views = new PhoneNumberScreen(this);
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the rest of the
        // header does not shift.
        views.getBackButton().setVisibility(View.INVISIBLE);
        setListeners();
    }

    @Override
    public void showSessionExpiryMessage() {
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }
}
