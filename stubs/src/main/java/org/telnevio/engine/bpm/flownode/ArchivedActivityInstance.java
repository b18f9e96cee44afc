// Stand-in for the process engine.
package org.telnevio.engine.bpm.flownode;

public class ArchivedActivityInstance extends ArchivedFlowNodeInstance {
}
