// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.api.profile;

import java.util.List;

import org.telnevio.web.rest.model.portal.profile.ProfileEntryItem;
import org.telnevio.web.rest.server.datastore.DatastoreDeployer;
import org.telnevio.web.rest.server.datastore.profile.PageLister;
import org.telnevio.web.rest.server.datastore.profile.ProfileDatastore;
import org.telnevio.web.rest.server.datastore.profile.entry.ProfileEntryDatastore;
import org.telnevio.web.rest.server.engineclient.EngineAPIAccessor;
import org.telnevio.web.rest.server.engineclient.ProfileEntryEngineClient;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasGet;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;

public class APIProfileEntry extends API<ProfileEntryItem> implements APIHasGet<ProfileEntryItem>, APIHasSearch<ProfileEntryItem> {

    public APIProfileEntry() {
        addDeployer(new DatastoreDeployer(ProfileEntryItem.ATTRIBUTE_PROFILE_ID, id -> new ProfileDatastore(getEngineSession()).get(id)));
        addDeployer(new DatastoreDeployer(ProfileEntryItem.ATTRIBUTE_PARENT_ID, id -> id.toLong() > 0 ? get(id) : null));
    }

    @Override
    protected Object defineDefaultDatastore() {
        return new ProfileEntryDatastore(getEngineSession());
    }

    protected ProfileEntryEngineClient createProfileEntryEngineClient() {
        return new ProfileEntryEngineClient(new EngineAPIAccessor(getEngineSession()).getProfileAPI());
    }

    @Override
    protected void fillDeploys(final ProfileEntryItem item, final List<String> deploys) {
        if (!item.isCustom()) {
            addDeployer(new DatastoreDeployer(ProfileEntryItem.ATTRIBUTE_PAGE, token -> new PageLister().getPage(token.toString())));
        }
        super.fillDeploys(item, deploys);
    }
}
