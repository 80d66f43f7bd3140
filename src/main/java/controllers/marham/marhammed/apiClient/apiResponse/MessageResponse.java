package controllers.marham.marhammed.apiClient.apiResponse;

import controllers.marham.marhammed.model.ServerResponse;

public class MessageResponse extends ServerResponse {

    private String message;

    /**
     * The getter name differs from the field; it returns message unchanged.
     */
    public String getMessageText(){
        return message;
    }

    public String getMessage3() {
        return message;
    }

}
