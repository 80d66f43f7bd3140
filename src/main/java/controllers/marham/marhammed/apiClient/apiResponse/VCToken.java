/*
 * Holds a token string together with a time in milliseconds. Both are stored as strings, so any
 * parsing of the time is left to callers.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

@Keep
public class VCToken {
    private String current_time_miliseconds;
    private String token;

    public String getCurrent_time_miliseconds() {
        return current_time_miliseconds;
    }

    public String getToken() {
        return token;
    }

    public void setCurrent_time_miliseconds(String current_time_miliseconds) {
        this.current_time_miliseconds = current_time_miliseconds;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
