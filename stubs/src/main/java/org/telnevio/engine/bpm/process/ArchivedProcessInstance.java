// Stand-in for the process engine.
package org.telnevio.engine.bpm.process;

import java.util.Date;

public class ArchivedProcessInstance extends AbstractProcessInstance {
    private Date archiveDate;
    private long sourceObjectId;

    public Date getArchiveDate() { return archiveDate; }
    public long getSourceObjectId() { return sourceObjectId; }

    public String getStringIndexValue(int index) {
        String[] values = { getStringIndex1(), getStringIndex2(), getStringIndex3(), getStringIndex4(), getStringIndex5() };
        return index < 1 || index > 5 ? null : values[index - 1];
    }
}
