// Stands in for CompletionHandler of com.algolia:algoliasearch-android 3.20.11 (see Client).
package com.algolia.search.saas;

import org.json.JSONObject;

public interface CompletionHandler {

    /**
     * Called on the main thread with the answer, or with null and the error.
     */
    void requestCompleted(JSONObject content, AlgoliaException error);
}
