// Stand-in for the process engine.
package com.telnevio.engine.profile;

import org.telnevio.engine.impl.Descriptor;

public class ProfileUpdater extends Descriptor<ProfileUpdater> {
    public ProfileUpdater name(String value) { return put("name", value); }
    public ProfileUpdater description(String value) { return put("description", value); }
}
