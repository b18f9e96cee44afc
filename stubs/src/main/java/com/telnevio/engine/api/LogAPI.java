// Stand-in for the process engine.
package com.telnevio.engine.api;

import org.telnevio.engine.search.*;
import org.telnevio.engine.impl.EngineApi;
import org.telnevio.engine.session.APISession;
import com.telnevio.engine.log.Log;

public class LogAPI extends EngineApi {
    public LogAPI(APISession session) { super(session); }
    public SearchResult<Log> searchLogs(SearchOptions options) { return options.apply(t().logs); }
}
