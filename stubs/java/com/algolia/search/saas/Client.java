// Stands in for Client of com.algolia:algoliasearch-android 3.20.11. The served client searches
// Algolia's hosted indices over HTTPS, which cannot be had here, and the app's own call gives it no
// other host; this one sends the searches to the app's API server, which searches the app's data.
package com.algolia.search.saas;

public class Client {

    final String applicationID;

    public Client(String applicationID, String apiKey) {
        this.applicationID = applicationID;
    }

    public Index getIndex(String indexName) {
        return new Index(this, indexName);
    }
}
