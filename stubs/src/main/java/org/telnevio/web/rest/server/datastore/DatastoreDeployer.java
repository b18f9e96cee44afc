// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore;

import java.util.function.Function;

import org.telnevio.web.rest.server.framework.Deployer;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.IItem;

public class DatastoreDeployer implements Deployer {

    private final String attribute;

    private final Function<APIID, ? extends IItem> getter;

    public DatastoreDeployer(final String attribute, final Function<APIID, ? extends IItem> getter) {
        this.attribute = attribute;
        this.getter = getter;
    }

    @Override
    public String getDeployedAttribute() {
        return attribute;
    }

    @Override
    public void deployIn(final IItem item) {
        final APIID id = APIID.makeAPIID(item.getAttributeValue(attribute));
        if (id != null) {
            try {
                final IItem deployed = getter.apply(id);
                if (deployed != null) {
                    item.setDeploy(attribute, deployed);
                }
            } catch (final APIItemNotFoundException e) {
                // an item that no longer exists stays undeployed: its id is kept
            }
        }
    }
}
