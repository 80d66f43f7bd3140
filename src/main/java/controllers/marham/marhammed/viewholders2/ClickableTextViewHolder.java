/*
 * Wired the same way as ClickableTextCardViewHolder, but reports taps with the code 3 instead of
 * 4. It also exposes the text view through getTextView as well as the public field, so a shared
 * listener receives a different second argument from each of the two holders.
 */
package controllers.marham.marhammed.viewholders2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class ClickableTextViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    public TextView textView;
    public CardView parentCard;
    private ItemClickListener itemListener;
    
    public ClickableTextViewHolder(View v, ItemClickListener itemListener,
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


    public TextView getTextView() {
        return textView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both ids are read from the live views, so this check follows whatever ids the layout
        // gives R.id.text and R.id.parent. A tap on either view produces one callback with the
        // row's absolute position, which may be NO_POSITION during a pending update.
        if (id == textView.getId() || id == parentCard.getId()) {
            itemListener.onAdatviewItemClicked(this.getAbsoluteAdapterPosition(),
                    3);
        }
    }

}
