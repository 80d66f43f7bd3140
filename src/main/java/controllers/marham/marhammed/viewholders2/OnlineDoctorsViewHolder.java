/*
 * Row holder for a RecyclerView item with a heading text, an all-doctors text and a nested
 * RecyclerView. It finds these views once and makes both texts bold.
 */
package controllers.marham.marhammed.viewholders2;

import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class OnlineDoctorsViewHolder extends RecyclerView.ViewHolder {
    public BodyText onlineDoctorsText, allDoctorField;
    public RecyclerView callMyDoctorRecyclerView;


    public OnlineDoctorsViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        onlineDoctorsText = itemView.findViewById(R.id.online_doctors_text_view);
        // Replaces the whole typeface with the system bold default, so any font family set in the
        // layout is dropped. allDoctorField gets the same below.
        onlineDoctorsText.setTypeface(Typeface.DEFAULT_BOLD);
        callMyDoctorRecyclerView = itemView.findViewById(R.id.call_my_doctor_recycler_view);
        allDoctorField = itemView.findViewById(R.id.all_doctor_field);
        allDoctorField.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
