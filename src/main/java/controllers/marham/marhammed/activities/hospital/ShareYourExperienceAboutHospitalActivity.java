/*
 * Lets a user write about an experience with a hospital, optionally mark it with a heart rating,
 * and submit it through ShareExperiencePresenter. The rating has two values, 0 and 1, and the
 * presenter holds it. Each tap on the review layout reads the current value, flips it and repaints
 * the layout background, heart icon and label colour to match. The presenter pulls the written
 * text back through getExperienceText. A submit tap with blank text only shows a required-field
 * error. onActivityResult also starts a submission when request code 5 returns RESULT_OK.
 */
package controllers.marham.marhammed.activities.hospital;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.hospital.HospitalFeedbackHolder;
import controllers.marham.marhammed.presenters.hospital.ShareExperiencePresenter;
import controllers.marham.marhammed.t.hospitalViews.TextProviderView;

public class ShareYourExperienceAboutHospitalActivity extends BaseActivity implements TextProviderView {
    private HospitalFeedbackHolder shareExperienceBinding;
    private ShareExperiencePresenter shareExperiencePresenter;

    /**
     * Keeps the presenter's rating and the review layout's background colour in step, so the
     * stored value and what the user sees never drift apart.
     */
    private void applyReviewChoice(int ratingValue, int colorResId) {
        shareExperiencePresenter.setRating(ratingValue);
        shareExperienceBinding.getReviewLayout().setBackgroundColor(ContextCompat.getColor(this, colorResId));
    }

    /**
     * 1 gives a white heart and white label, 0 gives a black heart and black label; any other
     * value leaves both unchanged.
     */
    private void updateHeartIcon(int heartWhite) {
        if (heartWhite == 1) {
            shareExperienceBinding.getHeartIcon().setBackgroundResource(R.drawable.heart_icon_white);
            shareExperienceBinding.getReviewButtonText().setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (heartWhite == 0) {
            shareExperienceBinding.getHeartIcon().setBackgroundResource(R.drawable.heart_icon_black);
            shareExperienceBinding.getReviewButtonText().setTextColor(ContextCompat.getColor(this, R.color.black));
        }
    }

    /**
     * Flips the rating: a current value of 1 becomes 0 with a grey background and black heart, and
     * any other value becomes 1 with a green background and white heart, so the first tap on a
     * rating of 0 turns it green.
     */
    private void toggleReview(int rating) {
        if (rating == 1) {
            applyReviewChoice(0, R.color.grey_share_exp_screen);
            updateHeartIcon(0);
        } else {
            applyReviewChoice(1, R.color.green_share_exp_screen);
            updateHeartIcon(1);
        }
    }

    private void hideKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void setListeners() {
        shareExperienceBinding.getBackButton().setOnClickListener(this);

        shareExperienceBinding.getReviewLayout().setOnClickListener(this);

        shareExperienceBinding.getSubmitButton().setOnClickListener(this);

        shareExperienceBinding.getInfoEdit().setOnTouchListener(this);

        // setting listener so that edittext scrolls vertically instead of parent scroll view
        shareExperienceBinding.getInfoEdit().setOnTouchListener(new View.OnTouchListener() {

            // Returning false lets the EditText still handle the touch itself for cursor placement
            // and its own scrolling; only the parent's interception is switched off for the
            // gesture.
            public boolean onTouch(View v, MotionEvent event) {
                // Check if the View being touched is the from which we want to scroll
                if (v.getId() == R.id.info) {
                    // Stop the parent from intercepting touch events
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Let the parent intercept again once the touch ends
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        // Interception stays disabled for every event of the gesture until
                        // ACTION_UP hands control back to the parent scroll view.
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public String getExperienceText() {
        // Trimmed, so text made only of spaces or newlines comes back as an empty string.
        return shareExperienceBinding.getInfoEdit().getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 5 triggers submission only on RESULT_OK; a cancelled result for that code
        // does nothing.
        if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                shareExperiencePresenter.submitExperience();
            }
        }

        // Request code 0 shows the credentials error toast whatever the result code is.
        if (requestCode == 0) {
            Toast.makeText(this, "Error In Fetching User Credentials", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.review_layout:
                toggleReview(shareExperiencePresenter.getRating());
                break;

            case R.id.button_submit_feedback:
                // Blank or whitespace-only text is caught here, so the presenter is never asked to
                // submit an empty experience.
                if (shareExperienceBinding.getInfoEdit().getText().toString().trim().length() == 0) {
                    shareExperienceBinding.getInfoEdit().setError(getString(R.string.field_required));

                } else {
                    shareExperiencePresenter.submitExperience();
                }
                break;

            case R.id.backBtn:
                hideKeyboard(view);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_your_experience_about_hospital);

        setActivityView(this);
        shareExperiencePresenter = new ShareExperiencePresenter(this, this);
        this.shareExperienceBinding = new HospitalFeedbackHolder(this);

        shareExperienceBinding.getHeadingText().setText(getResources().getString(R.string.share_your_experience));

        setListeners();
        // The hospital extra is read at the end of onCreate, which still comes before any click
        // can be delivered, so the presenter has the hospital before any submit.
        shareExperiencePresenter.readHospitalExtra(this);
    }

    @Override
    public void showSessionExpiryMessage() {
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }
}
