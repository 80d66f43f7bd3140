/*
 * Holds one claim's identifiers, names, image and document URLs and status in private fields that
 * the constructor sets and the getters only read; nothing in the class changes a value after
 * construction.
 */
package controllers.marham.marhammed.claims;

public class ClaimDetails {
    private String imageUrl;
    private String documentUrl;
    private String clinicName;
    private String patientName;
    private String doctorName;
    private int claimId;
    private int status;

    /**
     * Arguments arrive in a different order from the field declarations (claim id, patient,
     * doctor, clinic, image URL, document URL, status), so callers must follow this parameter
     * order, not the field order.
     */
    public ClaimDetails(int claimId,
                        String patientName,
                        String doctorName,
                        String clinicName,
                        String imageUrl,
                        String documentUrl,
                        int status,
                        int id) {
        this.claimId = claimId;
        this.patientName = patientName;
        this.doctorName = doctorName;
        this.clinicName = clinicName;
        this.imageUrl = imageUrl;
        this.documentUrl = documentUrl;
        this.status = status;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public String getClinicName() {
        return clinicName;
    }

    public String getPatientName() {
        return patientName;
    }

    public int getStatus() {
        return status;
    }

    public int getClaimId() {
        return claimId;
    }

    public String getDoctorName() {
        return doctorName;
    }
}
