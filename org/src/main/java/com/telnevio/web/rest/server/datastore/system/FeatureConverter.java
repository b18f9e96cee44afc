/*
 * Maps a feature name to the ClientFeature constant of exactly that name, or throws
 * UnsupportedFeatureException when none matches.
 */
package com.telnevio.web.rest.server.datastore.system;

import com.telnevio.web.rest.model.system.ClientFeature;

public class FeatureConverter {

    public ClientFeature convert(String featureName) {

        try {
            // An unknown name makes valueOf throw IllegalArgumentException, which is rethrown
            // below.
            return ClientFeature.valueOf(featureName);
        } catch (IllegalArgumentException e) {
            throw new UnsupportedFeatureException(featureName);
        }
    }
}
