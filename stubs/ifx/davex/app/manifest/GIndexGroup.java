/*
 * Stand-in for the host IDE: the GIndexGroup widget, its properties given by name.
 */
package ifx.davex.app.manifest;

import java.util.Map;

public class GIndexGroup extends GWidget {

    public GIndexGroup(Map<?, ?> properties) {
        super(properties);
    }
}
