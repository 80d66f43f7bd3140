/*
 * Holds the banner ImageView of one promotion row, found once by id so PromotionAdapter can load
 * into it on every bind.
 */
package controllers.marham.marhammed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

@Keep
public class PromotionsViewholder extends RecyclerView.ViewHolder {

    ImageView promotionImage;

    public PromotionsViewholder(View itemView) {
        super(itemView);

        promotionImage = itemView.findViewById(R.id.promotion_banner);
    }
}
