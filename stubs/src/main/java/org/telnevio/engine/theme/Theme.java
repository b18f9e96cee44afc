// Stand-in for the process engine.
package org.telnevio.engine.theme;

import java.io.Serializable;
import java.util.Date;

public class Theme implements Serializable {
    private long id;
    private byte[] content;
    private byte[] cssContent;
    private boolean isDefault;
    private ThemeType type;
    private Date lastUpdatedDate;

    /**
     * Nothing in this stub sets these fields, so every getter returns null, 0 or false, while
     * themes from the real engine hold their stored values.
     */
    public long getId() { return id; }
    public byte[] getContent() { return content; }
    public byte[] getCssContent() { return cssContent; }
    public boolean isDefault() { return isDefault; }
    public ThemeType getType() { return type; }
    public Date getLastUpdatedDate() { return lastUpdatedDate; }
}
