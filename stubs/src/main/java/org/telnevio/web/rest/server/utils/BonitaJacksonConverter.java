// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.utils;

import org.restlet.ext.jackson.JacksonConverter;

public class BonitaJacksonConverter extends JacksonConverter {
}
