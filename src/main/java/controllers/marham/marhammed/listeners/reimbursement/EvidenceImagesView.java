/*
 * View contract for reimbursement evidence images: it adds to BaseView's error handling by
 * displaying the image list and exposing the gallery view.
 */
package controllers.marham.marhammed.listeners.reimbursement;

import android.view.View;

import controllers.marham.marhammed.model.ClaimMedicalExpenseEvidenceImages;
import controllers.marham.marhammed.contracts.BaseView;

import java.util.List;

public interface EvidenceImagesView extends BaseView {
    void showImages(List<ClaimMedicalExpenseEvidenceImages> evidenceImages);
    View getGalleryView();
}
