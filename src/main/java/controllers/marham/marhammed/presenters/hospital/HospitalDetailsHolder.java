/*
 * Keeps a hospital's timing record, the picture list taken from it and a map instance, so a
 * details screen can share them; the constructor keeps none of its arguments.
 */
package controllers.marham.marhammed.presenters.hospital;

import com.google.android.gms.maps.GoogleMap;

import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.t.hospitalViews.ExtensionHospitalView;
import controllers.marham.marhammed.fragments.hospital.AboutUsHospitalFragment;

import java.util.List;

public class HospitalDetailsHolder {

    private List<String> pictures;
    private HospitalTimings hospitalTimings;
    private GoogleMap map;

    public HospitalDetailsHolder(AboutUsHospitalFragment hospitalFragment,
                                 ExtensionHospitalView callback) {
    }

    public HospitalTimings getHospitalTimings() {
        return hospitalTimings;
    }

    /**
     * Pictures are taken from the new record only when both the record and its picture list are
     * non-null; otherwise the previous picture list stays.
     */
    public void setHospitalTimings(HospitalTimings hospitalTimings) {
        this.hospitalTimings = hospitalTimings;
        if (this.hospitalTimings != null) {
            if (hospitalTimings.getPictures() != null)
                this.pictures = this.hospitalTimings.getPictures();
        }
    }

    public GoogleMap getMap() {
        return map;
    }

    public void setMap(GoogleMap map) {
        this.map = map;
    }

}
