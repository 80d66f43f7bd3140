// Stands in for Index of com.algolia:algoliasearch-android 3.20.11 (see Client). A search is a GET
// of search?index=&query=&filters= on the API server that ServerUrl picks; it answers
// {"hits": [...], "query": "..."} in the shape of the hosted index's answer.
package com.algolia.search.saas;

import android.os.Handler;
import android.os.Looper;

import com.beldetro.pro.uikit.retrofit.ServerUrl;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Index {

    private static final OkHttpClient HTTP = new OkHttpClient();

    private final Client client;
    private final String indexName;

    Index(Client client, String indexName) {
        this.client = client;
        this.indexName = indexName;
    }

    /**
     * The library's searchAsync returns a Request that can be cancelled, while this one returns
     * nothing. Only the Query's text and filters reach the server.
     */
    public void searchAsync(Query query, CompletionHandler completionHandler) {
        HttpUrl.Builder url = HttpUrl.get(ServerUrl.of("https://" + client.applicationID + "-dsn.algolia.net/search"))
                .newBuilder()
                .addQueryParameter("index", indexName)
                .addQueryParameter("query", query.query);
        if (query.filters != null) {
            url.addQueryParameter("filters", query.filters);
        }
        Handler main = new Handler(Looper.getMainLooper());
        HTTP.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> completionHandler.requestCompleted(null, new AlgoliaException(String.valueOf(e.getMessage()))));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                JSONObject content = null;
                AlgoliaException error = null;
                try {
                    if (response.isSuccessful()) {
                        content = new JSONObject(body);
                    } else {
                        error = new AlgoliaException("HTTP " + response.code() + ": " + body);
                    }
                } catch (JSONException e) {
                    error = new AlgoliaException(e.getMessage());
                }
                JSONObject result = content;
                AlgoliaException failure = error;
                main.post(() -> completionHandler.requestCompleted(result, failure));
            }
        });
    }

    /**
     * The same search under the name that the doctor search screen calls.
     */
    public void search(Query query, CompletionHandler completionHandler) {
        searchAsync(query, completionHandler);
    }
}
