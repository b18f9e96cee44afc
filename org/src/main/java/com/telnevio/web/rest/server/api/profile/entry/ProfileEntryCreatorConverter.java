/*
 * Turns a REST ProfileEntryItem into an engine ProfileEntryCreator, filling a blank name or
 * description from page metadata. Custom entries look up their page through a page engine client
 * built from the session given to the constructor. Other entries look up their page through
 * PageLister.
 */
package com.telnevio.web.rest.server.api.profile.entry;

import com.telnevio.engine.profile.ProfileEntryCreator;

import org.telnevio.engine.page.Page;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.portal.profile.BonitaPageItem;
import org.telnevio.web.rest.model.portal.profile.ProfileEntryItem;
import org.telnevio.web.rest.server.datastore.profile.PageLister;
import org.telnevio.web.rest.server.engineclient.EngineAPIAccessor;
import org.telnevio.web.rest.server.engineclient.EngineClientFactory;
import org.telnevio.web.toolkit.client.common.util.StringUtil;

public class ProfileEntryCreatorConverter {

    private final EngineClientFactory factory;

    private final APISession apiSession;

    public ProfileEntryCreatorConverter(final APISession engineSession) {
        apiSession = engineSession;
        factory = new EngineClientFactory(new EngineAPIAccessor(apiSession));
    }

    /**
     * Convert to ProfileEntryCreator
     *
     * @param item ProfileEntryItem to convert.
     * @return ProfileEntryCreator
     */
    public ProfileEntryCreator convert(final ProfileEntryItem item) {
        final ProfileEntryCreator profileEntryCreator = new ProfileEntryCreator(item.getName(), item.getProfileId().toLong());
        // A null index is left to the creator's default, and a null parent id is sent as 0.
        if (item.getIndex() != null) {
            profileEntryCreator.setIndex(item.getIndex().intValue());
        }
        profileEntryCreator.setPage(item.getPage());
        profileEntryCreator.setParentId(item.getParentId() == null ? Long.valueOf(0) : item.getParentId().toLong());
        profileEntryCreator.setType(item.getType() == null ? null : item.getType().toString());
        profileEntryCreator.setCustom(item.isCustom());
        // For custom entries, the page is fetched using the item's page value as its URL token.
        // Its display name replaces the name only when the name is blank, but its description
        // always overrides the item's own.
        if (item.isCustom()) {
            final Page page = factory.createPageEngineClient().getPageByUrlToken(item.getPage());
            final String displayName = page.getDisplayName();
            if (StringUtil.isBlank(item.getName())) {
                profileEntryCreator.setName(displayName);
            }
            profileEntryCreator.setDescription(page.getDescription());
        } else {
            BonitaPageItem profileEntryPage = null;
            // The page list is consulted only when name or description is blank. For example, name
            // "" with description "Inbox" takes the page's menu name and keeps "Inbox".
            if (StringUtil.isBlank(item.getName()) || StringUtil.isBlank(item.getDescription())) {
                profileEntryPage = new PageLister().getPage(item.getPage());
            }
            profileEntryCreator.setName(getName(item, profileEntryPage));
            profileEntryCreator.setDescription(getDescription(item, profileEntryPage));
        }
        return profileEntryCreator;
    }

    private String getName(final ProfileEntryItem profileEntry, final BonitaPageItem page) {
        if (StringUtil.isBlank(profileEntry.getName())) {
            // The page is null here only when the lookup found nothing, and the creator then gets
            // a null name.
            if (page == null) {
                return null;
            }
            return page.getMenuName();
        }
        return profileEntry.getName();
    }

    private String getDescription(final ProfileEntryItem profileEntry, final BonitaPageItem page) {
        if (StringUtil.isBlank(profileEntry.getDescription())) {
            if (page == null) {
                return null;
            }
            // A blank description falls back to the page's name, not to a page description.
            return page.getName();
        }
        return profileEntry.getDescription();
    }

}
