/*
 * Shows a video player and ties it to this screen's lifecycle. The presenter reads the video id
 * from the intent before the player is asked to load it. Pause, resume and destroy are forwarded
 * to the player view, so playback follows the screen.
 */
package controllers.marham.marhammed.activities.general;

import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.contracts.PlaceholderView;
import controllers.marham.marhammed.presenters.YoutubeVideoPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.VideoHolder;

/**
 * Plays the YouTube video whose id came under "youtube video url"; the cross closes it.
 */
public class YoutubeVideoActivity extends BaseActivity implements PlaceholderView {

    private VideoHolder views;
    private YoutubeVideoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_video);
        views = new VideoHolder(this);
        presenter = new YoutubeVideoPresenter(this, this);
        // Must run before presenter.getVideoUrl() is handed to the player at the end of onCreate.
        presenter.readVideoUrl();
        views.getCloseButton().setOnClickListener(this);
        AppUtils.loadYoutubeVideo(views.getYoutubePlayer(), presenter.getVideoUrl());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.cross_button) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        views.getYoutubePlayer().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        views.getYoutubePlayer().onResume();
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy, so it goes down ahead of the activity's
        // own teardown.
        views.getYoutubePlayer().destroy();
        super.onDestroy();
    }
}
