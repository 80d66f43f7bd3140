package com.beldetro.pro.uikit.retrofit;

import com.beldetro.pro.uikit.models.ServerResponse;

/*
 *   DESC : THIS INTERFACE IS USED AS LISTENER FOR THE APIS METHODS THAT COME FROM APICLIENT CLASS
 */

public interface ServerConnectListener {

    /**
     * RetroFit2Callback calls onSuccess or onFailure, and the requestCode in the argument
     * identifies which request it was.
     */
    void onSuccess(ServerResponse customResponse);

    void onFailure(ServerResponse customResponse);

    void onSessionExpiry(ServerResponse customResponse);
}
