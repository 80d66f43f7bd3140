/*
 * Lab tests screen contract: tests alone or with branch names, a title, an empty state, header
 * show and hide, refresh and retry requests, and API hooks.
 */
package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.AvailablesTest;

import java.util.List;

public interface LabTestsView {
    void showEmptyTests();
    void showTestsAndBranches(List<String> branches, List<AvailablesTest> tests);
    void showTests(List<AvailablesTest> tests);
    void showNames(List<String> branches);
    void showTitle(String title);
    void hideTests();
    void onRefresh();
    void onRetry();
    void hideHeader();
    void showHeader();
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
}
