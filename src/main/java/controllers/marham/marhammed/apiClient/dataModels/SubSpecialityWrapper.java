/*
 * Serializable holder whose one field Gson fills from, and writes to, the JSON key subSpeciality.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubSpecialityWrapper implements Serializable{

    @SerializedName("subSpeciality")
    private String subSpeciality;

}
