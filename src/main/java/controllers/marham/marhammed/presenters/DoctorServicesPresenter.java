/*
 * Shows a doctor's services by reading the list that the starting intent carried under
 * Service.BUNDLE_KEY and handing it to the view unchanged.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.activities.doctor.DoctorServicesActivity;
import controllers.marham.marhammed.apiClient.dataModels.Service;
import controllers.marham.marhammed.contracts.ServicesView;

import java.util.ArrayList;

public class DoctorServicesPresenter {
    private Context context;
    private ServicesView view;

    public DoctorServicesPresenter(Context context,ServicesView view){
        this.context=context;
        this.view=view;
    }

    public void loadServices(){
        // No network call is made; context must be a DoctorServicesActivity, and the list is
        // whatever the caller put in the intent, possibly null.
        ArrayList<Service> services=((DoctorServicesActivity)context).getIntent().getParcelableArrayListExtra(Service.BUNDLE_KEY);
        view.showServices(services);
    }



}
