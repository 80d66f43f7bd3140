/*
 * Caches the views of a notification list screen: list, progress bar, empty-state view, central
 * retry button, list retry layout, heading, back button and document image. All are looked up once
 * from the activity. The progress bar is supplied to the base class through the getProgressBar
 * override, so a call to getProgressBar on a BaseViews reference returns this screen's bar.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class NotificationListHolder extends BaseViews {

    private MyImageView backButton;
    private BodyText headingText;
    private ImageView documentImage;
    private View noRecordView;
    private MyButton centralRetryButton;
    private View listRetryLayout;
    private RecyclerView notificationList;
    /**
     * Final, so it is assigned exactly once in the constructor and the reference never changes
     * afterwards.
     */
    private final View parentLayout;
    private ProgressBar notificationListProgressBar;

    public NotificationListHolder(BaseActivity baseActivity) {
        super(baseActivity);

        noRecordView = baseActivity.findViewById(R.id.no_record_layout);
        documentImage = baseActivity.findViewById(R.id.document_imageview);
        centralRetryButton = baseActivity.findViewById(R.id.central_retry_button);
        parentLayout = baseActivity.findViewById(R.id.parent_layout);
        listRetryLayout = baseActivity.findViewById(R.id.notification_listing_retry_layout);
        headingText = baseActivity.findViewById(R.id.heading_textview);
        notificationList = baseActivity.findViewById(R.id.notification_listing_recycler_view);
        notificationListProgressBar  = baseActivity.findViewById(R.id.notification_list_progress_bar);
        backButton = baseActivity.findViewById(R.id.backBtn);

    }

    @Override
    public ProgressBar getProgressBar() {
        return notificationListProgressBar;
    }

    /**
     * Declared to return ImageView while the field is a MyImageView, so callers see only the
     * ImageView API.
     */
    public ImageView getBackButton() {
        return backButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public ImageView getDocumentImage() {
        return documentImage;
    }

    public View getNoRecordView() {
        return noRecordView;
    }

    public RecyclerView getNotificationList() {
        return notificationList;
    }

    public View getParentLayout() {
        return parentLayout;
    }

    /**
     * The screen has two retry controls, this central button and the list retry layout, and each
     * is returned separately.
     */
    public MyButton getCentralRetryButton() {
        return centralRetryButton;
    }

    public View getListRetryLayout() {
        return listRetryLayout;
    }
}
