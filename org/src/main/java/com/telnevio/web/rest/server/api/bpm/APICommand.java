/*
 * Lists engine commands through the read-only base. The base builds the search options from the
 * request, this class runs them against the command API of the current session, and each
 * descriptor becomes an item of five attributes.
 */
package com.telnevio.web.rest.server.api.bpm;

import java.util.Map;

import org.telnevio.engine.api.TenantAPIAccessor;
import org.telnevio.engine.command.CommandDescriptor;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;

/**
 * Read-only search of the commands registered in the engine. Filters and orders name the engine
 * fields (name, system...).
 */
public class APICommand extends APIReadOnly<CommandDescriptor> {

    @Override
    protected SearchResult<CommandDescriptor> find(final int page, final int resultsByPage, final SearchOptionsBuilder builder,
            final Map<String, String> filters) {
        try {
            // Any engine failure is wrapped in an APIException; page and filters are unused here
            // because the builder already carries them.
            return TenantAPIAccessor.getCommandAPI(getEngineSession()).searchCommands(builder.done());
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }

    @Override
    protected Object[] attributes(final CommandDescriptor command) {
        return new Object[] { "id", command.getId(), "name", command.getName(), "description", command.getDescription(), "implementation",
                command.getImplementation(), "system", command.isSystem() };
    }
}
