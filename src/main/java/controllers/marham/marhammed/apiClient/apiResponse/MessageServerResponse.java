package controllers.marham.marhammed.apiClient.apiResponse;

import controllers.marham.marhammed.model.ServerResponse;

public class MessageServerResponse extends ServerResponse {


    private String message;

    /**
     * message is read through getMessage2, and there is no setter.
     */
    public String getMessage2() {
        return message;
    }


}
