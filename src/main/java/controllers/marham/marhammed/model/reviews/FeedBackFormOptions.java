/*
 * Groups the selectable review options into three lists: clinic or hospital, service quality and
 * doctor behaviour. Each list holds ReviewOption items.
 */
package controllers.marham.marhammed.model.reviews;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class FeedBackFormOptions {
    private List<ReviewOption> about_clinic_hospital;
    private List<ReviewOption> services_quality;
    private List<ReviewOption> doctor_behavior;

    public List<ReviewOption> getAbout_clinic_hospital(){
        return about_clinic_hospital;
    }

    public List<ReviewOption> getServices_quality(){
        return services_quality;
    }

    public List<ReviewOption> getDoctor_behavior(){
        return doctor_behavior;
    }

    public void setAbout_clinic_hospital(List<ReviewOption> about_clinic_hospital){
        this.about_clinic_hospital = about_clinic_hospital;
    }

    public void setServices_quality(List<ReviewOption> services_quality){
        this.services_quality = services_quality;
    }

    public void setDoctor_behavior(List<ReviewOption> doctor_behavior){
        this.doctor_behavior = doctor_behavior;
    }

    /**
     * Prints each list through its own toString, so an unset list appears as null, e.g. "ClassPojo
     * [about_clinic_hospital = null, ...]".
     */
    @Override
    public String toString(){
        return
                "ClassPojo [about_clinic_hospital = "+about_clinic_hospital+", services_quality = "+services_quality+", doctor_behavior = "+doctor_behavior+"]";
    }
}
