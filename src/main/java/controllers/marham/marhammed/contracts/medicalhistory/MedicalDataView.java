package controllers.marham.marhammed.contracts.medicalhistory;

/**
 * The diseases screen: the medical-history presenter's view and the diseases bottom sheet's host.
 */
public interface MedicalDataView extends controllers.marham.marhammed.views.profiling.MedicalDataView,
        controllers.marham.marhammed.contracts.MedicalDataView {
}
