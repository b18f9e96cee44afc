// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.api.profile;

import org.telnevio.web.rest.server.framework.api.*;
import org.telnevio.web.rest.server.engineclient.*;
import org.telnevio.web.rest.server.datastore.profile.*;
import java.util.List;
import org.telnevio.web.rest.model.portal.profile.ProfileEntryItem;
import org.telnevio.web.rest.server.datastore.profile.entry.ProfileEntryDatastore;
import org.telnevio.web.rest.server.framework.API;

public class APIProfileEntry extends API<ProfileEntryItem> implements APIHasGet<ProfileEntryItem>, APIHasSearch<ProfileEntryItem> {

    public APIProfileEntry() {
        addDeployer(ProfileEntryItem.ATTRIBUTE_PROFILE_ID, id -> new ProfileDatastore(getEngineSession()).get(id));
        addDeployer(ProfileEntryItem.ATTRIBUTE_PARENT_ID, id -> id.toLong() > 0 ? get(id) : null);
    }

    @Override
    protected Object defineDefaultDatastore() { return new ProfileEntryDatastore(getEngineSession()); }

    protected ProfileEntryEngineClient createProfileEntryEngineClient() {
        return new ProfileEntryEngineClient(new EngineAPIAccessor(getEngineSession()).getProfileAPI());
    }

    @Override
    protected void fillDeploys(ProfileEntryItem item, List<String> deploys) {
        if (!item.isCustom()) {
            addDeployer(ProfileEntryItem.ATTRIBUTE_PAGE, token -> new PageLister().getPage(token.toString()));
        }
        super.fillDeploys(item, deploys);
    }
}
