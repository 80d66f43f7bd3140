/*
 * OkHttp calls authenticate when a server answers with an authentication challenge. The request is
 * retried once with a newly generated JWT as a Bearer Authorization header, and a second challenge
 * gets no retry.
 */
package controllers.marham.marhammed.apiClient;

import android.content.Context;

import controllers.marham.marhammed.utils.AppUtils;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    private String token;

    public TokenAuthenticator(Context context) {

    }


    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        long now = System.currentTimeMillis();

        // A prior response means this request was already retried, so returning null stops OkHttp
        // from retrying in a loop.
        if (response.priorResponse() != null) {
            return null;
        }

        token = AppUtils.getInstance().generateJwtToken();

        // header replaces any Authorization value the original request carried.
        return response.request().newBuilder()
                .header("Authorization", "Bearer " + token)
                .build();
    }
}
