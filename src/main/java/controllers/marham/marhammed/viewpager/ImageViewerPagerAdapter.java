/*
 * Shows a swipeable set of images, one page per URL. Each page is inflated from
 * single_row_image_viewer with an image view, a close button and a spinner. instantiateItem
 * chooses how to load: a null or empty URL gets a bundled placeholder right away, and any other
 * URL is fetched with Picasso. The spinner is then hidden in the load callback, whether the load
 * succeeds or fails. The loadMode string matters only on API level R and newer; on older versions
 * every URL is loaded the basic way.
 */
package controllers.marham.marhammed.viewpager;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.utils.TouchImageView;

import java.util.List;

public class ImageViewerPagerAdapter extends PagerAdapter {

    private AppCompatActivity activity;
    private List<String> imageUrls;
    /**
     * Only the value "1" changes behaviour, adding fit and centre-crop. A null loadMode or any
     * other value loads the image without fit or crop.
     */
    private String loadMode;

    public ImageViewerPagerAdapter(AppCompatActivity activity, List<String> imageUrls, String loadMode) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.loadMode = loadMode;
    }

    @Override
    public int getCount() {
        if (imageUrls != null)
            return imageUrls.size();

        else
            return 0;
    }

    /**
     * The page key returned by instantiateItem is the row view itself, so an identity comparison
     * is enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(final ViewGroup container, int i) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View rowView = inflater.inflate(R.layout.single_row_image_viewer, container, false);

        final TouchImageView imgView = rowView.findViewById(R.id.imgDisplay);
        MyImageView closeBtn = rowView.findViewById(R.id.btnClose);

        final ProgressBar progressBar = rowView.findViewById(R.id.central_progressBar);
        // The spinner starts visible on every page, and each branch below is responsible for
        // hiding it.
        progressBar.setVisibility(View.VISIBLE);

        // A null URL and an empty one are handled alike: no network request, the spinner is
        // hidden, and the placeholder is shown with fit and centerInside. For example, the list
        // ["", url] shows the placeholder on page 0 and loads url on page 1.
        if (imageUrls.get(i) != null) {

            if (!imageUrls.get(i).isEmpty()) {

                // Mode-aware loading is gated on API level R; below it, loadMode is ignored.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                    loadImageWithMode(i,imgView,progressBar);
                }
                else
                    loadImageBasic(i,imgView,progressBar);

            } else {

                progressBar.setVisibility(View.GONE);
                RequestCreator requestCreator = Picasso.get().load(R.drawable.m_doctor_placeholder);
                requestCreator.fit();
                requestCreator.centerInside();
                requestCreator.into(imgView);
            }

        } else {
            progressBar.setVisibility(View.GONE);
            RequestCreator requestCreator = Picasso.get().load(R.drawable.m_doctor_placeholder);
            requestCreator.fit();
            requestCreator.centerInside();
            requestCreator.into(imgView);
        }

        // close button click event
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing any page ends the whole viewer activity, not just that page.
                activity.finish();
            }
        });

        // PagerAdapter expects the page to be added to the container here. The same view is
        // returned as the key that isViewFromObject checks.
        container.addView(rowView);

        return rowView;
    }

    /**
     * Every path here hides the spinner on both success and error, so it never stays up after a
     * request finishes.
     */
    private void loadImageWithMode(int i,TouchImageView imgView,ProgressBar progressBar){

        if(loadMode!=null){

            // The null check above guards this equals call. Mode "1" uses fit, which makes Picasso
            // wait until the view has been measured, then centre-crops the image to fill it.
            if(loadMode.equals("1")){

                RequestCreator requestCreator= Picasso.get().load(imageUrls.get(i));
                requestCreator.fit();
                requestCreator.centerCrop();
                requestCreator.into(imgView, new Callback() {
                    @Override
                    public void onError(Exception exception) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
            else{

                Picasso.get().load(imageUrls.get(i)).into(imgView, new Callback() {
                    @Override
                    public void onError(Exception exception) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        }
        else{
            Picasso.get().load(imageUrls.get(i)).into(imgView, new Callback() {
                @Override
                public void onError(Exception exception) {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Used below API level R: a plain load with the same spinner handling as the non-"1" branch,
     * whatever loadMode holds.
     */
    private void loadImageBasic(int i,TouchImageView imgView,ProgressBar progressBar){

        Picasso.get().load(imageUrls.get(i)).into(imgView, new Callback() {
            @Override
            public void onError(Exception exception) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // The cast assumes the row layout's root is a ConstraintLayout; any other root type would
        // make this throw ClassCastException when a page is destroyed.
        container.removeView((ConstraintLayout) object);

    }
}
