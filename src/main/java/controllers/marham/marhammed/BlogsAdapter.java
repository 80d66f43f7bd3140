/*
 * RecyclerView adapter that shows a list of HealthBlogs as cards. onCreateViewHolder inflates the
 * card layout and hands the click listener and context to each new BlogsViewHolder.
 * onBindViewHolder loads the blog image with Glide and sets the title. The list is held by
 * reference, so its size at call time is the item count.
 */
package controllers.marham.marhammed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import controllers.marham.marhammed.listeners.ItemClickListener;

import java.util.List;

@Keep
public class BlogsAdapter extends RecyclerView.Adapter<BlogsViewHolder> {

    private final Context context;
    private final List<HealthBlogs> blogsList;
    private ItemClickListener adpaterViewItemClickedListener;

    public BlogsAdapter(Context context, List<HealthBlogs> blogsList, ItemClickListener adpaterViewItemClickedListener) {
        this.context = context;
        this.blogsList = blogsList;
        this.adpaterViewItemClickedListener = adpaterViewItemClickedListener;
    }

    @Override
    public int getItemCount() {
        return blogsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BlogsViewHolder holder, int position) {

        HealthBlogs healthBlogs = blogsList.get(position);

        // Glide cancels any earlier load into the same ImageView, so a recycled holder does not
        // end up with the previous blog's image.
        Glide.with(context)
                .load(healthBlogs.getImage())
                .into(holder.blogIcon);

        holder.blogTitle.setText(healthBlogs.getName());
    }

    @NonNull
    @Override
    public BlogsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_health_blog_card_layout, parent, false);
        return new BlogsViewHolder(view, adpaterViewItemClickedListener, context);
    }
}
