/*
 * Adds create, update and delete of profile entries to the inherited APIProfileEntry, converting
 * REST ProfileEntryItem objects to engine creators and updaters and converting engine results
 * back. Writes go through an extended profile entry engine client, built fresh from the engine
 * session on each call. Update first reads the stored entry through the inherited client to fill
 * in attributes the request left out. The validation helpers require a name for every entry and
 * also a parent id when adding.
 */
package com.telnevio.web.rest.server.api.profile.entry;

import com.telnevio.engine.profile.ProfileEntryCreator;
import com.telnevio.engine.profile.ProfileEntryUpdater;
import com.telnevio.web.rest.server.api.deployer.DeployerFactoryExt;
import com.telnevio.web.rest.server.engineclient.EngineAPIAccessorExt;
import com.telnevio.web.rest.server.engineclient.EngineClientFactoryExt;
import com.telnevio.web.rest.server.engineclient.ProfileEntryEngineClientExt;

import java.util.List;
import java.util.Map;

import org.telnevio.engine.profile.ProfileEntry;
import org.telnevio.web.rest.model.portal.profile.ProfileEntryItem;
import org.telnevio.web.rest.server.api.profile.APIProfileEntry;
import org.telnevio.web.rest.server.datastore.profile.entry.ProfileEntryItemConverter;
import org.telnevio.web.rest.server.framework.api.APIHasAdd;
import org.telnevio.web.rest.server.framework.api.APIHasDelete;
import org.telnevio.web.rest.server.framework.api.APIHasUpdate;
import org.telnevio.web.rest.server.framework.exception.APIAttributeMissingException;
import org.telnevio.web.toolkit.client.common.util.MapUtil;
import org.telnevio.web.toolkit.client.data.APIID;

public class APIProfileEntryExt extends APIProfileEntry implements APIHasDelete, APIHasAdd<ProfileEntryItem>, APIHasUpdate<ProfileEntryItem> {

    protected DeployerFactoryExt factory;

    @Override
    protected void fillDeploys(final ProfileEntryItem item, final List<String> deploys) {
        // The factory field is reassigned on every call. Custom items get a deployer for their
        // page attribute, and the deployers added by the parent class come after it.
        factory = getDeployerFactoryExt();
        if (item.isCustom()) {
            addDeployer(factory.createCustomPageDeployer("page"));
        }
        super.fillDeploys(item, deploys);
    }

    protected DeployerFactoryExt getDeployerFactoryExt() {
        return new DeployerFactoryExt(getEngineSession());
    }

    @Override
    public ProfileEntryItem add(final ProfileEntryItem item) {
        final ProfileEntryCreator profileEntryCreator = new ProfileEntryCreatorConverter(getEngineSession()).convert(item);
        final ProfileEntry profileEntry = createProfileEntryEngineClientExt().addProfileEntryItem(profileEntryCreator);
        return new ProfileEntryItemConverter().convert(profileEntry);
    }

    @Override
    public ProfileEntryItem update(final APIID id, final Map<String, String> attributes) {
        final ProfileEntry profileEntry = createProfileEntryEngineClient().getProfileEntry(id.toLong());
        // Every attribute that is missing or mapped to null is copied from the stored entry, so
        // the updater below always receives a full set. For example, a request with only name
        // "Tasks" keeps the stored description, page, index, parent id and profile id. The
        // caller's map is changed in place.
        if (attributes.get("type") == null) {
            attributes.put("type", profileEntry.getType());
        }
        if (attributes.get("name") == null) {
            attributes.put("name", profileEntry.getName());
        }
        if (attributes.get("description") == null) {
            attributes.put("description", profileEntry.getDescription());
        }
        if (attributes.get("page") == null) {
            attributes.put("page", profileEntry.getPage());
        }
        if (attributes.get("parent_id") == null) {
            attributes.put("parent_id", String.valueOf(profileEntry.getParentId()));
        }
        if (attributes.get("profile_id") == null) {
            attributes.put("profile_id", String.valueOf(profileEntry.getProfileId()));
        }
        if (attributes.get("index") == null) {
            attributes.put("index", String.valueOf(profileEntry.getIndex()));
        }

        final ProfileEntryUpdater profileEntryUpdater = new ProfileEntryUpdater();
        profileEntryUpdater.description(attributes.get("description"));
        profileEntryUpdater.name(attributes.get("name"));
        profileEntryUpdater.page(attributes.get("page"));
        // Numeric attributes are parsed here, so a non-numeric index, parent_id or profile_id from
        // the request throws NumberFormatException.
        profileEntryUpdater.index(Long.parseLong(attributes.get("index")));
        profileEntryUpdater.parentId(Long.parseLong(attributes.get("parent_id")));
        profileEntryUpdater.profileId(Long.parseLong(attributes.get("profile_id")));
        final ProfileEntry updated = createProfileEntryEngineClientExt().updateProfileEntry(id.toLong(), profileEntryUpdater);
        return new ProfileEntryItemConverter().convert(updated);
    }

    public void delete(final List<APIID> ids) {
        // The ids are converted to engine longs and passed to the client as one list.
        createProfileEntryEngineClientExt().deleteProfileEntryItem(APIID.toLongList(ids));
    }

    /**
     * A new client is created on each call from the current engine session.
     */
    private ProfileEntryEngineClientExt createProfileEntryEngineClientExt() {
        return new EngineClientFactoryExt(new EngineAPIAccessorExt(getEngineSession())).createProfileEntryEngineClient();
    }

    protected void checkDatas(final Map<String, String> attributes) {
        // Name is checked first, so a request missing both name and page reports only the name.
        if (MapUtil.isBlank(attributes, "name")) {
            throw new APIAttributeMissingException("name");
        } else if (ProfileEntryItem.VALUE_TYPE.link.equals(attributes.get("type"))
                && MapUtil.isBlank(attributes, "page")) {
            throw new APIAttributeMissingException("page");
        }
    }

    /**
     * Adding needs everything update needs, plus a non-blank parent_id.
     */
    protected void checkDatasForAdd(final Map<String, String> attributes) {
        checkDatas(attributes);
        if (MapUtil.isBlank(attributes, "parent_id")) {
            throw new APIAttributeMissingException("parent_id");
        }
    }
}
