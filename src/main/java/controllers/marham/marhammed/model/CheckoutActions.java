/*
 * Holds one action record (id, type, response code and response summary) as strings with getter
 * and setter pairs, and can go through Java serialization.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CheckoutActions implements Serializable {
    private String response_summary;

    private String response_code;

    private String id;

    private String type;

    public String getResponse_summary() {
        return response_summary;
    }

    public void setResponse_summary(String response_summary) {
        this.response_summary = response_summary;
    }

    public String getResponse_code() {
        return response_code;
    }

    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Lists all four fields. response_code is kept as text, so a numeric comparison needs the
     * caller to parse it first.
     */
    @Override
    public String toString() {
        return "ClassPojo [response_summary = " + response_summary + ", response_code = " + response_code + ", id = " + id + ", type = " + type + "]";
    }
}
