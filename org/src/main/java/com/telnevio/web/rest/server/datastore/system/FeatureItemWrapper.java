/*
 * Builds a FeatureItem whose name has been checked against ClientFeature through FeatureConverter.
 */
package com.telnevio.web.rest.server.datastore.system;

import com.telnevio.web.rest.model.system.ClientFeature;
import com.telnevio.web.rest.model.system.FeatureItem;

public class FeatureItemWrapper extends FeatureItem{

    public FeatureItemWrapper(final String featureName) {
        // Null and empty names are rejected before conversion, and an unknown name throws from the
        // converter, so no instance is created with an unsupported name.
        if (featureName != null && !featureName.isEmpty()) {
            final FeatureConverter converter = new FeatureConverter();
            ClientFeature feature = converter.convert(featureName);
            setName(feature.name());
        } else {
            throw new IllegalArgumentException("Can't wrap null or empty feature name");
        }
    }



}
