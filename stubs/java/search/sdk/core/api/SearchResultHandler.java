// Stands in for SearchResultHandler of the search layer that the doctor search screen calls, which
// no registry here serves: it receives the answer of the search client's Index
// (com.algolia.search.saas) on the main thread.
package search.sdk.core.api;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;

import org.json.JSONObject;

public interface SearchResultHandler extends CompletionHandler {

    void onSearchCompleted(JSONObject content, SearchException error);

    @Override
    default void requestCompleted(JSONObject content, AlgoliaException error) {
        onSearchCompleted(content, error == null ? null : new SearchException(error.getMessage()));
    }
}
