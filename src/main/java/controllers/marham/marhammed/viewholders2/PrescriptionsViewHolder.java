/*
 * Binds the views of a prescriptions list (its recycler, loading layout, empty-state container
 * with text and add button, and retry area) from a given root view. Unlike the activity-based
 * holders, every lookup searches inside itemView, so several instances can each hold their own
 * copies of views with the same ids. Fields are set once during construction through bindViews and
 * then read through getters.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;

public class PrescriptionsViewHolder extends BaseViews {

    private RecyclerView prescriptionsRecyclerView;
    private RelativeLayout progressBarLayout;
    private BodyText noRecordText;
    private BodyText keepMedicineRecordText;
    private ConstraintLayout noRecordContainer;
    private LinearLayout tryAgainLayout;
    private CardView addReportsButton;
    private MyButton retryButton;

    /**
     * Java requires the super call first, so bindViews runs only after the base class has received
     * the same itemView.
     */
    public PrescriptionsViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        prescriptionsRecyclerView = itemView.findViewById(R.id.prescriptions_recycler_view);
        keepMedicineRecordText = itemView.findViewById(R.id.keep_medicine_record_text_view);
        noRecordContainer = itemView.findViewById(R.id.no_record_found_container);
        noRecordText = itemView.findViewById(R.id.text_when_no_record_found);
        addReportsButton = itemView.findViewById(R.id.add_reports_button_when_no_record_found);
        progressBarLayout = itemView.findViewById(R.id.progress_bar_layout);
        retryButton = itemView.findViewById(R.id.central_retry_button);
        tryAgainLayout = itemView.findViewById(R.id.try_again_layout);
    }

    /**
     * The getter name differs from the field: it returns retryButton, which is bound from
     * central_retry_button.
     */
    public MyButton getCentralRetryButton() {
        return retryButton;
    }

    public CardView getAddReportsButton() {
        return addReportsButton;
    }

    public BodyText getKeepMedicineRecordText() {
        return keepMedicineRecordText;
    }

    public ConstraintLayout getNoRecordContainer() {
        return noRecordContainer;
    }

    public RecyclerView getPrescriptionsRecyclerView() {
        return prescriptionsRecyclerView;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public BodyText getNoRecordText() {
        return noRecordText;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }
}
