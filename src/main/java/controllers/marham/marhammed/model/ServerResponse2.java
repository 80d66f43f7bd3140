/*
 * Has the same shape as ServerResponse plus a boolean success flag. It does not extend
 * ServerResponse, so code typed to one cannot take the other.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.util.List;

import okhttp3.internal.http2.Header;

@Keep
public class ServerResponse2 {

    /**
     * Stays 0 until setRequestCode runs.
     */
    private int requestCode;
    /**
     * Null until setHeaderList is called.
     */
    private List<Header> headerList;

    /**
     * Defaults to false, so a response whose success is never set reads as unsuccessful through
     * isSuccess.
     */
    private boolean success;
    private String return_status;
    private String message;

    public List<Header> getHeaderList() {
        return headerList;
    }

    public String getMessage() {
        return message;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getReturn_status() {
        return return_status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setHeaderList(List<Header> headerList) {
        this.headerList = headerList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setReturn_status(String return_status) {
        this.return_status = return_status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
