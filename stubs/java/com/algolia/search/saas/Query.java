// Stands in for Query of com.algolia:algoliasearch-android 3.20.11 (see Client): the text searched
// for and the filters, such as "type:2 AND city:Lahore".
package com.algolia.search.saas;

public class Query {

    final String query;
    String filters;

    public Query(String query) {
        this.query = query;
    }

    public Query setFilters(String filters) {
        this.filters = filters;
        return this;
    }
}
