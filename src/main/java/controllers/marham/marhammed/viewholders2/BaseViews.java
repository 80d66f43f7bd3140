/*
 * Holds three status views that screens share: the central progress bar, a retry button and a
 * no-record layout. Each is looked up once at construction, from either an activity or a view
 * root, and handed out by getters. Subclasses call a constructor via super first, so these fields
 * are bound before their own lookups run.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.MyButton;

public class BaseViews {
    private ProgressBar progressBar;
    /**
     * This field is public as well as exposed by getRetryButton, so callers can read or reassign
     * it directly.
     */
    public MyButton retryButton;
    private RelativeLayout noRecordLayout;

    public BaseViews(BaseActivity context)
    {
        progressBar = context.findViewById(R.id.central_progressBar);
        retryButton = context.findViewById(R.id.central_retry_button);
        noRecordLayout = context.findViewById(R.id.no_record_layout);
    }

    public RelativeLayout getNoRecordLayout() {
        return noRecordLayout;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public MyButton getRetryButton() {
        return retryButton;
    }
    /**
     * Runs the same three lookups, but searches within the given view and its descendants, for
     * layouts that are not an activity's content.
     */
    public BaseViews(View context)
    {
        progressBar = context.findViewById(R.id.central_progressBar);
        retryButton = context.findViewById(R.id.central_retry_button);
        noRecordLayout = context.findViewById(R.id.no_record_layout);
    }

}
