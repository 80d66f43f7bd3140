/*
 * Holds the views of one notification row, found once in the constructor, and forwards a tap on
 * the row's card to the shared ItemClickListener. The icon, title, body and time views are exposed
 * through getters for the caller to fill on bind. The fields are declared after the constructor,
 * which Java allows because declaration order does not affect assignment inside a constructor.
 */
package controllers.marham.marhammed.adapters.vaccinations;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private ItemClickListener listener;
    public NotificationViewHolder(@NonNull View itemView, ItemClickListener albumClickInterface) {
        super(itemView);

        parentLayout = itemView.findViewById(R.id.parent_layout);

        notificationIcon = itemView.findViewById(R.id.notification_icon);

        titleTextView = itemView.findViewById(R.id.notification_title_text_view);
        bodyTextView = itemView.findViewById(R.id.notification_body_text_view);

        timeTextView = itemView.findViewById(R.id.notification_time_text_view);

        // Only the card is registered with this handler, so every call to onClick comes from it.
        parentLayout.setOnClickListener(this);

        this.listener = albumClickInterface;

    }

    private CardView parentLayout;
    private MyImageView notificationIcon;
    private BodyText titleTextView, bodyTextView, timeTextView;

    public BodyText getBodyTextView() {
        return bodyTextView;
    }

    public MyImageView getNotificationIcon() {
        return notificationIcon;
    }

    public BodyText getTimeTextView() {
        return timeTextView;
    }

    public CardView getParentLayout() {
        return parentLayout;
    }

    public BodyText getTitleTextView() {
        return titleTextView;
    }

    @Override
    public void onClick(View view) {
        // Sends action code 2 for every tap, with no check on the view id. The position is
        // RecyclerView.NO_POSITION (-1) if the row is not bound at that moment. A null listener
        // would throw NullPointerException here.
        listener.onAdatviewItemClicked(getAdapterPosition(), 2);
    }
}
