/*
 * Unchecked exception naming a feature the web console does not support; the message reads Feature
 * <name> is not supported.
 */
package com.telnevio.web.rest.server.datastore.system;

public class UnsupportedFeatureException extends RuntimeException{

    private static final long serialVersionUID = 8334407110581223894L;

    public UnsupportedFeatureException(String featureName) {
       super("Feature <"+featureName+"> is not supported");
    }

}
