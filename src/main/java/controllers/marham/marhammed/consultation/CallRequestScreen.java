/*
 * Binds the views of a call-request screen once, at construction, and exposes each through a
 * getter for the activity to drive. The views fall into three containers. One holds video, one
 * holds an info message with a leave button, and one holds a call request showing the doctor's
 * name with accept and reject buttons. The class keeps no state beyond these references and does
 * no styling.
 */
package controllers.marham.marhammed.consultation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class CallRequestScreen extends BaseViews {

    /**
     * Each group is a ConstraintLayout, so a whole group can be shown or hidden through one view.
     */
    private ConstraintLayout videosContainer, infoContainer, callRequestContainer;
    private SwipeRefreshLayout swipeRefresh;
    private MyButton leaveButton, rejectCallButton, acceptCallButton;
    private BodyText infoText, drNameText;

    /**
     * Construct this only once the activity's layout is set, because these lookups are the only
     * place the fields are assigned.
     */
    public CallRequestScreen(BaseActivity activity) {
        super(activity);
        swipeRefresh = activity.findViewById(R.id.swipe_refresh_layout);
        videosContainer = activity.findViewById(R.id.videos_views_container);
        infoContainer = activity.findViewById(R.id.info_views_container);
        infoText = activity.findViewById(R.id.info_text_view);
        leaveButton = activity.findViewById(R.id.leave_button);
        callRequestContainer = activity.findViewById(R.id.call_request_views_container);
        drNameText = activity.findViewById(R.id.dr_name_text_view);
        rejectCallButton = activity.findViewById(R.id.reject_call_button);
        acceptCallButton = activity.findViewById(R.id.accept_call_button);
    }

    public MyButton getAcceptCallButton() {
        return acceptCallButton;
    }

    public MyButton getRejectCallButton() {
        return rejectCallButton;
    }

    public ConstraintLayout getCallRequestContainer() {
        return callRequestContainer;
    }

    public BodyText getDrNameText() {
        return drNameText;
    }

    public BodyText getInfoText() {
        return infoText;
    }

    public ConstraintLayout getInfoContainer() {
        return infoContainer;
    }

    public MyButton getLeaveButton() {
        return leaveButton;
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return swipeRefresh;
    }

    public ConstraintLayout getVideosContainer() {
        return videosContainer;
    }
}
