/*
 * Collects the views of a video consultation screen and exposes each through a getter. These are
 * two parallel doctor cards, a countdown area, call request and new call controls, chat and report
 * containers, an internet status indicator, a swipe-refresh wrapper and a disabled overlay. Unlike
 * the other consultation screens it extends nothing, so the constructor does its lookups without
 * any superclass step. Construction has one visible side effect: it writes a string resource into
 * the heading. Beyond the view references it keeps no state; switching containers and updating
 * texts is left to callers.
 */
package controllers.marham.marhammed.consultation;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.BodyTextBold;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoCallScreen{
    /**
     * Bold text views of the countdown area, kept apart from the plain daysHoursMinsText so each
     * part can be updated on its own.
     */
    private BodyTextBold timeText,timeLeftText,leftText;
    private BodyText daysHoursMinsText;
    private ConstraintLayout disabledView;
    private CircularProgressIndicator progressIndicator;
    private BodyText heading;
    private ProgressBar miniProgressBar;
    private ConstraintLayout shareButtonContainer;
    private FrameLayout newCallViewsContainer;
    private ConstraintLayout openReportsViewsContainer,parentLayout,timerViewsContainer,chatViewsContainer;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Suffixes 1 and 2 split the views into two parallel doctor cards, each with an image, name,
     * speciality, status image and status text; callers must use the same index for every view
     * when filling one card.
     */
    private CircleImageView doctorImage1, doctorImage2;
    private BodyText doctorName1,doctorSpeciality1,doctorOnlineStatusText1, doctorName2,
            doctorSpeciality2,doctorOnlineStatusText2, instructionsText,infoText,internetStatusText;
    /**
     * The internet status image pairs with internetStatusText in the same way each doctor status
     * image pairs with its status text.
     */
    private MyImageView doctorOnlineStatusImage1,doctorOnlineStatusImage2,internetStatusImage;
    /**
     * Held as a CardView rather than a plain layout, so getCallRequestContainer also exposes
     * card-specific methods.
     */
    private CardView callRequestContainer;
    private MyButton newCallButton,endCallRequestButton,leaveButton;

    /**
     * Requires the activity to already show the layout with these ids. The heading is used
     * straight after its lookup, so if that lookup yields null, setText throws a
     * NullPointerException here rather than later.
     */
    public VideoCallScreen(BaseActivity activity) {
        //Disabled-View
        disabledView =activity.findViewById(R.id.disabled_view);

        heading =activity.findViewById(R.id.heading_textview);
        // Set once at construction, so the heading shows this resource before any caller runs; a
        // caller that writes through getHeading replaces it.
        heading.setText(R.string.video_consultation);
        shareButtonContainer=activity.findViewById(R.id.share_button_container);
        newCallViewsContainer=activity.findViewById(R.id.new_call_views_container);
        chatViewsContainer=activity.findViewById(R.id.chat_views_container);
        openReportsViewsContainer=activity.findViewById(R.id.open_reports_views_container);
        parentLayout=activity.findViewById(R.id.parent_layout);
        doctorImage1 = activity.findViewById(R.id.doctor_image_view_1);
        doctorName1 = activity.findViewById(R.id.doctor_name_text_view_1);
        doctorSpeciality1 = activity.findViewById(R.id.doctor_speciality_text_view_1);
        doctorOnlineStatusImage1 = activity.findViewById(R.id.doctor_online_status_image_view_1);
        doctorOnlineStatusText1 = activity.findViewById(R.id.doctor_online_status_text_view_1);
        doctorOnlineStatusImage2 = activity.findViewById(R.id.doctor_online_status_image_view_2);
        doctorOnlineStatusText2 = activity.findViewById(R.id.doctor_online_status_text_view_2);
        doctorSpeciality2 = activity.findViewById(R.id.doctor_speciality_text_view_2);
        doctorImage2 = activity.findViewById(R.id.doctor_image_view_2);
        doctorName2 = activity.findViewById(R.id.doctor_name_text_view_2);
        timerViewsContainer=activity.findViewById(R.id.timer_views_container);
        newCallButton=activity.findViewById(R.id.new_call_button);
        instructionsText = activity.findViewById(R.id.instructions_text_view);
        callRequestContainer = activity.findViewById(R.id.call_request_views_container);
        endCallRequestButton = activity.findViewById(R.id.end_call_request_button);
        miniProgressBar=activity.findViewById(R.id.mini_progress_bar);
        heading =activity.findViewById(R.id.heading_textview);
        timeLeftText = activity.findViewById(R.id.time_left_text_view);
        daysHoursMinsText = activity.findViewById(R.id.days_hours_mins_text_view);
        leftText = activity.findViewById(R.id.left_text_view);
        timeText = activity.findViewById(R.id.time);
        // The swipe-refresh wrapper is only stored; refresh listeners and the refreshing flag are
        // left to callers.
        swipeRefreshLayout = activity.findViewById(R.id.swipe_refresh_layout);
        infoText=activity.findViewById(R.id.info_text_view);
        leaveButton=activity.findViewById(R.id.leave_button);
        // Both the circular indicator and the mini progress bar are exposed; callers decide which
        // one is shown and when.
        progressIndicator = activity.findViewById(R.id.circular_progress_indicator);
        callRequestContainer = activity.findViewById(R.id.call_request_views_container);
        internetStatusImage = activity.findViewById(R.id.internet_connection_status_image_view);
        internetStatusText = activity.findViewById(R.id.internet_connnection_status_text_view);

    }

    /**
     * Getters return stored references and never repeat a lookup, so a caller that keeps an
     * instance across a layout change still holds the old views.
     */
    public FrameLayout getNewCallViewsContainer() {
        return newCallViewsContainer;
    }

    public ConstraintLayout getOpenReportsViewsContainer() {
        return openReportsViewsContainer;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public BodyTextBold getTimeText() {
        return timeText;
    }

    public BodyTextBold getTimeLeftText() {
        return timeLeftText;
    }

    public ConstraintLayout getTimerViewsContainer() {
        return timerViewsContainer;
    }

    public CardView getCallRequestContainer() {
        return callRequestContainer;
    }

    public ConstraintLayout getChatViewsContainer() {
        return chatViewsContainer;
    }

    public CircularProgressIndicator getProgressIndicator() {
        return progressIndicator;
    }

    public BodyText getDaysHoursMinsText() {
        return daysHoursMinsText;
    }

    /**
     * The disabled view is the first lookup in the constructor but gets no special handling;
     * covering or revealing the screen with it is up to callers.
     */
    public ConstraintLayout getDisabledView() {
        return disabledView;
    }

    public CircleImageView getDoctorImage1() {
        return doctorImage1;
    }

    public CircleImageView getDoctorImage2() {
        return doctorImage2;
    }

    public BodyText getDoctorName1() {
        return doctorName1;
    }

    public BodyText getDoctorName2() {
        return doctorName2;
    }

    public MyImageView getDoctorOnlineStatusImage1() {
        return doctorOnlineStatusImage1;
    }

    public MyImageView getDoctorOnlineStatusImage2() {
        return doctorOnlineStatusImage2;
    }

    public BodyText getDoctorOnlineStatusText1() {
        return doctorOnlineStatusText1;
    }

    public BodyText getDoctorOnlineStatusText2() {
        return doctorOnlineStatusText2;
    }

    public BodyText getDoctorSpeciality1() {
        return doctorSpeciality1;
    }

    public BodyText getDoctorSpeciality2() {
        return doctorSpeciality2;
    }

    public MyButton getEndCallRequestButton() {
        return endCallRequestButton;
    }

    public BodyText getHeading() {
        return heading;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public BodyText getInfoText() {
        return infoText;
    }

    public BodyText getInstructionsText() {
        return instructionsText;
    }

    /**
     * Paired with getInternetStatusText; callers update the two together.
     */
    public MyImageView getInternetStatusImage() {
        return internetStatusImage;
    }

    public BodyText getInternetStatusText() {
        return internetStatusText;
    }

    public MyButton getLeaveButton() {
        return leaveButton;
    }

    public BodyTextBold getLeftText() {
        return leftText;
    }

    public ProgressBar getMiniProgressBar() {
        return miniProgressBar;
    }

    /**
     * Returned alongside getEndCallRequestButton and getLeaveButton; this class attaches no
     * listeners to any of the three buttons.
     */
    public MyButton getNewCallButton() {
        return newCallButton;
    }
}
