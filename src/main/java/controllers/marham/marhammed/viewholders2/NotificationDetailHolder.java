/*
 * Gathers the views of a notification detail screen with a collapsing app bar: the notification's
 * title, time, description and image, plus the toolbar heading, back icon and a send button. The
 * constructor delegates to initViews, which looks each view up in the activity once. The getters
 * then hand out those same instances, and the holder attaches no listeners.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class NotificationDetailHolder extends BaseViews {

    private MyButton sendButton;
    private BodyText titleText;
    private BodyText timeText;
    private BodyText descriptionText;
    private MyImageView titleImage;
    private BodyText headingText;

    private AppBarLayout appBar;
    private ImageView backIcon;
    private CollapsingToolbarLayout collapsingToolbar;
    /**
     * Lookups need the activity's content view already set, or every field is left null.
     */
    public NotificationDetailHolder(BaseActivity baseActivity) {
        super(baseActivity);
        initViews(baseActivity);
    }

    /**
     * Reads the heading from toolbar_heading_textview rather than the heading_textview used by the
     * list screens, so this holder needs a layout that contains the collapsing toolbar.
     */
    private void initViews(BaseActivity baseActivity) {

        sendButton = baseActivity.findViewById(R.id.custom_notification_send_button);
        titleText = baseActivity.findViewById(R.id.custom_notification_title_text);
        timeText = baseActivity.findViewById(R.id.custom_notification_time_text);
        descriptionText= baseActivity.findViewById(R.id.custom_notification_description_text);
        titleImage = baseActivity.findViewById(R.id.custom_notification_title_image);
        backIcon = baseActivity.findViewById(R.id.back_icon);
        appBar = baseActivity.findViewById(R.id.c_app_bar_layout);
        collapsingToolbar = baseActivity.findViewById(R.id.collapsing_tool_bar);
        headingText = baseActivity.findViewById(R.id.toolbar_heading_textview);
    }

    public AppBarLayout getAppBar() {
        return appBar;
    }

    /**
     * Typed as a plain ImageView, unlike the MyImageView back buttons of the other holders.
     */
    public ImageView getBackIcon() {
        return backIcon;
    }

    public CollapsingToolbarLayout getCollapsingToolbar() {
        return collapsingToolbar;
    }

    public MyButton getSendButton() {
        return sendButton;
    }

    public MyImageView getTitleImage() {
        return titleImage;
    }

    public BodyText getDescriptionText() {
        return descriptionText;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyText getTitleText() {
        return titleText;
    }

    public BodyText getTimeText() {
        return timeText;
    }
}
