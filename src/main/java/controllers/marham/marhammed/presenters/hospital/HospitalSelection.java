package controllers.marham.marhammed.presenters.hospital;

import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.fragments.hospital.SimilarHospitalsFragment;
import controllers.marham.marhammed.listeners.SimilarHospitalsMarkerListener;

/**
 * Keeps the hospital whose similar hospitals are listed, and whether one has been bound. The
 * constructor arguments are not stored.
 */
public class HospitalSelection {

    private HospitalTimings hospital;
    private boolean isSelected = false;

    public HospitalSelection(SimilarHospitalsFragment fragment, SimilarHospitalsMarkerListener callback) {
    }

    public HospitalTimings getHospital() {
        return hospital;
    }

    public void setHospital(HospitalTimings hospital) {
        this.hospital = hospital;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
