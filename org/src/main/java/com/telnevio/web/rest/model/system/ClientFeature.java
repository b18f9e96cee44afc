package com.telnevio.web.rest.model.system;

/**
 * The licensed features the console supports; engine feature names outside this list are skipped.
 */
public enum ClientFeature {
    SAML, BDM_ACCESS_CONTROL, REPORTING, CUSTOM_THEMES, MULTI_TENANCY, CASE_HISTORY, MANUAL_TASKS, API_EXTENSIONS
}
