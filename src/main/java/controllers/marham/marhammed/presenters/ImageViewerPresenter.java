/*
 * Copies the start position, the image URL list and an optional intent type from the image viewer
 * activity's intent in readIntent, and hands them back through its getters.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.activities.general.ImageViewerActivity;
import controllers.marham.marhammed.contracts.StatusView;

import java.util.List;

public class ImageViewerPresenter {

    private int position;
    private List<String> imageUrls;
    private String intentType;
    private Context context;


    /**
     * Only the context is kept, and it must be an ImageViewerActivity because readIntent casts it.
     */
    public ImageViewerPresenter(Context context, StatusView view){
        this.context = context;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getIntentType() {
        return intentType;
    }

    public int getPosition() {
        return position;
    }

    public void readIntent() {
        // The position defaults to 0 when its extra is missing, and intentType keeps its earlier
        // value when its extra is absent.
        position = ((ImageViewerActivity)context).getIntent().getIntExtra("position",0);
        imageUrls = ((ImageViewerActivity)context).getIntent().getStringArrayListExtra("imageURL");
        if(((ImageViewerActivity)context).getIntent().getStringExtra("intentType")!=null)
            intentType = ((ImageViewerActivity)context).getIntent().getStringExtra("intentType");
    }

}
