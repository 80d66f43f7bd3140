package controllers.marham.marhammed.utils;

import android.content.Context;

import controllers.marham.marhammed.apiClient.ApiClient;

/**
 * Builds the shared API client when the application starts, so the first screen's calls find it
 * ready.
 */
public class ApiInitializer {

    public ApiInitializer(Context context) {
        ApiClient.getInstance();
    }
}
