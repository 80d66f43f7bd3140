/*
 * Lists MyDoctor entries as rows from fnf_recommend_my_doctor_item, showing each doctor's title in
 * the name view and the speciality below it. Each DoctorSelectViewHolder receives the context and
 * the MyDoctorsView listener, so row interaction is handled outside this adapter.
 */
package controllers.marham.marhammed.adapters.friendsandfamily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.model.myDoctor.MyDoctor;
import controllers.marham.marhammed.t.friendsAndFamilyViews.MyDoctorsView;
import controllers.marham.marhammed.familymembers.DoctorSelectViewHolder;

import java.util.List;

public class FnfRecommendDoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<MyDoctor> doctors;
    MyDoctorsView listener;
    public FnfRecommendDoctorAdapter(Context context, List<MyDoctor> doctors, MyDoctorsView listener){
        this.context = context;
        this.doctors = doctors;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return this.doctors == null ? 0 : this.doctors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast matches because this adapter creates only DoctorSelectViewHolder.
        DoctorSelectViewHolder doctorNameViewHolder = (DoctorSelectViewHolder) holder;
        // The model's title field fills the doctor-name view.
        doctorNameViewHolder.getDoctorNameText().setText(this.doctors.get(position).title);
        doctorNameViewHolder.getSpecialityText().setText(this.doctors.get(position).speciality);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DoctorSelectViewHolder(LayoutInflater.from(this.context).inflate(R.layout.fnf_recommend_my_doctor_item, parent, false), this.context, this.listener);
    }
}
