/*
 * Row holder for a RecyclerView item with one call-now button. It finds the button once, when the
 * row is created, and forwards each tap to the shared ItemClickListener.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;


public class CallNowHolder extends RecyclerView.ViewHolder {


    private BodyText callNowButton;
    private ItemClickListener itemListener;

    public CallNowHolder(View itemView, ItemClickListener itemListener) {
        super(itemView);


        this.itemListener = itemListener;
        callNowButton = itemView.findViewById(R.id.call_now_btn);
        setListeners();



    }

    private void setListeners() {

        callNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it follows later list changes. Code 10 is
                // the action code the listener receives for this button.
                itemListener.onAdatviewItemClicked(getAdapterPosition(), 10);
            }
        });
    }
}
