/*
 * Holds the views of a hospital info section found inside a given View: the about text, call and
 * map texts, a full-map link, a map container and the parent layout. The map fragment is not
 * looked up. Callers attach it through setMapFragment and read it back with getMapFragment.
 */
package controllers.marham.marhammed.hospital;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.SupportMapFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class HospitalInfoViewHolder extends BaseViews {
    private BodyText aboutText;
    private BodyText callButton;
    private BodyText mapButton;
    private BodyText showFullMapText;
    private ConstraintLayout mapContainer;
    private ConstraintLayout parentLayout;
    private SupportMapFragment mapFragment;

    public BodyText getAboutText() {
        return aboutText;
    }

    public BodyText getCallButton() {
        return callButton;
    }

    public BodyText getMapButton() {
        return mapButton;
    }

    public ConstraintLayout getMapContainer() {
        return mapContainer;
    }

    /**
     * Returns null until setMapFragment has been called, because the constructor never assigns
     * this field.
     */
    public SupportMapFragment getMapFragment() {
        return mapFragment;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public BodyText getShowFullMapText() {
        return showFullMapText;
    }

    public void setMapFragment(SupportMapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    /**
     * Lookups run against the passed view, not an activity, so the ids must be inside that view's
     * hierarchy.
     */
    public HospitalInfoViewHolder(View view) {
        super(view);
        parentLayout = view.findViewById(R.id.parent_layout);
        showFullMapText = view.findViewById(R.id.show_full_map);
        aboutText = view.findViewById(R.id.hosp_about_tv);
        callButton = view.findViewById(R.id.hosp_call_btn);
        mapButton = view.findViewById(R.id.hosp_map_btn);
        mapContainer = view.findViewById(R.id.map_container);
    }
}
