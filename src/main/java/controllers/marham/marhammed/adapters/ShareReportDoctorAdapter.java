/*
 * Lists doctors in one of two modes chosen by the viewType string. In mode "1" it uses the
 * shared-doctor row and the doctors list from the four-argument constructor. In mode "2" it uses
 * the to-be-shared row and the selectedDoctors list from the five-argument constructor. Both modes
 * fill picture, name and speciality through bindDoctor, and mode "2" also shows each doctor's
 * selection with a background and checkbox. Each constructor leaves the other list null, so an
 * instance must be used only in the mode matching the list it was given.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.viewholders2.DoctorViewHolder;

import java.util.List;

public class ShareReportDoctorAdapter extends RecyclerView.Adapter<DoctorViewHolder> {

    private ItemClickListener listener;
    private Context context;
    private List<DoctorInfo> doctors;
    private List<DoctorInfo> selectedDoctors;
    private String viewType;

    public ShareReportDoctorAdapter(Context context, List<DoctorInfo> doctors, ItemClickListener listener, String viewType) {
        this.context = context;
        this.doctors = doctors;
        this.listener = listener;
        this.viewType = viewType;
    }

    public ShareReportDoctorAdapter(Context context, List<DoctorInfo> selectedDoctors, ItemClickListener listener, String viewType, int p) {
        this.context = context;
        this.selectedDoctors = selectedDoctors;
        this.listener = listener;
        this.viewType = viewType;
    }

    @Override
    public DoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (this.viewType.equals("1"))
            view = LayoutInflater.from(context).inflate(R.layout.shared_doctor_single_row, parent, false);
        else if (this.viewType.equals("2"))
            view = LayoutInflater.from(context).inflate(R.layout.to_be_share_doctor_single_row, parent, false);
        return new DoctorViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(final DoctorViewHolder holder, final int position) {
        // The name field gets the SemiBold typeface from the app's assets on every bind.
        Typeface myfont = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Semibold.ttf");
        holder.getDoctorNameField().setTypeface(myfont);
        // Any viewType other than "1" binds from selectedDoctors, not only "2".
        if (viewType.equals("1"))
            bindDoctor(doctors,position,holder);
        else
            bindDoctor(selectedDoctors,position,holder);

    }

    /**
     * The list parameter shadows the doctors field, so one body serves whichever list the caller
     * passes. The selection block below still reads selectedDoctors directly.
     */
    private void bindDoctor(List<DoctorInfo> doctors, int position, DoctorViewHolder holder) {
        // Without a non-empty picture URL, a placeholder is chosen by gender. Exactly "male" gets
        // the male drawable, any other non-null value gets the female one, and a null gender falls
        // back to male. Every image is circle-cropped.
        if (doctors.get(position).getDocPic() != null && doctors.get(position).getDocPic().length() > 0)
            Glide.with(context).load(doctors.get(position).getDocPic()).apply(RequestOptions.circleCropTransform()).into(holder.getDoctorImage());
        else {
            if (doctors.get(position).getGender() != null) {
                if (doctors.get(position).getGender().equals("male"))
                    Glide.with(context).load(R.drawable.m_doctor_placeholder).apply(RequestOptions.circleCropTransform()).into(holder.getDoctorImage());
                else
                    Glide.with(context).load(R.drawable.f_doctor_placeholder).apply(RequestOptions.circleCropTransform()).into(holder.getDoctorImage());
            } else {
                Glide.with(context).load(R.drawable.m_doctor_placeholder).apply(RequestOptions.circleCropTransform()).into(holder.getDoctorImage());
            }
        }

        if (doctors.get(position).getDocName() != null)
            holder.getDoctorNameField().setText(doctors.get(position).getDocName());
        // When speciality is null, speciality_name is shown instead.
        if (doctors.get(position).getSpeciality() != null)
            holder.getDoctorSpecialityField().setText(doctors.get(position).getSpeciality());
        else
            holder.getDoctorSpecialityField().setText(doctors.get(position).getSpeciality_name());

        // In mode "2", the string "1" means selected and gets the highlighted card background and
        // a ticked box. Any other non-null value clears both, and a null flag changes neither.
        if (viewType.equals("2")) {
            if (selectedDoctors.get(position).getIsDoctorSelected() != null) {
                if (selectedDoctors.get(position).getIsDoctorSelected().equals("1")) {
                    holder.getDoctorLayout().setBackground(context.getResources().getDrawable(R.drawable.card_language_neutral));
                    holder.getCheckBox().setChecked(true);
                }else {
                    holder.getDoctorLayout().setBackground(null);
                    holder.getCheckBox().setChecked(false);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the same mode rule as binding: "1" counts doctors, and every other
        // value counts selectedDoctors.
        if (viewType.equals("1"))
            return doctors.size();
        else
            return selectedDoctors.size();
    }

}
