package controllers.marham.marhammed.views.profiling;

/**
 * The medical-history presenter's view: the profile MedicalDataView contract.
 */
public interface MedicalDataView extends controllers.marham.marhammed.contracts.profile.MedicalDataView {
}
