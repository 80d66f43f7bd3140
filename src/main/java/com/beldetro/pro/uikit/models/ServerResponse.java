/*
 * Holds the fields every server reply shares: the status and message Gson reads from the JSON
 * body, plus a request code stamped in after parsing. @Keep stops shrinking from renaming these
 * fields, which Gson matches to JSON keys by name.
 */
package com.beldetro.pro.uikit.models;

import androidx.annotation.Keep;

import java.util.List;

import okhttp3.internal.http2.Header;

@Keep
public class ServerResponse {
    /**
     * RetroFit2Callback overwrites this with its own code on both success and failure, so one
     * listener can tell which call answered.
     */
    private int requestCode;
    private List<Header> headerList;
    private String message;
    private String return_status;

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
}
