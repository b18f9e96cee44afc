/*
 * Answers a get request with the licence information read from the node API, copied into a
 * LicenseItem. The id argument is not used, so every get returns the same single licence item.
 */
package com.telnevio.web.rest.server.datastore.system;

import com.telnevio.engine.api.NodeAPI;
import com.telnevio.engine.api.PlatformAPIAccessor;
import com.telnevio.engine.platform.LicenseInfo;
import com.telnevio.web.rest.model.system.LicenseItem;

import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.server.datastore.CommonDatastore;
import org.telnevio.web.rest.server.framework.api.DatastoreHasGet;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.data.APIID;

public class LicenseDatastore extends CommonDatastore<LicenseItem, LicenseInfo> implements DatastoreHasGet<LicenseItem> {

    public LicenseDatastore(final APISession engineSession) {
        super(engineSession);
    }

    @Override
    public LicenseItem get(final APIID id) {
        final LicenseInfo licenseInfo = getNodeAPI().getLicenseInfo();
        return convertEngineToConsoleItem(licenseInfo);
    }

    @Override
    protected LicenseItem convertEngineToConsoleItem(final LicenseInfo licenceInfo) {
        // The four licence values are passed positionally, so their order must match the
        // LicenseItem constructor.
        return new LicenseItem(licenceInfo.getLicensee(), licenceInfo.getExpirationDate(), licenceInfo.getEdition(), licenceInfo.getNumberOfCPUCores());
    }

    protected NodeAPI getNodeAPI() {
        try {
            // Any exception from the accessor becomes an APIException without its cause, the same
            // handling as in FeatureDatastore.
            return PlatformAPIAccessor.getNodeAPI();
        } catch (Exception e) {
            throw new APIException("Unable to get the node API");
        }
    }

}
