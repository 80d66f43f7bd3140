/*
 * Holds the views of one doctor card and forwards taps on the card to the shared
 * ItemClickListener. The constructor finds the views, stores the listener and context, registers
 * itself as click handler and sets the semibold font on the name. Later steps rely on earlier
 * ones.
 */
package controllers.marham.marhammed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

@Keep
public class NewTopDoctorsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemClickListener listener;
    private Context context;

    public CardView parentLayout;
    public CircleImageView doctorPictureImageView;
    public TextView doctorNameTextView;
    public TextView doctorSpecialityTextView;
    public TextView doctorExperienceTextView;
    public ImageView doctorRatingsStar;
    public TextView doctorRatingsTextView;
    public CurrencyFormatterBodyText doctorFeeTextView;

    public NewTopDoctorsViewHolder(View itemView, ItemClickListener listener, Context context) {
        super(itemView);

        // initGui must come before setListeners, and initVariables before setTypefaces, which
        // reads the stored context.
        initGui(itemView);
        initVariables(listener, context);
        setListeners();
        setTypefaces();
    }

    private void initGui(View itemView) {
        parentLayout = itemView.findViewById(R.id.parent_layout);
        doctorPictureImageView = itemView.findViewById(R.id.doctor_picture_image_view);
        doctorNameTextView = itemView.findViewById(R.id.doctor_name_textview);
        doctorSpecialityTextView = itemView.findViewById(R.id.doctor_speciality);
        doctorExperienceTextView = itemView.findViewById(R.id.doctor_experience);
        // The view with this id must really be a CurrencyFormatterBodyText, or the assignment
        // throws ClassCastException.
        doctorFeeTextView = itemView.findViewById(R.id.doctor_fee_text_view);
        doctorRatingsStar = itemView.findViewById(R.id.doctor_ratings_stars);
        doctorRatingsTextView = itemView.findViewById(R.id.doctor_ratings_text_view);
    }

    private void initVariables(ItemClickListener listener, Context context){
        this.listener = listener;
        this.context = context;
    }

    private void setListeners() {
        parentLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Only the card is registered, so every click arriving here passes this check. The
        // position goes out with the fixed value 5, while blog cards send 6; it may be
        // RecyclerView.NO_POSITION if the holder is unbound.
        if(v.getId() == parentLayout.getId()){
           this.listener.onAdatviewItemClicked(getAbsoluteAdapterPosition(), 5);
        }
    }

    private void setTypefaces(){
        Typeface OpenSans_Semibold = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Semibold.ttf");
        doctorNameTextView.setTypeface(OpenSans_Semibold);
    }
}
