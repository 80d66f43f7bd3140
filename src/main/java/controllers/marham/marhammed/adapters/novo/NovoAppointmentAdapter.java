/*
 * Shows available appointments as rows carrying speciality, date and time, each with a left-edge
 * line whose background cycles through three colours by position. Rows are styled entirely in
 * onBindViewHolder: the line colour, the three texts and a semibold typeface for speciality and
 * time are set on every bind.
 */
package controllers.marham.marhammed.adapters.novo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.booking.AppointmentViewHolder;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FontHelper;

import java.util.ArrayList;
import java.util.List;

// This is an Adapter class for Novo Appointments
public class NovoAppointmentAdapter extends RecyclerView.Adapter<AppointmentViewHolder> {
    private Context context;
    /**
     * The empty list is replaced by the constructor argument, which must be non-null because
     * getItemCount and onBindViewHolder call it directly.
     */
    private List<DoctorInfo> appointments = new ArrayList<>();

    public NovoAppointmentAdapter(Context context, List<DoctorInfo> appointments, ItemClickListener listener) {
        this.context = context;
        this.appointments = appointments;
    }

    @Override
    public AppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.single_row_novo_available_appointment, parent, false);
        return new AppointmentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AppointmentViewHolder holder, int position) {
        DoctorInfo info = appointments.get(position);
        // position % 3 picks the colour: 0 is pink, 1 is orange and 2 is blue, so position 4 gives
        // 1 and is orange, and position 5 is blue; one branch always matches for a non-negative
        // position, so a recycled row always gets its line reset.
        if(position % 3 == 0) {
            AppUtils.getInstance().setBackgroundCompat(context, holder.getLineView(), R.drawable.draw_body_light_pink_circular_corners_left);
        }else if(position % 3 == 1) {
            AppUtils.getInstance().setBackgroundCompat(context, holder.getLineView(), R.drawable.draw_body_light_orange_circular_corners_left);
        }else if(position % 3 == 2){
            AppUtils.getInstance().setBackgroundCompat(context, holder.getLineView(), R.drawable.draw_body_light_blue_circular_corners_left);
        }

        holder.getSpeciality().setText(info.getSpeciality());
        holder.getAppointmentDate().setText(info.getDate());
        holder.getAppointmentTime().setText(info.getTime());

        holder.getSpeciality().setTypeface(FontHelper.getInstance().getOpenSansSemiboldTypeface(context));
        holder.getAppointmentTime().setTypeface(FontHelper.getInstance().getOpenSansSemiboldTypeface(context));
    }

    @Override
    public int getItemCount() {
        return appointments.size();
    }
}
