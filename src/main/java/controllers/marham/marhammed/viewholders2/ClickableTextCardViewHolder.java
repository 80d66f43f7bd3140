/*
 * Makes a card of text clickable in a list and reports each tap with the row's absolute adapter
 * position and the fixed code 4. The constructor finds the views first, then stores the listener,
 * then registers this holder on both the text and the card. A tap on either view therefore reaches
 * the same onClick and produces the same callback.
 */
package controllers.marham.marhammed.viewholders2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class ClickableTextCardViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    public TextView textView;
    public CardView parentCard;
    private ItemClickListener itemListener;
    
    public ClickableTextCardViewHolder(View v, ItemClickListener itemListener,
                                       Context context) {
        super(v);
        initGui(v);
        initVariables(itemListener, context);
        setListeners();
    }

    private void initVariables(ItemClickListener itemListener, Context context) {
        this.itemListener = itemListener;
    }

    private void initGui(View v) {
        textView = v.findViewById(R.id.text);
        parentCard = v.findViewById(R.id.parent);
    }

    private void setListeners() {
        textView.setOnClickListener(this);
        parentCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == textView.getId() || id == parentCard
                .getId()) {
            // getAbsoluteAdapterPosition is the position in the whole RecyclerView adapter, and it
            // can be NO_POSITION during a pending update. It is passed on without a check.
            itemListener.onAdatviewItemClicked(
                    this.getAbsoluteAdapterPosition(),
                    4);
        }
    }

}
