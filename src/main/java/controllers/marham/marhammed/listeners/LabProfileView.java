package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.AvailablesTest;
import controllers.marham.marhammed.model.Branches;
import controllers.marham.marhammed.model.Labs;

import java.util.List;

/**
 * Tests and branches arrive as separate lists. showLabTabs and onLabUpdated both take a Labs
 * object.
 */
public interface LabProfileView {
    void hideTests();
    void showTests(List<AvailablesTest> tests);
    void showBranches(List<Branches> branches);
    void showLabTabs(Labs labs);
    void onLabUpdated(Labs labs);
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
    void hideBranches();
}
