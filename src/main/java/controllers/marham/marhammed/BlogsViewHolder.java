/*
 * Holds the views of one blog card and turns taps on the card into listener callbacks. The
 * constructor looks up the views, stores the listener and context, registers itself as click
 * handler and applies the semibold font, in that order.
 */
package controllers.marham.marhammed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.listeners.ItemClickListener;

@Keep
public class BlogsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemClickListener listener;
    private Context context;
    public ImageView blogIcon;
    public TextView blogTitle;
    public CardView parentLayout;
    public ConstraintLayout cl;

    public BlogsViewHolder(@NonNull View itemView, ItemClickListener adpaterViewItemClickedListener, Context context) {

        super(itemView);
        // Order matters: setListeners needs parentLayout from initGui, and setTypefaces needs the
        // context stored by initVariables.
        initGui(itemView);
        initVariables(adpaterViewItemClickedListener, context);
        setListeners();
        setTypefaces();

    }

    private void initGui(View itemView) {
        parentLayout = itemView.findViewById(R.id.single_blog_parent_layout);
        cl = itemView.findViewById(R.id.cl);
        blogTitle = itemView.findViewById(R.id.blog_title);
        blogIcon = itemView.findViewById(R.id.blog_icon);
    }

    private void initVariables(ItemClickListener adpaterViewItemClickedListener, Context context) {
        this.listener = adpaterViewItemClickedListener;
        this.context = context;
    }

    private void setListeners() {
        parentLayout.setOnClickListener(this);
    }

    private void setTypefaces() {
        // The font asset is read again each time a holder is created.
        Typeface OpenSans_Semibold = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Semibold.ttf");
        blogTitle.setTypeface(OpenSans_Semibold);
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.single_blog_parent_layout){
            // Sends the adapter position with the fixed value 6, while NewTopDoctorsViewHolder
            // sends 5 through the same method. The position can be RecyclerView.NO_POSITION when
            // the holder is no longer bound.
            listener.onAdatviewItemClicked(getAbsoluteAdapterPosition(), 6);
        }
    }
}
