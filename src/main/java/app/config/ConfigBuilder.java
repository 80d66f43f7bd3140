/*
 * Creates or updates the ApiConfig on a Client from the api key and debug flag given at
 * construction, and installs a listener. applyTimestamp builds a fresh config when the client has
 * none, and then it requires a non-empty key. Otherwise it re-applies the key and the flag to the
 * existing config; in both cases it then writes the timestamp. setListener installs the listener,
 * runs applyTimestamp and finally calls client.apply().
 */
package app.config;

import android.text.TextUtils;

import app.config.listener.EventListener;

/**
 *
 * ConfigBuilder
 */
public class ConfigBuilder {
    public final Client client;
    public final String apiKey;
    public final Boolean debugMode;

    /**
     * @param client    client
     * @param apiKey    apiKey
     * @param debugMode isDebug
     */
    public ConfigBuilder(Client client, String apiKey, Boolean debugMode) {
        this.client = client;
        this.apiKey = apiKey;
        this.debugMode = debugMode;
    }

    /**
     * @param timestamp 时间戳
     */
    public final void applyTimestamp(Long timestamp) {
        if (client.getConfig() == null) {
            ApiConfig.Builder builder = new ApiConfig.Builder();
            if (TextUtils.isEmpty(apiKey)) {
                // This check applies only when building the first config; on an existing config
                // the key goes to setApiKey, which logs instead of throwing.
                throw new NullPointerException("Api key cannot be null");
            }
            builder.apiKey = apiKey;
            // A null debugMode becomes false here.
            builder.setDebugMode(debugMode != null && debugMode);

            ApiConfig apiConfig = builder.build();
            client.config = apiConfig;
        } else {

            client.getConfig().setApiKey(apiKey);
            // A null debugMode leaves the existing flag untouched.
            if (debugMode != null) {
                client.getConfig().debugMode = debugMode;
            }
        }
        client.getConfig().timestamp = timestamp;
    }

    /**
     * @param eventListener EventListener
     */
    public void setListener(EventListener eventListener) {
        if (eventListener != null) {
            if (client.getConfig() == null) {

                // The config built here carries no key; the applyTimestamp call below then takes
                // the existing-config branch and supplies the key through setApiKey.
                ApiConfig.Builder builder = new ApiConfig.Builder();
                builder.listener = eventListener;
                ApiConfig apiConfig = builder.build();
                client.config = apiConfig;
            } else {
                client.getConfig().listener = eventListener;
            }
        }
        // Passes the config's own timestamp back, so the timestamp is unchanged while the key and
        // debug flag are re-applied; with a null listener and no config, this builds one and needs
        // a non-empty key.
        applyTimestamp(client.getConfig() != null ? client.getConfig().timestamp : null);
        // Runs only after the config is in place.
        client.apply();
    }


}
