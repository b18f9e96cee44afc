// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.api.applicationpage;

public class APIApplicationDataStoreFactory {
}
