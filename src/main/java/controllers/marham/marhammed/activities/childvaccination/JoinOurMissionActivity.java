/*
 * Plays a video in a YouTube player view and offers a button that shares the app link. The value
 * getQueryParamValue extracts from the URL that VaccinationVideoPresenter returns is handed to
 * loadYoutubeVideo. This means the presenter must exist before populateMissionText runs.
 */
package controllers.marham.marhammed.activities.childvaccination;

import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.t.commonViews.ExtendedView;
import controllers.marham.marhammed.presenters.childvaccination.VaccinationVideoPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.childcare.LessonVideoHolder;

public class JoinOurMissionActivity extends BaseActivity
        implements ExtendedView
{
    private LessonVideoHolder binding;
    private VaccinationVideoPresenter presenter;

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.lets_check_button:

                AppUtils.getInstance().shareAppLink(this);


                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_join_our_mission);


        this.binding = new LessonVideoHolder(this);
        this.presenter = new VaccinationVideoPresenter(this, this);


        // Relies on the presenter created just above for the video URL.
        populateMissionText();

        setListeners();
    }

    private void setListeners()
    {
        binding.getLetsCheckButton().setOnClickListener(this);
    }

    private void populateMissionText()
    {
        AppUtils.loadYoutubeVideo(binding.getYoutubePlayer(),
                AppUtils.getInstance().getQueryParamValue(
                        this.presenter.getVideoUrl()
                )
        );
    }
}
