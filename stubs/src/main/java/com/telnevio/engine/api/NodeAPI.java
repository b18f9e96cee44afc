// Stand-in for the process engine.
package com.telnevio.engine.api;

import com.telnevio.engine.platform.LicenseInfo;

public class NodeAPI {
    public LicenseInfo getLicenseInfo() { return new LicenseInfo(); }
}
