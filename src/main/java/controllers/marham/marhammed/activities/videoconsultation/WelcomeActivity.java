/*
 * Introductory video-consultation screen with back, continue and play-video actions. setListeners
 * registers this activity as the click handler for all three, and onClick dispatches on the view
 * id.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.SpecialitiesListActivity;
import controllers.marham.marhammed.activities.general.YoutubeVideoActivity;
import controllers.marham.marhammed.consultation.PlayVideoScreen;
import controllers.marham.marhammed.contracts.BaseView;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.Objects;

public class WelcomeActivity extends BaseActivity implements BaseView {
    private PlayVideoScreen views;

    private void setListeners() {
        views.getBackButton().setOnClickListener(this);
        views.getPlayVideoContainer().setOnClickListener(this);
        views.getContinueButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three cases fall through and do nothing.
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.continue_button:
                Bundle speciality_bundle = new Bundle();
                // listType 2 is passed to SpecialitiesListActivity. This screen then finishes, so
                // going back skips it.
                speciality_bundle.putInt("listType", 2);
                AppUtils.getInstance().startActivityWithBundle(WelcomeActivity.this, SpecialitiesListActivity.class, speciality_bundle);
                finish();
                break;
            case R.id.play_video_views_container:
                // The video URL comes from the dashboard object read through FileHelper. Only the
                // query-parameter value that getQueryParamValue extracts is passed on, under the
                // key "youtube video url".
                String url = FileHelper.getInstance().getMarhamDashboardObject(WelcomeActivity.this).getVideoConsultationVideoURL();
                Bundle bundle = new Bundle();
                // Throws NullPointerException if AppConstants.getInstance() returns null; the
                // result itself is not used. This branch does not finish, so back returns here.
                Objects.requireNonNull(AppConstants.getInstance());
                bundle.putString("youtube video url", AppUtils.getInstance().getQueryParamValue(url));
                AppUtils.getInstance().startActivityWithBundle(WelcomeActivity.this, YoutubeVideoActivity.class, bundle);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome2);
        // The view holder is built after setContentView and before setListeners, which reads its
        // three clickable views.
        views = new PlayVideoScreen(this);
        setListeners();
    }
}
