// Stand-in for the process engine.
package com.telnevio.engine.log;

import java.io.Serializable;
import java.util.Date;

public class Log implements Serializable {
    private long logId;
    private String message;
    private String actionType;
    private String actionScope;
    private String createdBy;
    private Date creationDate;
    private String severity = "INTERNAL";
    private String callerClassName;
    private String callerMethodName;

    public long getLogId() { return logId; }
    public String getMessage() { return message; }
    public String getActionType() { return actionType; }
    public String getActionScope() { return actionScope; }
    public String getCreatedBy() { return createdBy; }
    public Date getCreationDate() { return creationDate; }
    public String getSeverity() { return severity; }
    public String getCallerClassName() { return callerClassName; }
    public String getCallerMethodName() { return callerMethodName; }
}
