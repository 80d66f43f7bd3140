package com.beldetro.pro.uikit.retrofit;

import android.content.Context;

import com.beldetro.pro.uikit.models.ServerResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 *   DESC : THIS IS A CALLBACK THAT IS USED AS ARGUMENT IN THE APIS METHODS THAT COME FROM APICLIENT CLASS
 *   this class is used as a callback when server responds to APIs in apiclient and reports success or failure to the listener
 */

public class RetroFit2Callback<T> implements Callback {

    //......Data Members.....//
    private ServerConnectListener listener;
    /**
     * onResponse and onFailure check this flag. cancel() only sets it and does not stop the request
     * itself.
     */
    private boolean isCanceled;
    private int requestCode;
    private Context context;


    //......Constructor.....//


    public RetroFit2Callback(ServerConnectListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public RetroFit2Callback(ServerConnectListener listener, int requestCode) {
        // context is left null here, and nothing in this class reads it.
        this.listener = listener;
        this.requestCode = requestCode;
    }

    public RetroFit2Callback(ServerConnectListener listener, Context context, int requestCode) {
        this.listener = listener;
        this.context = context;
        this.requestCode = requestCode;
    }

    //.....Cancel API Call......//
    public void cancel() {
        isCanceled = true;
    }
    //......If Response is Canceled or not.....//
    public boolean isCancelled() {
        return isCanceled;
    }

    /* <-----.....ON FAILURE AND ON SUCCESS.....----->*/

    @Override
    public void onFailure(Call call, Throwable t) {
        // Skipped after cancel(), like onResponse.
        if (isCancelled()) return;
        returnErrorObject(t);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (isCancelled()) return;
        // successful response that carries a body
        if (response.isSuccessful() && response.body() != null) {
            // This cast holds only while every endpoint used with this callback returns
            // ServerResponse or a subclass. Anything else throws ClassCastException.
            ServerResponse serverResponse = (ServerResponse) response.body();
            // The constructor's requestCode, 0 if none was given, lets one listener tell its
            // requests apart.
            serverResponse.setRequestCode(requestCode);
            listener.onSuccess(serverResponse);
        } else {
            returnErrorObject(null);
        }
    }


    // <----- NETWORK ERROR MESSAGE AND RESPONSE  ----->

    private void returnErrorObject(Throwable t) {
        // Builds the failure locally. This class never calls onSessionExpiry.
        ServerResponse response = new ServerResponse();
        response.setRequestCode(requestCode);
        // Only the message depends on the cause, and the Throwable itself never reaches the
        // listener. A null t, from an unsuccessful or empty response, takes the second branch.
        if (t instanceof IOException) response.setMessage("Network Error");
        else response.setMessage("Netwrok Error");
        listener.onFailure(response);

    }
}
