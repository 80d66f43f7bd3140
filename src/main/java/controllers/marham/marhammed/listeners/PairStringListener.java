/*
 * One callback passing two strings when a speciality is selected.
 */
package controllers.marham.marhammed.listeners;

public interface PairStringListener {
    void onSpecialitySelected(String firstString, String secondString);
}
