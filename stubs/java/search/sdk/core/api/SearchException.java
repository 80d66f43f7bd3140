// Stands in for SearchException of the search layer that the doctor search screen calls, which no
// registry here serves: the error of a failed search.
package search.sdk.core.api;

import com.algolia.search.saas.AlgoliaException;

public class SearchException extends AlgoliaException {

    public SearchException(String message) {
        super(message);
    }
}
