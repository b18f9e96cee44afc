// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.framework.api;

import java.util.List;
import org.telnevio.web.toolkit.client.data.APIID;

public interface APIHasDelete {

    void delete(List<APIID> ids);
}
