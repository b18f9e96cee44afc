// Stand-in for the process engine.
package org.telnevio.engine.api;

import org.telnevio.engine.search.*;
import org.telnevio.engine.command.CommandDescriptor;
import org.telnevio.engine.impl.EngineApi;
import org.telnevio.engine.session.APISession;

public class CommandAPI extends EngineApi {
    public CommandAPI(APISession session) { super(session); }
    public SearchResult<CommandDescriptor> searchCommands(SearchOptions options) { return options.apply(t().commands); }
}
