package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;

/**
 * Four overloads that differ only by arguments. Every implementer must write the first three, even
 * the ones it leaves empty; the UserMedicalData one has a default.
 */
public interface ItemClickListener {
    void onAdatviewItemClicked(int position);
    void onAdatviewItemClicked(int position, int optionalNumber, String optionalStr);
    void onAdatviewItemClicked(int position, int optionalNumber);

    default void onAdatviewItemClicked(UserMedicalData item, int position) {
        ClickDispatcher.dispatchUserMedicalClick(this, item, position);
    }
}
