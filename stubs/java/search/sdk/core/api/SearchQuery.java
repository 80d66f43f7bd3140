// Stands in for SearchQuery of the search layer that the doctor search screen calls, which no
// registry here serves: a query for the search client's Index (com.algolia.search.saas).
package search.sdk.core.api;

import com.algolia.search.saas.Query;

public class SearchQuery extends Query {

    public SearchQuery(String query) {
        super(query);
    }
}
