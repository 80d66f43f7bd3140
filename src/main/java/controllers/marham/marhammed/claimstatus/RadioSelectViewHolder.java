/*
 * Holds the views of a selection item: a radio group, a close icon, a heading, and progress,
 * no-record and try-again layouts. The constructor hands the item view to initViews, which looks
 * each one up once by id. Getters expose the views so callers can add the radio buttons, set the
 * heading and switch between the layouts, because the holder sets no content, visibility or
 * listeners itself.
 */
package controllers.marham.marhammed.claimstatus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class RadioSelectViewHolder extends BaseViews {

    private RadioGroup radioGroup;
    private MyImageView closeIcon;
    private RelativeLayout progressBarLayout;
    private BodyText selectPatientHeading;
    private RelativeLayout noRecordLayout;
    private LinearLayout tryAgainLayout;

    public RadioSelectViewHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }


    /**
     * Must run before any getter is used, since the fields stay null until it does; an id missing
     * from the layout leaves its field null.
     */
    private void initViews(View itemView) {
        radioGroup = itemView.findViewById(R.id.radio_group);
        closeIcon = itemView.findViewById(R.id.iv_close);
        progressBarLayout = itemView.findViewById(R.id.progress_bar_layout);
        noRecordLayout = itemView.findViewById(R.id.no_record_layout);
        tryAgainLayout = itemView.findViewById(R.id.try_again_layout);
        selectPatientHeading= itemView.findViewById(R.id.bt_select_patient_heading);
    }

    public MyImageView getCloseIcon() {
        return closeIcon;
    }

    public RelativeLayout getNoRecordLayout() {
        return noRecordLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    public BodyText getSelectPatientHeading() {
        return selectPatientHeading;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }
}
