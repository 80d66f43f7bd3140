/*
 * Serializable wrapper around one file string, exposed only through getFile.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PrescriptionFiles implements Serializable {
    private String file;

    public String getFile() {
        return file;
    }
}
