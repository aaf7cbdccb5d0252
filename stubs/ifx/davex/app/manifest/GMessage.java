/*
 * Stand-in for the host IDE: the GMessage widget, its properties given by name.
 */
package ifx.davex.app.manifest;

import java.util.Map;

public class GMessage extends GWidget {

    public GMessage(Map<?, ?> properties) {
        super(properties);
    }
}
