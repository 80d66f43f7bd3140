/*
 * Wraps a section that shows similar hospitals. It passes the given view to BaseViews, then finds
 * a nested RecyclerView and a RelativeLayout so that callers can attach an adapter or adjust the
 * layout.
 */
package controllers.marham.marhammed.hospital;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class SimilarHospitalsHolder extends BaseViews{

    private RecyclerView similarHospitalsList;
    private RelativeLayout relativeLayout;

    /**
     * Takes a View rather than an activity, so the ids are searched only inside this view's
     * hierarchy.
     */
    public SimilarHospitalsHolder(View itemView) {
        super(itemView);

        similarHospitalsList = itemView.findViewById(R.id.hosp_similar_rv);
        relativeLayout = itemView.findViewById(R.id.relativeLayout);

    }

    public RecyclerView getSimilarHospitalsList() {
        return similarHospitalsList;
    }

    public RelativeLayout getRelativeLayout() {
        return relativeLayout;
    }
}
