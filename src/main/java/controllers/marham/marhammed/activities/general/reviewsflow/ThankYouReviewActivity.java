/*
 * Confirms a submitted review and picks its message by review type. "1" gives a happy face, "0" a
 * sad face, and "3" a happy face with a shorter note; any other value leaves the layout's
 * defaults. Only for "1" does it also ask Google Play for the in-app review flow. The presenter
 * reads the review type before either step. Both back and home leave for other screens, and home
 * also clears the whole task.
 */
package controllers.marham.marhammed.activities.general.reviewsflow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.listeners.SilentListener;
import controllers.marham.marhammed.presenters.ReviewTypePresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.AppointmentThanksViews;

public class ThankYouReviewActivity extends BaseActivity implements SilentListener {
    private AppointmentThanksViews binding;
    private ReviewTypePresenter presenter;

    /**
     * Filled only once requestReviewFlow succeeds, and needed to launch the flow.
     */
    private ReviewInfo reviewInfo;
    private ReviewManager reviewManager;

    private void initBinding()
    {
        this.binding = new AppointmentThanksViews(this);
        // The heading is set as soon as the views are bound, before the review type is read.
        binding.getHeadingText().setText("Review Submitted");
    }

    private void initPresenter()
    {
        this.presenter = new ReviewTypePresenter(this,this);

    }

    /**
     * reviewType must not be null, since a switch on a String throws on null. Unmatched values
     * fall through without changing the views.
     */
    private void showFeedbackMessage(String reviewType)
    {
        switch(reviewType)
        {
            case "1": {
                binding.getVisitedDoctorImage().setBackground(getResources().getDrawable(R.drawable.happy_face_svg));
                binding.getWishesText().setText("We're glad to have you served well.\nThank you for your feedback.");
                break;
            }
            case "0": {
                binding.getVisitedDoctorImage().setBackground(getResources().getDrawable(R.drawable.sad_face_svg));
                binding.getWishesText().setText("We apologize for the inconvenience caused.\nThank you for letting us know.");
                break;
            }
            case "3": {
                binding.getVisitedDoctorImage().setBackground(getResources().getDrawable(R.drawable.happy_face_svg));
                binding.getWishesText().setText("Thank you for your feedback.");
                break;
            }
        }
    }

    private void requestInAppReview() {
        reviewManager = ReviewManagerFactory.create(this);
        // requestReviewFlow runs asynchronously. A failed task is dropped without any message, so
        // the thank-you screen looks the same either way.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if(task.isSuccessful()) {
                    reviewInfo = task.getResult();
                    // The flow is launched over this activity. The success listener is empty, so
                    // the outcome changes nothing here.
                    Task<Void> flow = reviewManager.launchReviewFlow(ThankYouReviewActivity.this, reviewInfo);
                    flow.addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void result) {}
                    });
                }
            }
        });
    }

    private void setListeners()
    {
        binding.getBackButton().setOnClickListener(this);
        binding.getHomeButton().setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP closes any screens above an existing UserPanelActivity in the task, and this
        // screen then finishes itself as well.
        Intent intent = new Intent(this, UserPanelActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch(v.getId())
        {
            case R.id.backBtn:
            {
                onBackPressed();
                break;
            }
            case R.id.home_button:
            {
                // NEW_TASK together with CLEAR_TASK empties the current task before the dashboard
                // starts, so no screen from the review flow stays behind it.
                AppUtils.getInstance().startActivityWithFlag(this,DashboardRevampActivity.class,(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you_review);
        
        initBinding();
        initPresenter();
        // The review type must be read before showFeedbackMessage and the check below use it.
        presenter.readReviewType();
        setListeners();
        showFeedbackMessage(presenter.getReviewType());
        // For example, type "0" shows the sad face and stops there, with no review request.
        if(presenter.getReviewType().equals("1")) {
            requestInAppReview();
        }
    }
}
