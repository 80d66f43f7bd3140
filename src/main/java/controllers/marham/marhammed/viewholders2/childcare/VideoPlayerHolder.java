package controllers.marham.marhammed.viewholders2.childcare;

import android.webkit.WebView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.viewholders2.BaseViews;

/**
 * Exposes no getters, so anything callers use comes from the superclass.
 */
public class VideoPlayerHolder extends BaseViews {
    public VideoPlayerHolder(BaseActivity activity) {
        super(activity);

        WebView youtubePlayer = activity.findViewById(R.id.youtube_player);
    }
}
