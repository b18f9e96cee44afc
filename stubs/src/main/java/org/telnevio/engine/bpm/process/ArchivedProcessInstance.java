// Stand-in for the process engine.
package org.telnevio.engine.bpm.process;

import java.util.Date;

public class ArchivedProcessInstance extends AbstractProcessInstance {

    private Date archiveDate;
    private long sourceObjectId;

    public Date getArchiveDate() {
        return archiveDate;
    }

    public long getSourceObjectId() {
        return sourceObjectId;
    }

    public String getStringIndexValue(final int index) {
        switch (index) {
            case 1: return getStringIndex1();
            case 2: return getStringIndex2();
            case 3: return getStringIndex3();
            case 4: return getStringIndex4();
            default: return index == 5 ? getStringIndex5() : null;
        }
    }
}
