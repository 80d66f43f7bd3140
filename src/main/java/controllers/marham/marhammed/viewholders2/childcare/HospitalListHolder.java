/*
 * Finds one recycler view inside the view passed in and returns it through a getter.
 */
package controllers.marham.marhammed.viewholders2.childcare;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class HospitalListHolder extends BaseViews {
    private RecyclerView hospitalList;

    public HospitalListHolder(View view) {
        super(view);
        // View.findViewById searches this view and its descendants and returns null if the id is
        // absent.
        hospitalList = view.findViewById(R.id.hospitalSs_recycler_view);
    }

    public RecyclerView getHospitalList() {
        return hospitalList;
    }
}
