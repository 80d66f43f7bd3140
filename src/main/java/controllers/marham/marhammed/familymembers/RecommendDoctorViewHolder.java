/*
 * Holds the views of a doctor recommendation panel: a done button, a close image, a listing layout
 * with a doctors list, a no-member layout and a progress bar. Only the done button gets a listener
 * here. The close image and the remaining views are only exposed through the getters.
 */
package controllers.marham.marhammed.familymembers;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class RecommendDoctorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    Context context;
    private final MyButton doneButton;
    private final MyImageView closeImage;
    private final ConstraintLayout listingLayout;
    private final ConstraintLayout noMemberLayout;
    private final RecyclerView doctorsRecyclerView;
    private final ProgressBar progressBar;
    public RecommendDoctorViewHolder(View itemView, Context context) {
        super(itemView);
        // The context is kept because onClick needs one to build its Toast.
        this.context = context;
        doneButton = itemView.findViewById(R.id.button_done);
        closeImage = itemView.findViewById(R.id.image_close_bottom_sheet);
        listingLayout = itemView.findViewById(R.id.listing_layout);
        noMemberLayout = itemView.findViewById(R.id.no_member_layout);
        doctorsRecyclerView = itemView.findViewById(R.id.recycler_view_fnf_recommend_my_doctors);
        progressBar = itemView.findViewById(R.id.central_progressBar);

        setListeners();
    }

    private void setListeners() {
        doneButton.setOnClickListener(this);
    }

    public MyButton getDoneButton() {
        return doneButton;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public MyImageView getCloseImage() {
        return closeImage;
    }

    public ConstraintLayout getListingLayout() {
        return listingLayout;
    }

    public ConstraintLayout getNoMemberLayout() {
        return noMemberLayout;
    }

    public RecyclerView getDoctorsRecyclerView() {
        return doctorsRecyclerView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.button_done:
                // A tap on the done button shows a short Toast whose text is this holder's
                // absolute adapter position as a string, such as "0" for the first item, or "-1"
                // (RecyclerView.NO_POSITION) when the holder is not bound to an adapter.
                Toast.makeText(context, String.valueOf(getAbsoluteAdapterPosition()), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
