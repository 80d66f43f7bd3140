/*
 * Bundles several parts of one reply: a list of Days, a list of hospitals, one doctor, and three
 * slot groups typed FirstSlots, SecondSlots and ThirdSlots. Each getter returns its stored
 * reference unchanged. Nothing in this type links a slot group to a particular day or hospital, so
 * callers must match them up themselves.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.apiResponse.hospitalDayAndTimeServerResponse.Days;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.FirstSlots;
import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.apiClient.dataModels.SecondSlots;
import controllers.marham.marhammed.apiClient.dataModels.ThirdSlots;

import java.util.List;

@Keep
public class NewTimeSlotsForVariationData {
    private List<Days> days;
    private List<Hospital> hospitals;
    private DoctorInfo doctor;
    private FirstSlots firstSlots;
    private SecondSlots secondSlots;
    private ThirdSlots thirdSlots;

    public List<Days> getDays() {
        return days;
    }

    public List<Hospital> getHospitals() {
        return hospitals;
    }

    public DoctorInfo getDoctor() {
        return doctor;
    }

    public FirstSlots getFirstSlots() {
        return firstSlots;
    }

    public SecondSlots getSecondSlots() {
        return secondSlots;
    }

    public ThirdSlots getThirdSlots() {
        return thirdSlots;
    }
}
