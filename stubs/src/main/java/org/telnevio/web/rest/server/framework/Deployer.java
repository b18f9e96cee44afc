// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.framework;

import org.telnevio.web.toolkit.client.data.item.IItem;

public interface Deployer {

    String getDeployedAttribute();

    void deployIn(IItem item);
}
