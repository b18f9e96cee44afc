// Stand-in for the process engine.
package com.telnevio.engine.profile;

import org.telnevio.engine.impl.Descriptor;

public class ProfileEntryCreator extends Descriptor<ProfileEntryCreator> {

    public ProfileEntryCreator(final String name, final long profileId) {
        put("name", name);
        put("profileId", profileId);
    }

    public ProfileEntryCreator setName(final String value) {
        return put("name", value);
    }

    public ProfileEntryCreator setDescription(final String value) {
        return put("description", value);
    }

    public ProfileEntryCreator setIndex(final long value) {
        return put("index", value);
    }

    public ProfileEntryCreator setPage(final String value) {
        return put("page", value);
    }

    public ProfileEntryCreator setParentId(final long value) {
        return put("parentId", value);
    }

    public ProfileEntryCreator setType(final String value) {
        return put("type", value);
    }

    public ProfileEntryCreator setCustom(final boolean value) {
        return put("custom", value);
    }
}
