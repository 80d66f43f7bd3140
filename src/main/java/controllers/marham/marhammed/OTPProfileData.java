/*
 * Holds one name value, exposed only through a getter.
 */
package controllers.marham.marhammed;

import androidx.annotation.Keep;

@Keep
public class OTPProfileData {
    private String name;

    public String getName() {
        return name;
    }
}
