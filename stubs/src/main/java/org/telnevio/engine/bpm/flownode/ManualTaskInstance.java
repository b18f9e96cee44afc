// Stand-in for the process engine.
package org.telnevio.engine.bpm.flownode;

public class ManualTaskInstance extends HumanTaskInstance {
}
