/*
 * Stand-in for the host IDE: the GInteger widget, its properties given by name.
 */
package ifx.davex.app.manifest;

import java.util.Map;

public class GInteger extends GWidget {

    public GInteger(Map<?, ?> properties) {
        super(properties);
    }
}
