// Stand-in for the process engine.
package com.telnevio.engine.profile;

import org.telnevio.engine.impl.Descriptor;

public class ProfileEntryUpdater extends Descriptor<ProfileEntryUpdater> {
    public ProfileEntryUpdater name(String value) { return put("name", value); }
    public ProfileEntryUpdater description(String value) { return put("description", value); }
    public ProfileEntryUpdater page(String value) { return put("page", value); }
    public ProfileEntryUpdater index(long value) { return put("index", value); }
    public ProfileEntryUpdater parentId(long value) { return put("parentId", value); }
    public ProfileEntryUpdater profileId(long value) { return put("profileId", value); }
}
