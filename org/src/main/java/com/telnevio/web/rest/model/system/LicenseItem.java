package com.telnevio.web.rest.model.system;

import java.util.Date;

import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * The licence of this node: licensee, expiration date, edition and number of CPU cores.
 */
public class LicenseItem extends Item {

    public LicenseItem(final String licensee, final Date expirationDate, final String edition, final int numberOfCPUCores) {
        setAttribute("licensee", licensee);
        setAttribute("expirationDate", expirationDate);
        setAttribute("edition", edition);
        setAttribute("numberOfCPUCores", numberOfCPUCores);
    }
}
