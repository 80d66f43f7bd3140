package controllers.marham.marhammed.viewholders2.childcare;

import android.webkit.WebView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class VideoPlayerHolder extends BaseViews {
    private WebView youtubePlayer;

    public VideoPlayerHolder(BaseActivity activity) {
        super(activity);

        youtubePlayer = activity.findViewById(R.id.youtube_player);
    }

    public WebView getYoutubePlayer() {
        return youtubePlayer;
    }
}
