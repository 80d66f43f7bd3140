/*
 * Holds a room name, a token and a millisecond time value for a video consultation, all as
 * strings, with plain getters and setters and a toString that prints all three.
 */
package controllers.marham.marhammed.apiClient.dataModels.videoconsultation;

import androidx.annotation.Keep;

@Keep
public class Data {

    private String current_time_miliseconds;
    private String room;
    private String token;

    public String getCurrent_time_miliseconds() {
        return current_time_miliseconds;
    }

    public String getRoom() {
        return room;
    }

    public String getToken() {
        return token;
    }

    public void setCurrent_time_miliseconds(String current_time_miliseconds) {
        this.current_time_miliseconds = current_time_miliseconds;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "ClassPojo [current_time_miliseconds = " + current_time_miliseconds + ", room = " + room + ", token = " + token + "]";
    }
}
