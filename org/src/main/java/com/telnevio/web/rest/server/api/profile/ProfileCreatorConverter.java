package com.telnevio.web.rest.server.api.profile;

import com.telnevio.engine.profile.ProfileCreator;

import org.telnevio.web.rest.model.portal.profile.ProfileItem;

public class ProfileCreatorConverter {

    /**
     * Convert to ProfileCreator
     *
     * @param profileItem profile item to convert.
     * @return ProfileCreator
     */
    public ProfileCreator convert(final ProfileItem profileItem) {
        // Only the name and description are passed to the engine.
        final ProfileCreator creator = new ProfileCreator(profileItem.getName());
        creator.setDescription(profileItem.getDescription());
        return creator;
    }
}
