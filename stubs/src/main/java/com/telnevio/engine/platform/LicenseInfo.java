// Stand-in for the process engine.
package com.telnevio.engine.platform;

import java.util.*;
import java.io.Serializable;

public final class LicenseInfo implements Serializable {
    public String getLicensee() { return null; }
    public Date getExpirationDate() { return null; }
    public String getEdition() { return "community"; }
    public int getNumberOfCPUCores() { return Runtime.getRuntime().availableProcessors(); }
    public List<String> getFeatures() { return Collections.emptyList(); }
}
