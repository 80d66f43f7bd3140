/*
 * Shows notifications as rows with a bold title, the message, the creation date and an image
 * loaded through Glide. The listener only reaches each NotificationViewHolder; binding reads
 * everything from the list entry at the position.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.CustomNotification;
import controllers.marham.marhammed.listeners.ValueListener;
import controllers.marham.marhammed.viewholders.NotificationViewHolder;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {

    private List<CustomNotification> notifications;
    private Context context;
    private ValueListener listener;

    public NotificationAdapter(List<CustomNotification> list, Context context, ValueListener listener) {
        this.notifications = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.repeator_single_notification_list, parent, false);
        return new NotificationViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(final NotificationViewHolder holder, final int position) {
        holder.descriptionText.setText(notifications.get(position).getMessage());
        holder.titleText.setText(notifications.get(position).getTitle());
        // Passing null keeps the view's current font family and only sets the bold style.
        holder.titleText.setTypeface(null, Typeface.BOLD);
        holder.dateText.setText(notifications.get(position).getCreatedDate());
        // A non-empty image URL loads with no placeholder. A null or empty one still goes through
        // Glide, but with the placeholder. Because Glide replaces any earlier request on the same
        // view, a recycled row then shows the placeholder rather than the previous notification's
        // image.
        if (notifications.get(position).getImage()!= null && !notifications.get(position).getImage().isEmpty()){
            Glide.with(context)
                .load(notifications.get(position).getImage()).into(holder.imageView);
        }else {

            Glide.with(context)
                    .load(notifications.get(position).getImage()).placeholder(R.drawable.dummy_placeholder).into(holder.imageView);
        }


    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

}
