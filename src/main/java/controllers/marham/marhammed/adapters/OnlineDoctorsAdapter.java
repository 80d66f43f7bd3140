package controllers.marham.marhammed.adapters;

import android.content.Context;

import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.listeners.ItemClickListener;

import java.util.List;

/**
 * The online doctors offered after a missed call: CallMyDoctorAdapter's rows, viewType 5 being the
 * missed-call row.
 */
public class OnlineDoctorsAdapter extends CallMyDoctorAdapter {

    public OnlineDoctorsAdapter(Context context, List<DoctorInfo> doctors, ItemClickListener listener, int viewType, boolean isUrdu) {
        super(context, doctors, listener, viewType, isUrdu);
    }
}
