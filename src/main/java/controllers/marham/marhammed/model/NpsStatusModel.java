/*
 * Holds one boolean show flag, false unless set, read through isShow.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class NpsStatusModel {
    private boolean show;

    public boolean isShow() {
        return show;
    }
}
