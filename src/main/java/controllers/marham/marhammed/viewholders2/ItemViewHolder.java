/*
 * Holds one list row's text and card for a RecyclerView, and forwards a click on either one to an
 * ItemClickListener together with the row's adapter position. The constructor looks up both views,
 * stores the listener and only then registers itself as their click listener. That order matters,
 * because setListeners dereferences the two views found by initGui.
 */
package controllers.marham.marhammed.viewholders2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView textView;
    public CardView parentCard;
    private ItemClickListener itemClickListener;

    public ItemViewHolder(View itemView, ItemClickListener itemClickListener, Context context) {

        super(itemView);
        initGui(itemView);
        initVariables(itemClickListener,context);
        setListeners();
    }

    private void initGui(View view){
        textView = view.findViewById(R.id.text);
        parentCard = view.findViewById(R.id.parent);

    }

    private void initVariables(ItemClickListener itemClickListener, Context context){
        this.itemClickListener = itemClickListener;

    }

    private void setListeners(){

        textView.setOnClickListener(this);
        parentCard.setOnClickListener(this);
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both views share this handler, so the view id tells them apart, and any other id is
        // ignored. getAbsoluteAdapterPosition returns RecyclerView.NO_POSITION when the holder is
        // not bound, and that value is passed on unchecked.
        if(id == textView.getId() || id == parentCard.getId() ){

            itemClickListener.onAdatviewItemClicked(getAbsoluteAdapterPosition(), 4);
        }

    }
}
