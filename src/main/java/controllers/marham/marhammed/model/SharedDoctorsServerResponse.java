/*
 * Adds a list of DoctorInfo entries to the base response's status, message, code and headers; data
 * has a getter and no setter.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;

import java.util.List;

@Keep
public class SharedDoctorsServerResponse extends ServerResponse {
    private List<DoctorInfo> data;

    public List<DoctorInfo> getData() {
        return data;
    }
}
