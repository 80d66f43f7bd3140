package controllers.marham.marhammed.listeners;

import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.apiClient.dataModels.Faqs;

import java.util.List;

/**
 * Errors arrive as a message string rather than an exception.
 */
public interface FaqsListener {

    /**
     * @return Main layout
     */
    View getRootView();

    /**
     * Receives the Bundle that is passed in when state is restored.
     */
    void addPatientCity(Bundle outState);

    /**
     * Whenever faqs response calls back
     */
    void updateRecyclerView(List<Faqs> mDataSource);

    /**
     * Whenever loading response is failed
     */
    void setMedicineText(String errorMessage);

    /*
    These are to set views before and after calling api
     */
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();

}
