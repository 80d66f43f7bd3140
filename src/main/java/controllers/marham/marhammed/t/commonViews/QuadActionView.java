package controllers.marham.marhammed.t.commonViews;

import controllers.marham.marhammed.contracts.BaseView;

/**
 * Declares TripleActionView's three options plus a fourth, but independently rather than by
 * extending it.
 */
public interface QuadActionView extends BaseView {

    void showVaccinationsLoading();

    void hideVaccinations();

    void showVaccinationsRetry();

    void showVaccinations();

}
