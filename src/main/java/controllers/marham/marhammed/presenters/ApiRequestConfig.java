/*
 * Holds a request code, an Android Context and a PermissionSheetListener as plain mutable fields,
 * each read and written through its own getter and setter.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.contracts.requests.MarkerViewThree;
import controllers.marham.marhammed.listeners.callbacks.PermissionSheetListener;

public class ApiRequestConfig {

    private int requestCode;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private PermissionSheetListener listener;

    public PermissionSheetListener getListener() {
        return listener;
    }

    public void setListener(PermissionSheetListener listener) {
        this.listener = listener;
    }

    /**
     * The builder argument is accepted, but nothing is read from it, so the code stays 0 and the
     * context and listener stay null until their setters are called.
     */
    public ApiRequestConfig(MarkerViewThree builder) {

    }
}
