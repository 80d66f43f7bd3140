package controllers.marham.marhammed.listeners;

import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.apiClient.dataModels.Faqs;

import java.util.List;

public interface FaqsListener {

    /**
     * @return Main layout
     */
    View getRootView();

    /**
     * Adds the patient's city to the given Bundle.
     */
    void addPatientCity(Bundle outState);

    /**
     * Whenever faqs response calls back
     */
    void updateRecyclerView(List<Faqs> mDataSource);

    /**
     * Shows the medicine description in the medicine field.
     */
    void setMedicineText(String errorMessage);

    /*
    These are to set views before and after calling api
     */
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();

}
