/*
 * Row holder for one report card in a RecyclerView. It finds the card's text fields and images,
 * which the adapter fills through getters, and registers itself as click listener for the card and
 * its buttons. The mode given at creation decides which of two buttons is live, prescription or
 * view-reports. The share button and the whole card respond in every mode. onClick turns the
 * tapped view into a call on the shared ItemClickListener.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class ReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private MyImageView reportImage;
    private BodyText reportTitle;
    private BodyText attachedFilesTop;
    private BodyText patientName;
    private BodyText doctorName;
    private BodyText date;
    private BodyText attachedFiles;
    private BodyText speciality;
    private BodyText diagnosis;
    private BodyText medicines;
    private MyImageView doctorImage;
    private CardView prescriptionButton;
    private CardView viewReportsButton;
    private CardView shareReportButton;
    private CardView parentCard;
    private ItemClickListener itemListener;
    /**
     * Fixed at construction. A holder cannot switch buttons when rebound, so rows needing the
     * other mode need holders created with that mode.
     */
    private int mode;

    public ReportViewHolder(View itemView, ItemClickListener itemListener, int mode) {
        super(itemView);

        // mode must be set before setListeners runs, because setListeners reads it to choose the
        // button.
        this.mode = mode;

        // parent_layout is the CardView covering the whole row; onClick matches its id to detect a
        // card tap.
        parentCard = itemView.findViewById(R.id.parent_layout);
        reportImage = itemView.findViewById(R.id.report_image_view);

        reportTitle = itemView.findViewById(R.id.report_title_field);
        attachedFilesTop = itemView.findViewById(R.id.number_of_attached_files_top_field);

        prescriptionButton = itemView.findViewById(R.id.view_prescription_button);
        patientName = itemView.findViewById(R.id.patient_name_field);

        doctorName = itemView.findViewById(R.id.doctor_name_field);

        date = itemView.findViewById(R.id.date_field);

        attachedFiles = itemView.findViewById(R.id.number_of_attached_files_field);
        viewReportsButton = itemView.findViewById(R.id.view_reports_button);
        shareReportButton = itemView.findViewById(R.id.share_report_button);

        speciality = itemView.findViewById(R.id.speciality_field);
        diagnosis = itemView.findViewById(R.id.diagnosis_field);
        medicines = itemView.findViewById(R.id.medicines_field);
        doctorImage = itemView.findViewById(R.id.doctor_image_view);

        this.itemListener = itemListener;
        setListeners();
    }

    /**
     * Mode 2 wires only view_prescription_button; any other value wires only view_reports_button.
     * The unchosen button gets no listener from this holder.
     */
    private void setListeners() {

        if (mode == 2){

            prescriptionButton.setOnClickListener(this);

        }else {
            viewReportsButton.setOnClickListener(this);
        }

        shareReportButton.setOnClickListener(this);
        parentCard.setOnClickListener(this);

    }

    public BodyText getDate() {
        return date;
    }

    public BodyText getDiagnosis() {
        return diagnosis;
    }

    public MyImageView getDoctorImage() {
        return doctorImage;
    }

    public BodyText getDoctorName() {
        return doctorName;
    }

    public BodyText getMedicines() {
        return medicines;
    }

    public BodyText getAttachedFiles() {
        return attachedFiles;
    }

    public BodyText getAttachedFilesTop() {
        return attachedFilesTop;
    }

    public BodyText getPatientName() {
        return patientName;
    }

    public MyImageView getReportImage() {
        return reportImage;
    }

    public BodyText getReportTitle() {
        return reportTitle;
    }

    public BodyText getSpeciality() {
        return speciality;
    }

    /**
     * Card taps call the single-argument form with just the position. Button taps add a code:
     * prescription 3, view reports 1, share 2. Example: share on the first row calls
     * onAdatviewItemClicked(0, 2).
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.parent_layout:
                itemListener.onAdatviewItemClicked(getAdapterPosition());
                break;
            case R.id.view_prescription_button:
                itemListener.onAdatviewItemClicked(getAdapterPosition(), 3);
                break;
            case R.id.view_reports_button:
                itemListener.onAdatviewItemClicked(getAdapterPosition(), 1);
                break;
            case R.id.share_report_button:
                itemListener.onAdatviewItemClicked(getAdapterPosition(), 2);
                break;
        }
    }
}
