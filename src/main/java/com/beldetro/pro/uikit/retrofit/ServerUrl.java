package com.beldetro.pro.uikit.retrofit;

import okhttp3.HttpUrl;

/**
 * The one setting that picks the API server. When the system property marham.api.url is set, for
 * example to "http://127.0.0.1:8080/", its scheme, host and port replace those of every written
 * base URL and the written path is kept. When it is unset, each written URL is used as it is.
 * The property is read each time a client is built.
 */
public final class ServerUrl {

    public static final String PROPERTY = "marham.api.url";

    private ServerUrl() {
    }

    public static String of(String writtenUrl) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return writtenUrl;
        }
        HttpUrl target = HttpUrl.get(server);
        return HttpUrl.get(writtenUrl).newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }
}
