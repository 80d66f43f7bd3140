/*
 * Gathers the online doctors screen's views in one place. These cover the doctor list, the
 * progress, no-record and try-again states, and a previous-doctor card with picture, name and
 * speciality. They also cover the missed-call banner and the team, note and share sections. The
 * constructor resolves every id once against the activity's current layout, and each getter
 * returns the stored reference, so the controlling activity decides which sections are visible at
 * a given time.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class OnlineDoctorsViews extends BaseViews {
    private MyImageView backButton;
    private RelativeLayout progressBarLayout;
    private ConstraintLayout noRecordFoundLayout;
    private ConstraintLayout helplineButton;
    private LinearLayout tryAgainLayout;
    private RecyclerView onlineDoctorsRecyclerView;
    private ConstraintLayout missedCallLayout;
    private ConstraintLayout parentLayout;
    private ConstraintLayout previousDoctorContainer;
    private MyImageView doctorPicture;
    private BodyText doctorName;
    private BodyText specialityField;
    private BodyText availableDoctorsText;
    private ConstraintLayout teamLayout;
    private ConstraintLayout noteMessage;
    private BodyText missedCallText;
    private ConstraintLayout shareButtonContainer;

    /**
     * Must run after the activity's content view is set, because findViewById only searches the
     * attached hierarchy; any id missing from it leaves its field null, and the getter then
     * returns null.
     */
    public OnlineDoctorsViews(BaseActivity activity) {
        super(activity);
        backButton=activity.findViewById(R.id.backBtn);
        progressBarLayout=activity.findViewById(R.id.progress_bar_layout);
        noRecordFoundLayout=activity.findViewById(R.id.updated_no_record_found);
        // The helpline button is typed as a ConstraintLayout rather than a button class, so click
        // handling is attached to the container itself.
        helplineButton=activity.findViewById(R.id.no_record_found_helpline_button);
        tryAgainLayout=activity.findViewById(R.id.try_again_layout);
        onlineDoctorsRecyclerView=activity.findViewById(R.id.online_doctors_recyclerview);
        missedCallLayout=activity.findViewById(R.id.dr_missed_your_call_layout);
        parentLayout=activity.findViewById(R.id.parent_layout);
        // The previous-doctor container and the picture, name and speciality fields are looked up
        // separately, so each can be filled or hidden on its own.
        previousDoctorContainer=activity.findViewById(R.id.previous_doctor_container);
        doctorPicture=activity.findViewById(R.id.doc_pic_imageview);
        doctorName=activity.findViewById(R.id.drName);
        specialityField=activity.findViewById(R.id.speciality_field);
        availableDoctorsText=activity.findViewById(R.id.available_doctors_text_view);
        teamLayout=activity.findViewById(R.id.team_marham_layout);
        noteMessage=activity.findViewById(R.id.note_message);
        missedCallText=activity.findViewById(R.id.missed_call_text);
        shareButtonContainer=activity.findViewById(R.id.share_button_container);
    }

    public BodyText getAvailableDoctorsText() {
        return availableDoctorsText;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    /**
     * Getter names differ from field names: getDoctorPicImage returns doctorPicture and
     * getTeamMarhamLayout returns teamLayout, so trace uses by the getter name.
     */
    public MyImageView getDoctorPicImage() {
        return doctorPicture;
    }

    public ConstraintLayout getMissedCallLayout() {
        return missedCallLayout;
    }

    public BodyText getDoctorNameText() {
        return doctorName;
    }

    public BodyText getMissedCallText() {
        return missedCallText;
    }

    public ConstraintLayout getHelplineButtonLayout() {
        return helplineButton;
    }

    public ConstraintLayout getNoteMessageLayout() {
        return noteMessage;
    }

    public RecyclerView getOnlineDoctorsRecycler() {
        return onlineDoctorsRecyclerView;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public ConstraintLayout getPreviousDoctorLayout() {
        return previousDoctorContainer;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    /**
     * The share action is also exposed as its container layout, like the helpline button.
     */
    public ConstraintLayout getShareButtonLayout() {
        return shareButtonContainer;
    }

    public BodyText getSpecialityText() {
        return specialityField;
    }

    public ConstraintLayout getTeamMarhamLayout() {
        return teamLayout;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }

    public ConstraintLayout getNoRecordFoundLayout() {
        return noRecordFoundLayout;
    }
}
