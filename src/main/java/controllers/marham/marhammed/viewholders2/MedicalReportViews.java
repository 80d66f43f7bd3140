/*
 * Collects the medical reports screen's views from a root view. These are the reports list with
 * its heading text, a no-record container with its own message and add button, the parent layout,
 * the progress layout, and a try-again layout with a retry button. Lookups happen once in
 * initViews, called from the constructor; afterwards the class only returns the stored references.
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

public class MedicalReportViews extends BaseViews {

    private RecyclerView reportsList;
    private BodyText keepRecordText,noRecordText;

    /**
     * Two separate ConstraintLayouts found under different ids, so showing one does not hide the
     * other.
     */
    private ConstraintLayout noRecordContainer,parentLayout;
    private RelativeLayout progressLayout;
    private MyButton centralRetryButton;
    private LinearLayout tryAgainLayout;
    /**
     * Two add-report cards come from add_reports_button and
     * add_reports_button_when_no_record_found, so a click handler set on one does not cover the
     * other.
     */
    private androidx.cardview.widget.CardView  addReportsButton,addReportsButtonWhenNoRecord;

    /**
     * v must be the inflated layout holding these ids; any missing id leaves the matching getter
     * returning null.
     */
    public MedicalReportViews(View v) {
        super(v);

        initViews(v);

    }

    private void initViews(View view) {
        reportsList=view.findViewById(R.id.reports_recycler_view);
        keepRecordText=view.findViewById(R.id.keep_medicine_record_text_view);
        noRecordContainer=view.findViewById(R.id.no_record_found_container);
        noRecordText=view.findViewById(R.id.text_when_no_record_found);
        addReportsButtonWhenNoRecord=view.findViewById(R.id.add_reports_button_when_no_record_found);
        parentLayout=view.findViewById(R.id.parent_layout);
        progressLayout=view.findViewById(R.id.progress_bar_layout);
        centralRetryButton=view.findViewById(R.id.central_retry_button);
        tryAgainLayout=view.findViewById(R.id.try_again_layout);
        addReportsButton=view.findViewById(R.id.add_reports_button);
    }

    public CardView getAddReportsButton() {
        return addReportsButton;
    }

    public CardView getAddReportsButtonWhenNoRecord() {
        return addReportsButtonWhenNoRecord;
    }

    public MyButton getCentralRetryButton() {
        return centralRetryButton;
    }

    public BodyText getKeepRecordText() {
        return keepRecordText;
    }

    public ConstraintLayout getNoRecordContainer() {
        return noRecordContainer;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public RelativeLayout getProgressLayout() {
        return progressLayout;
    }

    public RecyclerView getReportsList() {
        return reportsList;
    }

    public BodyText getNoRecordText() {
        return noRecordText;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }
}
