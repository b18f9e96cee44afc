// Stand-in for the process engine.
package org.telnevio.engine.bpm.process;

public class ProcessInstance extends AbstractProcessInstance {
}
