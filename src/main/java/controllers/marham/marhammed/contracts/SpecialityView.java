/*
 * Speciality search contract: show the top or all specialities, toggle the top heading, set the
 * search text, and switch between progress, content and retry states.
 */
package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.Speciality;

import java.util.List;

public interface SpecialityView extends BaseView {
    void showTopSpecialitiesHeading();
    void setSearchText(String string);
    void showSpecialitiesProgress();
    void hideTopSpecialitiesHeading();
    void showSpecialities(List<Speciality> specialityList);
    void showSpecialitiesContent();
    void showAllSpecialities(List<Speciality> specialities);
    void showSpecialitiesRetry();
}
