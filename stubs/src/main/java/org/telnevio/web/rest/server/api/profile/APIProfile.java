// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.api.profile;

import org.telnevio.web.rest.server.framework.api.*;
import org.telnevio.web.rest.model.portal.profile.ProfileItem;
import org.telnevio.web.rest.server.datastore.profile.ProfileDatastore;
import org.telnevio.web.rest.server.framework.API;

public class APIProfile extends API<ProfileItem> implements APIHasGet<ProfileItem>, APIHasSearch<ProfileItem> {
    @Override
    protected Object defineDefaultDatastore() { return new ProfileDatastore(getEngineSession()); }
}
