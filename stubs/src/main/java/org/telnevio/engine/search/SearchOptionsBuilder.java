// Stand-in for the process engine.
package org.telnevio.engine.search;

import java.io.Serializable;

public class SearchOptionsBuilder {

    private final SearchOptions options;

    public SearchOptionsBuilder(final int startIndex, final int maxResults) {
        options = new SearchOptions(startIndex, maxResults);
    }

    private SearchOptionsBuilder term(final Object... term) {
        options.terms.add(term);
        return this;
    }

    public SearchOptionsBuilder filter(final String field, final Serializable value) {
        return term("=", field, value);
    }

    public SearchOptionsBuilder differentFrom(final String field, final Serializable value) {
        return term("!=", field, value);
    }

    public SearchOptionsBuilder between(final String field, final Serializable from, final Serializable to) {
        return term("between", field, from, to);
    }

    public SearchOptionsBuilder and() {
        return term(SearchOptions.AND);
    }

    public SearchOptionsBuilder or() {
        return term(SearchOptions.OR);
    }

    public SearchOptionsBuilder leftParenthesis() {
        return term(SearchOptions.LEFT);
    }

    public SearchOptionsBuilder rightParenthesis() {
        return term(SearchOptions.RIGHT);
    }

    public SearchOptionsBuilder sort(final String field, final Order order) {
        options.sorts.add(new Object[] { field, order });
        return this;
    }

    public SearchOptionsBuilder searchTerm(final String value) {
        options.searchTerm = value;
        return this;
    }

    public SearchOptions done() {
        return options;
    }
}
