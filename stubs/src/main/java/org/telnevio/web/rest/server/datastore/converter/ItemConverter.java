// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.converter;

public abstract class ItemConverter<C, E> {
    public abstract C convert(E engineItem);
}
