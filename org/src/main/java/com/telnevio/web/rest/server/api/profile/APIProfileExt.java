/*
 * Adds profile create, update and delete to the read operations inherited from APIProfile. Each
 * operation converts REST ProfileItem objects to engine creators or updaters, and converts the
 * returned engine Profile back. Every operation builds a fresh profile engine client from the
 * current engine session, so no client is kept between calls.
 */
package com.telnevio.web.rest.server.api.profile;

import com.telnevio.engine.profile.ProfileCreator;
import com.telnevio.engine.profile.ProfileUpdater;
import com.telnevio.web.rest.server.engineclient.EngineAPIAccessorExt;
import com.telnevio.web.rest.server.engineclient.EngineClientFactoryExt;
import com.telnevio.web.rest.server.engineclient.ProfileEngineClientExt;

import java.util.List;
import java.util.Map;

import org.telnevio.engine.profile.Profile;
import org.telnevio.web.rest.model.portal.profile.ProfileItem;
import org.telnevio.web.rest.server.api.profile.APIProfile;
import org.telnevio.web.rest.server.datastore.profile.ProfileItemConverter;
import org.telnevio.web.rest.server.framework.api.APIHasAdd;
import org.telnevio.web.rest.server.framework.api.APIHasDelete;
import org.telnevio.web.rest.server.framework.api.APIHasUpdate;
import org.telnevio.web.toolkit.client.data.APIID;

public class APIProfileExt extends APIProfile implements APIHasAdd<ProfileItem>, APIHasUpdate<ProfileItem>, APIHasDelete {

    private final ProfileUpdaterConverter profileUpdaterConverter = new ProfileUpdaterConverter();

    private final ProfileCreatorConverter profileCreatorConverter;

    private final ProfileItemConverter profileItemConverter = new ProfileItemConverter();

    public APIProfileExt() {
        profileCreatorConverter = new ProfileCreatorConverter();
    }

    private ProfileEngineClientExt getProfileEngineClient() {
        return new EngineClientFactoryExt(new EngineAPIAccessorExt(getEngineSession())).createProfileEngineClient();
    }

    @Override
    public ProfileItem add(final ProfileItem item) {
        // Only the item's name and description reach the creator. The engine's returned Profile,
        // not the input item, is converted back, so the response reflects what the engine stored.
        final ProfileCreator profileCreator = profileCreatorConverter.convert(item);
        final Profile profile = getProfileEngineClient().create(profileCreator);
        return profileItemConverter.convert(profile);
    }

    public void delete(final List<APIID> ids) {
        getProfileEngineClient().delete(APIID.toLongList(ids));
    }

    @Override
    public ProfileItem update(final APIID id, final Map<String, String> attributes) {
        // Only the name and description keys are read from attributes. Any other key is ignored,
        // and an absent key sets nothing on the updater.
        final ProfileUpdater updater = profileUpdaterConverter.convert(attributes);
        final Profile profile = getProfileEngineClient().update(id.toLong(), updater);
        return profileItemConverter.convert(profile);
    }
}
