/*
 * Upload contract: finish with a single String, and getParentLayout returns a View.
 */
package controllers.marham.marhammed.contracts;

import android.view.View;

public interface PrescriptionUploadView extends BaseView {
    void finishWithImageUrl(String title);
    View getParentLayout();
}
