package controllers.marham.marhammed.activities.childvaccination;

import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.t.commonViews.MarkerViewTwo;
import controllers.marham.marhammed.presenters.childvaccination.DashboardPresenter;
import controllers.marham.marhammed.viewholders2.childcare.VideoPlayerHolder;

/**
 * Deprecated. The holder and presenter are created but not kept, and initViews is empty.
 */
@Deprecated
public class WelcomeActivity extends BaseActivity implements MarkerViewTwo {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        new VideoPlayerHolder(this);
       new DashboardPresenter(this, this);
        initViews();
    }

    private void initViews() {

    }


}
