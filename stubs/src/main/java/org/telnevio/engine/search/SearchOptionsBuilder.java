// Stand-in for the process engine.
package org.telnevio.engine.search;

import java.io.Serializable;

public class SearchOptionsBuilder {
    private final SearchOptions options;
    public SearchOptionsBuilder(int startIndex, int maxResults) { options = new SearchOptions(startIndex, maxResults); }

    private SearchOptionsBuilder term(Object... term) {
        options.terms.add(term);
        return this;
    }

    public SearchOptionsBuilder filter(String field, Serializable value) { return term("=", field, value); }
    public SearchOptionsBuilder between(String field, Serializable from, Serializable to) { return term("between", field, from, to); }
    public SearchOptionsBuilder and() { return term(SearchOptions.AND); }
    public SearchOptionsBuilder or() { return term(SearchOptions.OR); }
    public SearchOptionsBuilder leftParenthesis() { return term(SearchOptions.LEFT); }
    public SearchOptionsBuilder rightParenthesis() { return term(SearchOptions.RIGHT); }

    public SearchOptionsBuilder sort(String field, Order order) {
        options.sorts.add(new Object[] { field, order });
        return this;
    }

    public SearchOptionsBuilder searchTerm(String value) {
        options.searchTerm = value;
        return this;
    }

    public SearchOptions done() { return options; }
}
