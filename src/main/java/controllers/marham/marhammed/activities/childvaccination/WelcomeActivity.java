package controllers.marham.marhammed.activities.childvaccination;

import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.t.commonViews.MarkerViewTwo;
import controllers.marham.marhammed.presenters.childvaccination.DashboardPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.childcare.VideoPlayerHolder;

/**
 * Deprecated. Plays the child vaccination video that the dashboard links to.
 */
@Deprecated
public class WelcomeActivity extends BaseActivity implements MarkerViewTwo {

    private VideoPlayerHolder binding;
    private DashboardPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        binding = new VideoPlayerHolder(this);
        presenter = new DashboardPresenter(this, this);
        initViews();
    }

    /**
     * The player gets the video id that ends the dashboard's link, not the whole link.
     */
    private void initViews() {
        AppUtils.loadYoutubeVideo(binding.getYoutubePlayer(),
                AppUtils.getInstance().getQueryParamValue(presenter.getDashboard().getChildVaccinationVideoURL()));
    }


}
