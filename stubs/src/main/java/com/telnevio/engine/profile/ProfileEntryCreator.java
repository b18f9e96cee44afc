// Stand-in for the process engine.
package com.telnevio.engine.profile;

import org.telnevio.engine.impl.Descriptor;

public class ProfileEntryCreator extends Descriptor<ProfileEntryCreator> {
    public ProfileEntryCreator(String name, long profileId) {
        put("name", name);
        put("profileId", profileId);
    }

    public ProfileEntryCreator setName(String value) { return put("name", value); }
    public ProfileEntryCreator setDescription(String value) { return put("description", value); }
    public ProfileEntryCreator setIndex(long value) { return put("index", value); }
    public ProfileEntryCreator setPage(String value) { return put("page", value); }
    public ProfileEntryCreator setParentId(long value) { return put("parentId", value); }
    public ProfileEntryCreator setType(String value) { return put("type", value); }
    public ProfileEntryCreator setCustom(boolean value) { return put("custom", value); }
}
