/*
 * Adds one string that Gson reads from the JSON key imageURL into a field named message; both
 * getters return it.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import com.google.gson.annotations.SerializedName;

import controllers.marham.marhammed.model.ServerResponse;

public class MessageResponse extends ServerResponse {

    @SerializedName("imageURL")
    private String message;

    public String getMessageText(){
        return message;
    }

    public String getMessage3() {
        return message;
    }

}
