// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.profile;

import org.telnevio.engine.profile.Profile;
import org.telnevio.web.rest.model.portal.profile.ProfileItem;
import org.telnevio.web.rest.server.datastore.converter.ItemConverter;

public class ProfileItemConverter extends ItemConverter<ProfileItem, Profile> {

    @Override
    public ProfileItem convert(Profile profile) {
        ProfileItem item = new ProfileItem();
        item.setId(profile.getId());
        item.setName(profile.getName());
        item.setDescription(profile.getDescription());
        item.setIsDefault(profile.isDefault());
        item.setCreatedBy(profile.getCreatedBy());
        item.setCreationDate(profile.getCreationDate());
        item.setUpdatedBy(profile.getLastUpdatedBy());
        item.setLastUpdateDate(profile.getLastUpdateDate());
        return item;
    }
}
