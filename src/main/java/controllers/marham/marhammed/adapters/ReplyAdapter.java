/*
 * Shows replies with an author label chosen per row. It reads "Post Owner" when the reply's author
 * id equals the id given to the constructor. It shows the author's name when the reply's doctor
 * flag is "1", and "Anonymous" otherwise. Each row also shows the reply's content.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.Reply;
import controllers.marham.marhammed.viewholders.ReplyViewHolder;

import java.util.List;

public class ReplyAdapter extends RecyclerView.Adapter<ReplyViewHolder> {

    private Context context;
    private List<Reply> replies;
    private String currentUserId;

    public ReplyAdapter(Context context, List<Reply> replies, String id) {
        this.context = context;
        this.replies = replies;
        this.currentUserId = id;
    }

    @Override
    public void onBindViewHolder(ReplyViewHolder holder, int position) {

        // currentUserId must be non-null because equals is called on it. The owner check comes
        // first, so an owner whose reply is also flagged as a doctor still reads "Post Owner".
        if (currentUserId.equals(replies.get(position).getAuthorID())) {
            holder.getUserNameView().setText("Post Owner");
        } else {

            // The doctor flag must be non-null; only the exact string "1" reveals the author's
            // name.
            if (replies.get(position).getIsDoctor().equals("1")) {
                holder.getUserNameView().setText(replies.get(position).getAuthorName());
            } else {
                holder.getUserNameView().setText("Anonymous");
            }
        }

        holder.getReplyView().setText(replies.get(position).getContent());
    }

    @Override
    public ReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_row_reply, parent, false);
        return new ReplyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows no replies.
        return replies == null ? 0 : replies.size();
    }
}
