/*
 * Shows one doctor card in a list and turns taps on its three action controls into
 * ItemActionListener callbacks that carry the row's position. The constructor stores the listener,
 * finds the views, then registers this holder as the click handler for the book-now button, the
 * share icon and the delete icon. onClick tells the three apart by view id. The profile picture,
 * name and speciality are only exposed through getters, for the adapter to fill.
 */
package controllers.marham.marhammed.viewholders.doctor;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.itemactions.ItemActionListener;

public class DoctorCardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final BodyText speciality;
    private final BodyText doctorName;
    private final MyImageView profilePic;
    private final ConstraintLayout bookNowButton;
    private final MyImageView shareIcon;
    private final MyImageView deleteIcon;
    ItemActionListener listener;

    public DoctorCardHolder(View itemView, Context context, ItemActionListener listener) {
        super(itemView);

        this.listener = listener;

        profilePic = itemView.findViewById(R.id.image_doctor_profile_pic);
        doctorName = itemView.findViewById(R.id.text_doctor_name);
        speciality = itemView.findViewById(R.id.text_speciality);
        bookNowButton = itemView.findViewById(R.id.button_book_now);
        shareIcon = itemView.findViewById(R.id.image_doctor_share_icon);
        deleteIcon = itemView.findViewById(R.id.image_doctor_delete_icon);

        // Must follow the findViewById calls, because each setOnClickListener needs its view
        // already resolved.
        setListeners();
    }

    private void setListeners() {
        bookNowButton.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
    }

    public MyImageView getProfilePic() {
        return profilePic;
    }

    public BodyText getDoctorName() {
        return doctorName;
    }

    public BodyText getSpeciality() {
        return speciality;
    }

    @Override
    public void onClick(View view) {
        // getAbsoluteAdapterPosition gives the position in the RecyclerView's overall adapter,
        // which differs from the local position when adapters are concatenated. It is
        // RecyclerView.NO_POSITION (-1) when the position cannot be determined, for example after
        // the item has been removed.
        switch (view.getId()){
            case R.id.button_book_now:
                listener.onBookNow(getAbsoluteAdapterPosition());
                break;
            case R.id.image_doctor_delete_icon:
                listener.onDelete(getAbsoluteAdapterPosition());
                break;
            case R.id.image_doctor_share_icon:
                listener.onShare(getAbsoluteAdapterPosition());
                break;

        }
    }
}
