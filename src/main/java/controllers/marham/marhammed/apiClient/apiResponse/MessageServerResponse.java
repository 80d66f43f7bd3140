package controllers.marham.marhammed.apiClient.apiResponse;

import controllers.marham.marhammed.model.ServerResponse;

public class MessageServerResponse extends ServerResponse {


    /**
     * The server's message, which ServerResponse already reads; there is no setter.
     */
    public String getServerMessage() {
        return getMessage();
    }


}
