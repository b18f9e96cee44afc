// Stand-in for the process engine.
package com.telnevio.engine.profile;

import org.telnevio.engine.impl.Descriptor;

public class ProfileEntryUpdater extends Descriptor<ProfileEntryUpdater> {

    public ProfileEntryUpdater name(final String value) {
        return put("name", value);
    }

    public ProfileEntryUpdater description(final String value) {
        return put("description", value);
    }

    public ProfileEntryUpdater page(final String value) {
        return put("page", value);
    }

    public ProfileEntryUpdater index(final long value) {
        return put("index", value);
    }

    public ProfileEntryUpdater parentId(final long value) {
        return put("parentId", value);
    }

    public ProfileEntryUpdater profileId(final long value) {
        return put("profileId", value);
    }
}
