// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.framework.api;

public interface DatastoreHasAdd<ITEM> {

    ITEM add(ITEM item);
}
