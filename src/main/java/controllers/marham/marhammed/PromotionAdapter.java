/*
 * RecyclerView adapter that shows Promotions as banner images. Each row inflates the banner layout
 * into a PromotionsViewholder, and each bind loads the promotion's URL into it with Glide.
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
public class PromotionAdapter extends RecyclerView.Adapter<PromotionsViewholder> {

    private Context context;
    private List<Promotions> banners;

    public PromotionAdapter(Context context, List<Promotions> banners, ItemClickListener listener) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public void onBindViewHolder(PromotionsViewholder holder, int position) {

        Promotions promotion = banners.get(position);

        // Glide drops any earlier request on the recycled ImageView, and the stored context ties
        // the load to that context's lifecycle.
        Glide.with(context)
                .load(promotion.getImage())
                .into(holder.promotionImage);
    }

    @NonNull
    @Override
    public PromotionsViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; attachToRoot is false because RecyclerView attaches
        // the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_promotiojn_banner_layout, parent, false);
        return new PromotionsViewholder(itemView);
    }
}
