/*
 * Renders UserAccountSummary entries as notification rows in a RecyclerView, and turns any entry
 * whose account id is "-1" into a progress footer instead of a row. getItemViewType picks type 1
 * or 2 from that id, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills
 * only real rows: the icon comes from the address code, the three texts from the email, name and
 * status fields, and the background colour from the notes field. Clicks are handled by
 * NotificationViewHolder, which receives the ItemClickListener when it is created.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserAccountSummary;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders.EmptyViewHolder;
import controllers.marham.marhammed.adapters.vaccinations.NotificationViewHolder;

import java.util.List;

public class NotificationDeckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<UserAccountSummary> notifications;
    private ItemClickListener listener;

    public NotificationDeckAdapter(Context context, List<UserAccountSummary> notifications, ItemClickListener listener) {
        this.context = context;
        this.notifications = notifications;
        this.listener = listener;
    }

    /**
     * Picks the icon by exact string match on the address field, testing the groups in order and
     * stopping at the first match. For example, "204" falls in the second group and gets the forum
     * icon, while a code that is not listed, such as "999", reaches the final branch. The address
     * must be non-null because equals is called on it.
     */
    private void setIcon(NotificationViewHolder holder, int position) {
        if (notifications.get(position).getAddress().equals("103") || notifications.get(position).getAddress().equals("101") || notifications.get(position).getAddress().equals("102")) {
            holder.getNotificationIcon().setBackgroundResource(R.drawable.clock_icon);
        } else if (notifications.get(position).getAddress().equals("205") || notifications.get(position).getAddress().equals("203")
                || notifications.get(position).getAddress().equals("204") || notifications.get(position).getAddress().equals("206")) {
            holder.getNotificationIcon().setBackgroundResource(R.drawable.forum_vector_icon);
        } else if (notifications.get(position).getAddress().equals("301")) {
            holder.getNotificationIcon().setBackgroundResource(R.drawable.guria_blue);
        } else if (notifications.get(position).getAddress().equals("602")) {
            holder.getNotificationIcon().setBackgroundResource(R.drawable.blog_vector_icon);
        } else if (notifications.get(position).getAddress().equals("701")) {
            holder.getNotificationIcon().setBackgroundResource(R.drawable.vector_icon_video_camera_color_primary);
        } else if (notifications.get(position).getAddress().equals("702")) {
            holder.getNotificationIcon().setBackgroundResource(R.drawable.vector_icon_video_camera_color_primary);
        } else if (notifications.get(position).getAddress().equals("703")) {
            holder.getNotificationIcon().setBackgroundResource(R.drawable.vector_icon_video_camera_color_primary);
        } else if (notifications.get(position).getAddress().equals("704")) {
            holder.getNotificationIcon().setBackgroundResource(R.drawable.vector_icon_video_camera_color_primary);
        } else if (notifications.get(position).getAddress().equals("705")) {
            holder.getNotificationIcon().setBackgroundResource(R.drawable.vector_icon_video_camera_color_primary);
        } else if (notifications.get(position).getAddress().equals("706")) {
            holder.getNotificationIcon().setBackgroundResource(R.drawable.vector_icon_video_camera_color_primary);
        } else if (notifications.get(position).getAddress().equals("707")) {
            holder.getNotificationIcon().setBackgroundResource(R.drawable.vector_icon_video_camera_color_primary);
        }
        else if (notifications.get(position).getAddress().equals("1006")) {
            holder.getNotificationIcon().setBackgroundResource(R.drawable.vector_icon_video_camera_color_primary);
        }
        else if (notifications.get(position).getAddress().equals("801")) {
            holder.getNotificationIcon().setBackgroundResource(R.drawable.vector_icon_video_camera_color_primary);
        }
        else {
            // Resource id 0 removes any background, which also clears an icon left on a recycled
            // holder by an earlier bind.
            holder.getNotificationIcon().setBackgroundResource(0);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return notifications == null ? 0 : notifications.size();
    }

    @Override
    public int getItemViewType(int position) {
        // an entry with id "-1" marks the loading footer
        if (notifications.get(position).getAccountId().equals("-1"))
            return 2;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Footer rows use EmptyViewHolder and have nothing to bind, so returning here also keeps
        // the cast below from being applied to them.
        if (notifications.get(position).getAccountId().equals("-1"))
            return;

        NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
        setIcon(holder, position);
        holder.getTitleTextView().setText(notifications.get(position).getEmail());
        holder.getBodyTextView().setText(notifications.get(position).getName());
        holder.getTimeTextView().setText(notifications.get(position).getStatus());
        // Notes equal to "1" give a white background and any other value gives light grey; both
        // branches set a colour, so a recycled row never keeps the previous item's shade.
        if (notifications.get(position).getNotes().equals("1"))
            holder.getParentLayout().setBackgroundColor(AppUtils.getInstance().getColorCompat(context, R.color.white));
        else
            holder.getParentLayout().setBackgroundColor(AppUtils.getInstance().getColorCompat(context, R.color.light_grey));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // These numbers match the ones getItemViewType returns: 1 for a normal row with the
        // listener attached, and 2 for the progress footer.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.single_row_notification_deck, parent, false);
            return new NotificationViewHolder(view, listener);
        }
        if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_progress_footer, parent, false);
            return new EmptyViewHolder(view);
        }

        return null;
    }
}
