/*
 * Callback that delivers a chosen option string and its position, together with a Context.
 */
package controllers.marham.marhammed.callbacks2;

import android.content.Context;

public interface ContextSelectionListener {

    void onSelected(Context context, String selectedOption, int position);
}
