/*
 * Reads a video URL from the extras of the launching YoutubeVideoActivity and keeps it for
 * getVideoUrl. readVideoUrl must run first, or getVideoUrl returns null; the PlaceholderView
 * argument is not kept.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;

import controllers.marham.marhammed.activities.general.YoutubeVideoActivity;
import controllers.marham.marhammed.contracts.PlaceholderView;
import controllers.marham.marhammed.utils.AppConstants;

public class YoutubeVideoPresenter {

    private Context context;
    private String videoUrl;

    public YoutubeVideoPresenter(Context context, PlaceholderView placeholderView) {
        this.context = context;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void readVideoUrl() {
        Bundle bundle = ((YoutubeVideoActivity) context).getIntent().getExtras();

        // The intent must have extras. A missing key gives null, and a non-String value under the
        // key throws ClassCastException.
        videoUrl = (String) bundle.get(AppConstants.getInstance().YOUTUBE_VIDEO_URL);

    }
}
