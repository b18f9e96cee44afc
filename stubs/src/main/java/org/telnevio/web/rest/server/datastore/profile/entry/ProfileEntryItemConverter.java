// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.profile.entry;

import org.telnevio.engine.profile.ProfileEntry;
import org.telnevio.web.rest.model.portal.profile.ProfileEntryItem;
import org.telnevio.web.rest.server.datastore.converter.ItemConverter;

public class ProfileEntryItemConverter extends ItemConverter<ProfileEntryItem, ProfileEntry> {

    @Override
    public ProfileEntryItem convert(ProfileEntry entry) {
        ProfileEntryItem item = new ProfileEntryItem();
        item.setId(entry.getId());
        item.setName(entry.getName());
        item.setDescription(entry.getDescription());
        item.setProfileId(entry.getProfileId());
        item.setParentId(entry.getParentId());
        item.setIndex(entry.getIndex());
        item.setPage(entry.getPage());
        item.setType(entry.getType());
        item.setIsCustom(entry.isCustom());
        return item;
    }
}
