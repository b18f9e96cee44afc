package com.telnevio.web.rest.model.system;

import java.util.Date;

import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * The licence of this node: licensee, expiration date, edition and number of CPU cores.
 */
public class LicenseItem extends Item {

    public static final String ATTRIBUTE_LICENSEE = "licensee";

    public static final String ATTRIBUTE_EXPIRATION_DATE = "expirationDate";

    public static final String ATTRIBUTE_EDITION = "edition";

    public static final String ATTRIBUTE_NUMBER_OF_CPU_CORES = "numberOfCPUCores";

    public LicenseItem(final String licensee, final Date expirationDate, final String edition, final int numberOfCPUCores) {
        setAttribute(ATTRIBUTE_LICENSEE, licensee);
        setAttribute(ATTRIBUTE_EXPIRATION_DATE, expirationDate);
        setAttribute(ATTRIBUTE_EDITION, edition);
        setAttribute(ATTRIBUTE_NUMBER_OF_CPU_CORES, numberOfCPUCores);
    }
}
