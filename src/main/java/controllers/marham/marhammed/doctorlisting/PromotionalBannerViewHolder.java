/*
 * Shows one banner image in the doctor listing; when it is tapped, asks the BundleListener to
 * navigate with an event name chosen by the banner's type.
 */
package controllers.marham.marhammed.doctorlisting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.BundleListener;

public class PromotionalBannerViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener {
    private final  MyImageView bannerImage;
    BundleListener listener;
    private String bannerType;
    public PromotionalBannerViewHolder(View itemView, BundleListener listener) {
        super(itemView);
        this.listener = listener;
        bannerImage=itemView.findViewById(R.id.image_banner);
        bannerImage.setOnClickListener(this);
    }

    public MyImageView getBannerImage() {
        return bannerImage;
    }

    /**
     * Must be called when binding, before any tap can arrive, because onClick calls
     * equalsIgnoreCase on this value.
     */
    public void setBannerType(String bannerType ) {
        this.bannerType =bannerType;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_banner:
                // Matching ignores case, so "cob_banner" also counts. Any other type does nothing,
                // and no bundle is ever passed.
                if(bannerType.equalsIgnoreCase("PROMOTIONAL_BANNER")) {
                    listener.onFragmentNavigate("dr_listing_tap_promotional_banner", null);
                }
                else if(bannerType.equalsIgnoreCase("COB_BANNER")){
                    listener.onFragmentNavigate("dr_listing_tap_cob_banner", null);
                }

                break;

        }
    }
}
