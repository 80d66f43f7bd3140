/*
 * Binds the views of a patient reports section from a root View passed in, rather than from a
 * BaseActivity as most screens here do. It holds the reports list, order-medicine and lab-booking
 * actions, and the loading, empty and retry layouts. Callers decide which of the loading, empty,
 * retry or list states is visible, and feed the list, through the getters.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.MyButton;

public class PatientReportsScreen extends BaseViews {
    private RecyclerView patientReportsRecyclerView;
    private ConstraintLayout patientReportsLayout;
    private CardView orderMedicineCardView;
    private MyButton orderMedicineButton,bookLabButton;
    /**
     * Two RelativeLayouts declared on one line: the progress view and the empty-result view bound
     * from no_record_layout.
     */
    private RelativeLayout progressBarLayout,noRecordLayout;
    private LinearLayout tryAgainLayout;
    private MyButton centralRetryButton;


    /**
     * View.findViewById searches this view and its descendants, so the root passed in must already
     * contain every id below; any id not found leaves its field null.
     */
    public PatientReportsScreen(View act) {
        super(act);
        bindViews(act);
    }

    private void bindViews(View act) {
        patientReportsRecyclerView= act.findViewById(R.id.patient_reports_recycler_view);
        patientReportsLayout= act.findViewById(R.id.patient_reports_layout);
        orderMedicineCardView= act.findViewById(R.id.order_medicine_card_view);
        orderMedicineButton= act.findViewById(R.id.order_medicine_button);
        bookLabButton= act.findViewById(R.id.book_lab_button);
        progressBarLayout= act.findViewById(R.id.progress_bar_layout);
        noRecordLayout = act.findViewById(R.id.no_record_layout);
        tryAgainLayout = act.findViewById(R.id.try_again_layout);
        centralRetryButton = act.findViewById(R.id.central_retry_button);

    }

    public MyButton getBookLabButton() {
        return bookLabButton;
    }

    public MyButton getCentralRetryButton() {
        return centralRetryButton;
    }

    /**
     * The getter name differs from the field; it returns noRecordLayout, the view bound from
     * no_record_layout.
     */
    public RelativeLayout getReportsNoRecordLayout() {
        return noRecordLayout;
    }

    public MyButton getOrderMedicineButton() {
        return orderMedicineButton;
    }

    public CardView getOrderMedicineCardView() {
        return orderMedicineCardView;
    }

    public RecyclerView getPatientReportsRecyclerView() {
        return patientReportsRecyclerView;
    }

    public ConstraintLayout getPatientReportsLayout() {
        return patientReportsLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }
}
