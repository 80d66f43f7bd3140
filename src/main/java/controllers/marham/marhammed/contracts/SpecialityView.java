package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.Speciality;

import java.util.List;

public interface SpecialityView extends BaseView {
    void showSpecialityLoading();
    void filterSpecialities(String string);
    void showNoSpecialities();
    void hideSpecialities();
    void showSpecialities(List<Speciality> specialityList);
    void clearSpecialities();
    void appendSpecialities(List<Speciality> specialities);
    void refreshSpecialities();
}
