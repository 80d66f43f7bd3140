/*
 * The states a vaccinations section can take on top of BaseView: loading, retry, shown and hidden.
 */
package controllers.marham.marhammed.t.commonViews;

import controllers.marham.marhammed.contracts.BaseView;

public interface NextVaccinationView extends BaseView {

    void showVaccinationsLoading();

    void hideVaccinations();

    void showVaccinationsRetry();

    void showVaccinations();

}
