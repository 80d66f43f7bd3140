/*
 * Lists a patient's records in one of two forms, fixed when the adapter is built. Mode 1 binds
 * PatientReports rows, and any other mode binds PatientHistory prescription rows. reportMode picks
 * the row layout in onCreateViewHolder, the list counted in getItemCount and the branch in
 * onBindViewHolder. The first constructor fills only reports and the second fills only
 * prescriptions, so the mode has to agree with the constructor used. The listener and the mode are
 * also passed into every ReportViewHolder.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.PatientHistory;
import controllers.marham.marhammed.model.PatientReports;
import controllers.marham.marhammed.viewholders2.ReportViewHolder;

import java.util.List;

public class ReportHistoryAdapter extends RecyclerView.Adapter<ReportViewHolder> {
    private Context context;
    private List<PatientReports> reports;

    private List<PatientHistory> prescriptions;
    private ItemClickListener listener;
    /**
     * Compared only with 1, so any other value selects prescription mode.
     */
    private int reportMode;
    /**
     * These four strings hold the plain label and the HTML body for the diagnosis and medicines
     * lines; they are built during binding and joined before Html.fromHtml.
     */
    private String medicinesText;
    private String diagnosisText;
    private String diagnosisHtml;
    private String medicinesHtml;

    public ReportHistoryAdapter(Context context, List<PatientReports> reports, ItemClickListener listener, int reportMode) {
        this.context = context;
        this.reports = reports;
        this.listener = listener;
        this.reportMode = reportMode;
    }

    /**
     * The final int keeps this overload distinct from the first, whose list parameter erases to
     * the same List type. The mode comes from type.
     */
    public ReportHistoryAdapter(Context context, List<PatientHistory> prescriptions, ItemClickListener listener, int type, int i) {
        this.context = context;
        this.prescriptions = prescriptions;
        this.listener = listener;
        this.reportMode = type;
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        // mode 1 shows reports, any other mode shows prescriptions
        if (reportMode == 1) {

            // Report rows always show the default report icon rather than a per-report image.
            Glide.with(context).load(R.drawable.emr_reports_default_icon).into(holder.getReportImage());

            // Each report field falls back to a fixed text when null, for example "Report Title",
            // "Files Attached: 0" or "-". This means a recycled row never keeps the previous
            // report's value.
            if (reports.get(position).getTitle() != null) {
                holder.getReportTitle().setText(reports.get(position).getTitle());
            } else holder.getReportTitle().setText("Report Title");

            if (reports.get(position).getReport_images_count() != null) {
                holder.getAttachedFiles().setText("Files Attached: " + reports.get(position).getReport_images_count());
            } else holder.getAttachedFiles().setText("Files Attached: 0");

            if (reports.get(position).getPatient_name() != null) {
                holder.getPatientName().setText(reports.get(position).getPatient_name());
            } else holder.getPatientName().setText("-");

            if (reports.get(position).getDoctor_name() != null) {
                holder.getDoctorName().setText(reports.get(position).getDoctor_name());
            } else holder.getDoctorName().setText("-");

            if (reports.get(position).getFormatted_date() != null) {
                holder.getDate().setText(reports.get(position).getFormatted_date());
            } else holder.getDate().setText("-");

            // A shared count of "3" shows "3 Shares", "0" shows "0 Shares", and a null count shows
            // "-".
            if (reports.get(position).getShared_count() != null) {
                if (!reports.get(position).getShared_count().equals("0")) {
                    holder.getAttachedFilesTop().setText(reports.get(position).getShared_count() + " Shares");
                } else {
                    holder.getAttachedFilesTop().setText("0 Shares");
                }
            } else holder.getAttachedFilesTop().setText("-");

            holder.getReportTitle().setTypeface(Typeface.DEFAULT_BOLD);
    }
        else {
            holder.getDoctorName().setTypeface(Typeface.DEFAULT_BOLD);
            if (prescriptions.get(position).getDocName() != null) {
                holder.getDoctorName().setText(prescriptions.get(position).getDocName());
            } else holder.getDoctorName().setText("-");
            if (prescriptions.get(position).getPatientName() != null) {
                holder.getPatientName().setText(prescriptions.get(position).getPatientName());
            } else holder.getPatientName().setText("-");
            if (prescriptions.get(position).getSpeciality() != null) {
                holder.getSpeciality().setText(prescriptions.get(position).getSpeciality());
            } else holder.getSpeciality().setText("-");
            // Both parts are joined as "date, time". With only one part present, that part is
            // shown alone. With both null, the second branch runs and sets the null date.
            if(prescriptions.get(position).getFormattedDate() != null && prescriptions.get(position).getFormattedTime() != null) {
                holder.getDate().setText(prescriptions.get(position).getFormattedDate() + ", " + prescriptions.get(position).getFormattedTime());
            }
            else if(prescriptions.get(position).getFormattedTime() == null){
                holder.getDate().setText(prescriptions.get(position).getFormattedDate());
            }
            else if(prescriptions.get(position).getFormattedDate() == null){
                holder.getDate().setText(prescriptions.get(position).getFormattedTime());
            }
            if(prescriptions.get(position).getInstructions()!=null){
                holder.getDiagnosis().setVisibility(View.VISIBLE);
                diagnosisText="Diagnosis ";
                // The instructions are wrapped in a strong tag so that, after Html.fromHtml,
                // "Diagnosis " keeps normal weight while the instructions render bold. The
                // medicines line below uses the same scheme.
                diagnosisHtml="<strong>"+prescriptions.get(position).getInstructions()+"</font>";
            }
            else{
                holder.getDiagnosis().setVisibility(View.GONE);

            }
            if(prescriptions.get(position).getMedicines()!=null){
                holder.getMedicines().setVisibility(View.VISIBLE);

                medicinesText="Medicines ";
                medicinesHtml="<strong>"+prescriptions.get(position).getMedicines()+"</font>";
            }
            else{
                holder.getMedicines().setVisibility(View.GONE);

            }
            holder.getDiagnosis().setText(Html.fromHtml(diagnosisText + diagnosisHtml));
            holder.getMedicines().setText(Html.fromHtml(medicinesText + medicinesHtml));
            // A doctor image URL wins and is circle-cropped. Otherwise gender "male" picks the
            // male placeholder, any other non-null gender the female one, and a null gender falls
            // back to the male one.
            if (prescriptions.get(position).getDoctorImageUrl() != null) {
                Glide.with(context).load(prescriptions.get(position).getDoctorImageUrl()).apply(RequestOptions.circleCropTransform()).into(holder.getDoctorImage());
            } else if (prescriptions.get(position).getGender() != null) {
                if (prescriptions.get(position).getGender().equals("male"))
                    Glide.with(context).load(R.drawable.m_doctor_placeholder).apply(RequestOptions.circleCropTransform()).into(holder.getDoctorImage());
                else
                    Glide.with(context).load(R.drawable.f_doctor_placeholder).apply(RequestOptions.circleCropTransform()).into(holder.getDoctorImage());

            } else {
                Glide.with(context).load(R.drawable.m_doctor_placeholder).apply(RequestOptions.circleCropTransform()).into(holder.getDoctorImage());

            }

        }
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The layout depends only on reportMode, since every row in one adapter shares the same
        // mode.
        if (reportMode == 1) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.single_row_emr_report, parent, false);
        } else {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.single_row_emr_prescrription_report, parent, false);
        }
        return new ReportViewHolder(view, listener, reportMode);
    }

    @Override
    public int getItemCount() {
        // Reads the list that matches the mode, because the other list is never assigned by the
        // constructor that set this mode.
        if (reportMode == 1) {
            return reports.size();
        } else return prescriptions.size();
    }
}
