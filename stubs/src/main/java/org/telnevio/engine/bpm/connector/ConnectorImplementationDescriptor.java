// Stand-in for the process engine.
package org.telnevio.engine.bpm.connector;

import java.io.Serializable;

public class ConnectorImplementationDescriptor implements Serializable {
    private String implementationClassName;
    private String id;
    private String version;
    private String definitionId;
    private String definitionVersion;

    public String getImplementationClassName() { return implementationClassName; }
    public String getId() { return id; }
    public String getVersion() { return version; }
    public String getDefinitionId() { return definitionId; }
    public String getDefinitionVersion() { return definitionVersion; }
}
