// Stand-in for the process engine.
package com.telnevio.engine.platform;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class LicenseInfo implements Serializable {

    public String getLicensee() {
        return null;
    }

    public Date getExpirationDate() {
        return null;
    }

    public String getEdition() {
        return "community";
    }

    public int getNumberOfCPUCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    public List<String> getFeatures() {
        return Collections.emptyList();
    }
}
