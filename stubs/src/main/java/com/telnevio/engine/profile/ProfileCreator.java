// Stand-in for the process engine.
package com.telnevio.engine.profile;

import org.telnevio.engine.impl.Descriptor;

public class ProfileCreator extends Descriptor<ProfileCreator> {
    public ProfileCreator(String name) { put("name", name); }
    public ProfileCreator setDescription(String value) { return put("description", value); }
}
