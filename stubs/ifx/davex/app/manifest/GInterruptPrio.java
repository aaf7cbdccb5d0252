/*
 * Stand-in for the host IDE: the interrupt priority widget, with priorityValue, maxPriority,
 * subPriorityValue, maxSubPriority and subPriorityVisible (shown unless an app hides it).
 */
package ifx.davex.app.manifest;

import java.util.Map;

public class GInterruptPrio extends GWidget {

    public GInterruptPrio() {
        super(Map.of("subPriorityVisible", true));
    }
}
