/*
 * Binds the write_message_box layout from a given View, searching only that view's subtree, and
 * exposes it through a single getter.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;

public class WriteMessageViews extends BaseViews {

    private ConstraintLayout writeMessageBox;

    public WriteMessageViews(View view) {
        super(view);
        writeMessageBox = view.findViewById(R.id.write_message_box);
    }

    public ConstraintLayout getWriteMessageBox() {
        return writeMessageBox;
    }
}
