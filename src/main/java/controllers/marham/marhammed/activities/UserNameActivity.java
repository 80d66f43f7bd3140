/*
 * Collects the user's name during account creation and submits it, together with the phone number,
 * OTP code and push token, through the presenter's verifyOtp. onCreate sets up the views,
 * presenter and input backgrounds, requests the push token and reads the launch extras. If the
 * extras already carry a name, it submits at once without waiting for input. Every click first
 * requires a network connection. Confirm checks for a non-blank trimmed name, and the terms text
 * opens a page in a custom tab. showLoading and hideLoading lock and unlock the button and input
 * while a request runs.
 */
package controllers.marham.marhammed.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.UserNamePresenter;
import controllers.marham.marhammed.UserNameView;
import controllers.marham.marhammed.UserNameViews;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

/**
 * User Name Activity
 */
public class UserNameActivity extends BaseActivity implements UserNameView {
    // MVP Components
    private UserNamePresenter registrationPresenter;
    /**
     * Created in onCreate before the presenter. The text watcher, listeners and loading methods
     * all reach their views through it.
     */
    private UserNameViews nameViewHolder;
    /**
     * Holds the last non-blank name returned by getName.
     */
    private String userName;

    /**
     * Loaded in onCreate. The text watcher swaps between this and inactiveBackground.
     */
    private Drawable activeBackground;

    private Drawable inactiveBackground;

    /**
     * Adds text watcher to name EditText to change background based on input
     */
    private void addNameTextWatcher() {
        nameViewHolder.getNameEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable changeListener) {
                // Checks the raw length before trimming, so input made only of spaces still gets
                // the active background.
                if (changeListener.length() > 0) {
                    nameViewHolder.getNameEditText().setBackground(activeBackground);
                } else {
                    nameViewHolder.getNameEditText().setBackground(inactiveBackground);
                }
            }
        });
    }

    /**
     * Sets up all click listeners
     */
    private void setListeners() {
        nameViewHolder.getConfirmButton().setOnClickListener(this);
        nameViewHolder.getNameEditText().setOnClickListener(this);
        nameViewHolder.getTermsText().setOnClickListener(this);
    }

    // ==================== UserNameView Implementation ====================

    @Override
    public void showLoading() {
        nameViewHolder.getConfirmButton().setEnabled(false);
        nameViewHolder.getNameEditText().setEnabled(false);
        nameViewHolder.getProgressBarContainer().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        nameViewHolder.getConfirmButton().setEnabled(true);
        nameViewHolder.getNameEditText().setEnabled(true);
        nameViewHolder.getProgressBarContainer().setVisibility(View.GONE);
    }

    /**
     * Trims the input and returns null when nothing is left. For example, "  ab  " returns "ab"
     * and also stores it in userName.
     */
    public String getName() {
        String name = nameViewHolder.getNameEditText().getText().toString().trim();
        return name.isEmpty() ? null : (userName = name);
    }

    // ==================== Activity Overrides ====================

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The check runs before the switch, so while offline no click works, not even the terms
        // link; the user gets a short toast instead.
        if (!AppUtils.getInstance().isNetworkAvailable(this)) {
            Toast.makeText(this, "Internet not available, please retry later", Toast.LENGTH_SHORT).show();
            return;
        }

        switch (view.getId()) {
            case R.id.terms_of_service_text:
                String uri = "https://www.clinic.example/privacy";
                AppUtils.getInstance().openCustomTab(this, uri);
                break;
            case R.id.confirm_name_button:
                // This blank check is the same one getName performs, so the name passed to
                // verifyOtp below is never null.
                if (nameViewHolder.getNameEditText().getText().toString().trim().isEmpty()) {
                    nameViewHolder.getNameEditText().setError("Invalid Name");
                } else {
                    String name = getName();
                    registrationPresenter.verifyOtp(registrationPresenter.getPhoneNumber(), registrationPresenter.getOtpCode(),
                            1, 1, FileHelper.getInstance().getFCMtoken(this), name);
                }
                break;


        }
    }

    /**
     * readIntentExtras must run before the getUserName check at the end, which decides whether to
     * submit immediately. The backgrounds must be loaded before addNameTextWatcher can apply them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_name);
        nameViewHolder = new UserNameViews(this);
        registrationPresenter = new UserNamePresenter(this, this);
        Bundle bundle = new Bundle();
        AppUtils.getInstance().sendEvent(this, "opened_create_account_screen", bundle, 2);

        activeBackground = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_blue_corners_4_transparent_background, null);

        inactiveBackground = ResourcesCompat.getDrawable(getResources(), R.drawable.grey_rounded_corners_background, null);

        registrationPresenter.requestFcmToken();

        registrationPresenter.readIntentExtras();

        addNameTextWatcher();
        setListeners();

        // Submit right away if a name is already known
        if (registrationPresenter.getUserName() != null) {
            registrationPresenter.verifyOtp(
                    registrationPresenter.getPhoneNumber(),
                    registrationPresenter.getOtpCode(),
                    1,
                    1,
                    FileHelper.getInstance().getFCMtoken(this),
                    registrationPresenter.getUserName()
            );
        }
    }
}
