/*
 * Holds a result message and a success flag, exposed through getters only; because it is
 * Serializable, Java serialization can write it as a whole.
 */
package controllers.marham.marhammed.components.nps.models;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class NpsResponse implements Serializable {

    private String message;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
