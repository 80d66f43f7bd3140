/*
 * Click callbacks that report a position and a view id, with either the clicked View or a chosen
 * string value.
 */
package controllers.marham.marhammed.callbacks2;

import android.view.View;

public interface ItemClickListener {

    void onViewAction(View view, int position, int viewID);

    void onItemChosen(int position, int viewID, String value);
}
