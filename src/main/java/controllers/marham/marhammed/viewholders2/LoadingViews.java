package controllers.marham.marhammed.viewholders2;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds no fields; the loading GIF is looked up only as a constructor local.
 */
public class LoadingViews extends BaseViews {
    public LoadingViews(BaseActivity activity) {
        super(activity);
        GifImageView loadingGif = activity.findViewById(R.id.loading_gif);

    }
}
