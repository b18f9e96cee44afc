// Stand-in for the process engine.
package com.telnevio.engine.reporting;

import java.io.Serializable;
import java.util.Date;

public class Report implements Serializable {
    private long id;
    private String name;
    private String description;
    private long installedBy;
    private Date installationDate;
    private boolean provided;
    private Date lastModificationDate;
    private byte[] screenshot;

    public long getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public long getInstalledBy() { return installedBy; }
    public Date getInstallationDate() { return installationDate; }
    public boolean isProvided() { return provided; }
    public Date getLastModificationDate() { return lastModificationDate; }
    public byte[] getScreenshot() { return screenshot; }
}
