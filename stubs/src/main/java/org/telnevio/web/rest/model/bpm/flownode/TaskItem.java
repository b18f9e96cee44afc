// Stand-in for the base portal framework.
package org.telnevio.web.rest.model.bpm.flownode;

public class TaskItem extends FlowNodeItem {
}
