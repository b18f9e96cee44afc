/*
 * Serves a search that lists the licence's active engine features that the web console knows.
 * getActiveFeatures reads the feature names from the node API's licence info.
 * buildSupportedFeaturesList then wraps each name as a FeatureItemWrapper and drops any name that
 * fails conversion, so the result holds only names matching a ClientFeature constant. Page, search
 * text, orders and filters are ignored, so every call returns the whole list.
 */
package com.telnevio.web.rest.server.datastore.system;

import com.telnevio.engine.api.NodeAPI;
import com.telnevio.engine.api.PlatformAPIAccessor;
import com.telnevio.web.rest.model.system.FeatureItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.server.datastore.CommonDatastore;
import org.telnevio.web.rest.server.framework.api.DatastoreHasSearch;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;

public class FeatureDatastore extends CommonDatastore<FeatureItem, String> implements
        DatastoreHasSearch<FeatureItem> {

    public FeatureDatastore(final APISession engineSession) {
        super(engineSession);
    }

    @Override
    public ItemSearchResult<FeatureItem> search(final int page, final int resultsByPage, final String search,
            final String orders, final Map<String, String> filters) {

        // For example, active features A, B and C, where only A and C are ClientFeature constants,
        // give a two-item result in that order.
        final List<FeatureItem> featureItems = buildSupportedFeaturesList(getActiveFeatures());
        // The whole list is returned as one result, so both count arguments equal its size.
        return new ItemSearchResult<>(0, featureItems.size(), featureItems.size(), featureItems);
    }

    private List<FeatureItem> buildSupportedFeaturesList(final List<String> activeFeatureNames) {
        List<FeatureItem> supportedFeatures = new ArrayList<>();
        for (String featureName : activeFeatureNames) {
            addFeatureIfSupported(supportedFeatures, featureName);
        }
        return supportedFeatures;
    }

    /**
     * Any engine feature that is not supported in the web console will throw a UnsupportedFeatureException that we
     * simply ignore here (no feature added).
     */
    private void addFeatureIfSupported(List<FeatureItem> supportedFeatures, String featureName) {
        try {
            // Only UnsupportedFeatureException is swallowed; a null or empty name makes the
            // wrapper throw IllegalArgumentException, which escapes the search.
            supportedFeatures.add(new FeatureItemWrapper(featureName));
        } catch (UnsupportedFeatureException e) {
            //Ignore this engine feature because it is not supported in the web console
        }
    }

    @Override
    protected FeatureItem convertEngineToConsoleItem(final String feature) {
        // Unlike search, this conversion does not catch UnsupportedFeatureException, so an unknown
        // name reaches the caller.
        return new FeatureItemWrapper(feature);
    }

    protected List<String> getActiveFeatures() {
        return getNodeAPI().getLicenseInfo().getFeatures();
    }

    protected NodeAPI getNodeAPI() {
        try {
            // Any failure to obtain the node API, checked or unchecked, becomes an APIException
            // that does not carry the original cause.
            return PlatformAPIAccessor.getNodeAPI();
        } catch (Exception e) {
            throw new APIException("Unable to get the node API");
        }
    }

}
