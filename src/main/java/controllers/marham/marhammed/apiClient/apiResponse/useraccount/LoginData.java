/*
 * Wraps a single UserData value, read back through getUserData and null until assigned.
 */
package controllers.marham.marhammed.apiClient.apiResponse.useraccount;

import androidx.annotation.Keep;

@Keep
public class LoginData {
    private UserData userData;

    public UserData getUserData() {
        return userData;
    }
}
