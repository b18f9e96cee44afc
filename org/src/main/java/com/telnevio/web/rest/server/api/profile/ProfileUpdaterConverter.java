package com.telnevio.web.rest.server.api.profile;

import com.telnevio.engine.profile.ProfileUpdater;

import java.util.Map;

public class ProfileUpdaterConverter {

    /**
     * @param attributes Map of url's attributes keys to update by their attributes values
     * @return The corresponding ProfileUpdater
     * The goal of this Converter is to keep a trace of profile declared url's attributes and to link those attributes with
     * the corresponding engine's profil updater field.
     */
    public ProfileUpdater convert(final Map<String, String> attributes) {
        final ProfileUpdater updater = new ProfileUpdater();
        // containsKey is used, so a key present with a null value sets that field to null. Absent
        // keys leave the field unchanged.
        if (attributes.containsKey("name")) {
            updater.name(attributes.get("name"));
        }
        if (attributes.containsKey("description")) {
            updater.description(attributes.get("description"));
        }
        return updater;
    }
}
