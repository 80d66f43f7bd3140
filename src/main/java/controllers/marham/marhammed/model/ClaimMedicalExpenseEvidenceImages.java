/*
 * Wraps one evidence image string. Only the constructor sets it and there is no setter, so it
 * stays fixed once the object is built.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ClaimMedicalExpenseEvidenceImages implements Serializable {

    private String claimMedicalEvidenceImage;

    public ClaimMedicalExpenseEvidenceImages(String claimMedicalEvidenceImage) {
        this.claimMedicalEvidenceImage = claimMedicalEvidenceImage;
    }

    public String getClaimMedicalEvidenceImage() {
        return claimMedicalEvidenceImage;
    }
}
