/*
 * Searches engine logs for one session by getting the tenant log API with the stored session and
 * running the caller's search options through it. Every failure surfaces as an APIException with a
 * short message. An invalid session is logged at FINE, while a missing home setting and any other
 * error are logged at SEVERE with the cause.
 */
package com.telnevio.web.rest.server.datastore.system;

import com.telnevio.engine.api.LogAPI;
import com.telnevio.engine.api.TenantAPIAccessor;
import com.telnevio.engine.log.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.telnevio.engine.exception.BonitaHomeNotSetException;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.APISession;
import org.telnevio.engine.session.InvalidSessionException;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;

public class LogDatastore {

    private final static Logger LOGGER = Logger.getLogger(LogDatastore.class.getName());

    private final APISession apiSession;

    public LogDatastore(final APISession apiSession) {
        this.apiSession = apiSession;
    }

    /**
     * builder.done() is called here, so the caller sets paging, filters and sorting on the builder
     * before passing it in.
     */
    public SearchResult<Log> getLogs(final SearchOptionsBuilder builder) {
        try {
            LogAPI logAPI = TenantAPIAccessor.getLogAPI(this.apiSession);
            return logAPI.searchLogs(builder.done());
        } catch (InvalidSessionException e) {
            final String errorMessage = "session is invalid.";
            // The isLoggable guard only skips a disabled log call; the APIException is thrown
            // either way and does not carry the cause.
            if (LOGGER.isLoggable(Level.FINE))
                LOGGER.log(Level.FINE, errorMessage, e);
            throw new APIException(errorMessage);
        } catch (BonitaHomeNotSetException e) {
            final String errorMessage = "BonitaHome is not set yet.";
            if (LOGGER.isLoggable(Level.SEVERE))
                LOGGER.log(Level.SEVERE, errorMessage, e);
            throw new APIException(errorMessage);
        } catch (Exception e) {
            final String errorMessage = "Error while invoking the engine.";
            if (LOGGER.isLoggable(Level.SEVERE))
                LOGGER.log(Level.SEVERE, errorMessage, e);
            throw new APIException(errorMessage);
        }
    }
}
