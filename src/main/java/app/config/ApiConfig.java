/*
 * Holds the API settings a Client works with, copied from a Builder: key, headers, app info,
 * flags, listener and session token, plus a timestamp that ConfigBuilder writes later. The
 * constructor copies the builder fields and sends the key through setApiKey. That method stores
 * the key only when KeyValidator accepts it, and splits it at the first hyphen into prefix and
 * suffix. Fields are public, so ConfigBuilder overwrites timestamp, debugMode and listener
 * directly instead of going through setters.
 */
package app.config;

import app.config.listener.EventListener;
import app.config.util.KeyValidator;
import app.config.util.Logger;

import java.security.InvalidKeyException;
import java.util.Map;

/**
 *
 * ApiConfig
 */
public class ApiConfig {

    /**
     * apiKey
     */
    public String apiKey;
    /**
     * keySuffix
     */
    public String keySuffix;
    /**
     * keyPrefix
     */
    public String keyPrefix;
    /**
     * headers
     */
    public Map<String, String> headers;
    /**
     * appInfo
     */
    public String appInfo;
    /**
     * timestamp
     */
    public Long timestamp;
    /**
     * debugMode
     */
    public boolean debugMode;
    /**
     * crashReporting
     */
    public boolean crashReporting;
    /**
     * listener
     */
    public EventListener listener;
    /**
     * sessionToken
     */
    public String sessionToken;

    /**
     * @param builder builder
     */
    public ApiConfig(Builder builder) {
        this.headers = builder.headers;
        this.appInfo = builder.appInfo;
        // A null key skips validation entirely, leaving apiKey, keyPrefix and keySuffix null.
        if (null != builder.apiKey) {
            setApiKey(builder.apiKey);
        }
        this.debugMode = builder.debugMode;
        this.crashReporting = builder.crashReporting;
        this.listener = builder.listener;
        this.sessionToken = builder.sessionToken;
    }

    /**
     * @param apiKey api密钥
     */
    public void setApiKey(String apiKey) {

        if (KeyValidator.isValid(apiKey)) {
            this.apiKey = apiKey;
            // Both parts split at the first hyphen: for "ab-cd-ef" indexOf gives 2, so the suffix
            // is "cd-ef" and the prefix is "ab".
            keySuffix = apiKey.substring(apiKey.indexOf("-") + 1);
            keyPrefix = apiKey.substring(0, apiKey.indexOf("-"));
        } else {
            // A rejected key is only logged, not thrown, and any earlier apiKey, prefix and suffix
            // stay as they were.
            Logger.log("config", new InvalidKeyException("Invalid api key"), false, false);
        }

    }

    /**
     * @return keySuffix
     */
    public String getKeySuffix() {
        return keySuffix;
    }

    /**
     *
     * @return 密钥
     */
    public String getApiKey() {
        return apiKey;
    }

    /**
     * @return keyPrefix
     */
    public String getKeyPrefix() {
        return keyPrefix;
    }

    /**
     * @return appInfo
     */
    public String getAppInfo() {
        return appInfo;
    }

    /**
     * @return listener
     */
    public EventListener getListener() {
        return listener;
    }

    /**
     * @return timestamp
     */
    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * @return sessionToken
     */
    public String getSessionToken() {
        return sessionToken;
    }


    /**
     *
     * @param key key
     * @return header value
     */
    public String getHeader(String key) {
        // Yields null when headers is null or empty, or when the key is absent from the map.
        return headers != null && headers.size() > 0 ? headers.get(key) : null;
    }


    /**
     * builder
     */
    public static class Builder {

        /**
         * apiKey
         */
        public String apiKey = null;
        /**
         * headers
         */
        public Map<String, String> headers;
        /**
         * crashReporting
         */
        public boolean crashReporting = true;
        /**
         * debugMode
         */
        public boolean debugMode;
        /**
         * appInfo
         */
        public String appInfo;
        /**
         * listener
         */
        public EventListener listener;
        /**
         * sessionToken
         */
        public String sessionToken;


        /**
         * Returns the same builder so calls can be chained; the other fields have no setters and
         * are assigned directly.
         */
        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        /**
         * Each call makes a new ApiConfig, but the headers map reference is passed on as is, so
         * configs built from one builder share it.
         */
        public ApiConfig build() {
            return new ApiConfig(this);
        }
    }


}
