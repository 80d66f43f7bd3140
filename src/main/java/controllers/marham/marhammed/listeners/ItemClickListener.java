package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;

/**
 * Four overloads that differ only by arguments. Every implementer must write all four, even the
 * ones it leaves empty.
 */
public interface ItemClickListener {
    void onAdatviewItemClicked(int position);
    void onAdatviewItemClicked(int position, int optionalNumber, String optionalStr);
    void onAdatviewItemClicked(int position, int optionalNumber);

    void onAdatviewItemClicked(UserMedicalData item, int position);
}
