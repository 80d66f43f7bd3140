/*
 * Base response holder. requestCode and the OkHttp header list describe the HTTP exchange, while
 * return_status and message carry the body's status and text. Subclasses such as
 * SharedDoctorsServerResponse add a data payload on top of these.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.util.List;

import okhttp3.internal.http2.Header;

@Keep
public class ServerResponse {

    /**
     * Stays 0 until setRequestCode runs, because int fields default to zero.
     */
    private int requestCode;
    private List<Header> headerList;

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
