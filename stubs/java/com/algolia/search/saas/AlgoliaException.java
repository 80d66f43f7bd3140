// Stands in for AlgoliaException of com.algolia:algoliasearch-android 3.20.11 (see Client).
package com.algolia.search.saas;

public class AlgoliaException extends Exception {

    public AlgoliaException(String message) {
        super(message);
    }
}
