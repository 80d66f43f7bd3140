/*
 * Caches the user name and reply text views of one reply row for an adapter to fill; it adds no
 * listeners or formatting.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

public class ReplyViewHolder extends RecyclerView.ViewHolder {
    private BodyText replyView,userNameView;
    public ReplyViewHolder(View itemView) {
        super(itemView);
        userNameView=itemView.findViewById(R.id.user_name_textview);
        replyView=itemView.findViewById(R.id.reply_textview);

    }

    public BodyText getReplyView() {
        return replyView;
    }

    public BodyText getUserNameView() {
        return userNameView;
    }
}
