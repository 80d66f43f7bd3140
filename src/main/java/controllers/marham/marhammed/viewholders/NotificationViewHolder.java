/*
 * Caches the views of one notification row and passes a tap on its card to the supplied listener
 * as the row's adapter position, so the adapter decides what the tap does.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ValueListener;

public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public BodyText dateText,titleText,descriptionText;
    public CardView cardView ;
    public MyImageView imageView;
    /**
     * Must be non-null, because onClick calls it without a check.
     */
    private ValueListener listener;

    public NotificationViewHolder(View itemView, ValueListener listener) {
        super(itemView);
        cardView=itemView.findViewById(R.id.notification_listing_card_view);
        imageView=itemView.findViewById(R.id.notification_list_image_view);
        titleText=itemView.findViewById(R.id.notification_list_title_text);
        dateText=itemView.findViewById(R.id.notification_list_date_text);
        descriptionText=itemView.findViewById(R.id.notification_list_description_list);
        this.listener =listener;
        setCardListener();

    }

    private void setCardListener() {
        cardView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition can be -1 (RecyclerView.NO_POSITION) if the row is being removed or
        // is not yet laid out when tapped, and that value is passed on unchanged.
        listener.onNotificationClicked(getAdapterPosition());
    }
}
