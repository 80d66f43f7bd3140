/*
 * Looks up a web view and a button through the given activity when built, and hands both out
 * through getters, holding no other state.
 */
package controllers.marham.marhammed.viewholders2.childcare;

import android.webkit.WebView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class LessonVideoHolder extends BaseViews {
    private WebView youtubePlayer;
    private MyButton letsCheckButton;

    public LessonVideoHolder(BaseActivity activity) {
        super(activity);
        letsCheckButton = activity.findViewById(R.id.lets_check_button);
        // The web view is returned unconfigured; this class loads no content and applies no
        // settings.
        youtubePlayer = activity.findViewById(R.id.youtube_player);
    }

    public MyButton getLetsCheckButton() {
        return letsCheckButton;
    }

    public WebView getYoutubePlayer() {
        return youtubePlayer;
    }
}
