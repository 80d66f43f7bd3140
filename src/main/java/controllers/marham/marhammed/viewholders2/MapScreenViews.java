/*
 * Collects the views of a map screen: back button, heading, parent layout, done button, progress
 * layout, my-location button, a location pin image and the map fragment. The constructor lets
 * BaseViews bind the status views. bindViews then looks up the rest from the activity once, and
 * getters only return them.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.SupportMapFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class MapScreenViews extends BaseViews {
    private MyImageView backButton;
    private BodyText headingText;
    /**
     * This is the progress_bar_layout container, separate from the central progress bar that
     * BaseViews holds.
     */
    private RelativeLayout progressBarLayout;

    private SupportMapFragment mapFragment;

    private MyImageView myLocationButton;
    private MyButton doneButton;
    private ConstraintLayout parentLayout;
    private MyImageView locationPinImage;


    public MapScreenViews(BaseActivity context){
        super(context);
        bindViews(context);
    }

    /**
     * Runs after super(context), so the status views are already bound when these lookups start.
     */
    private void bindViews(BaseActivity context){
        backButton = context.findViewById(R.id.backBtn);
        headingText = context.findViewById(R.id.heading_textview);
        parentLayout = context.findViewById(R.id.parent_layout);
        doneButton = context.findViewById(R.id.done_button);
        progressBarLayout = context.findViewById(R.id.progress_bar_layout);
        // The map is a fragment, not a view, so it is found through the activity's support
        // fragment manager rather than findViewById. findFragmentById yields null if no fragment
        // is attached at map_container when this runs, and then mapFragment stays null.
        mapFragment = (SupportMapFragment)context.getSupportFragmentManager().findFragmentById(R.id.map_container);
        myLocationButton = context.findViewById(R.id.my_location_button);
        locationPinImage = context.findViewById(R.id.imgLocationPinUp);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getDoneButton() {
        return doneButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public MyImageView getLocationPinImage() {
        return locationPinImage;
    }

    public SupportMapFragment getMapFragment() {
        return mapFragment;
    }

    public MyImageView getMyLocationButton() {
        return myLocationButton;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }
}
