/*
 * Holds a close button and a WebView, both found once in the activity by id. The caller loads
 * content into the WebView and wires the close button through the getters.
 */
package controllers.marham.marhammed.viewholders2;

import android.webkit.WebView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.MyImageView;

public class VideoHolder extends BaseViews {


    private MyImageView closeButton;
    private WebView youtubePlayer;

    public VideoHolder(BaseActivity baseActivity) {

        super(baseActivity);
        closeButton = baseActivity.findViewById(R.id.cross_button);
        youtubePlayer = baseActivity.findViewById(R.id.youtube_player);


    }

    public MyImageView getCloseButton() {
        return closeButton;
    }

    public WebView getYoutubePlayer() {
        return youtubePlayer;
    }
}
