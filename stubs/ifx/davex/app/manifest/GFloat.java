/*
 * Stand-in for the host IDE: the GFloat widget, its properties given by name.
 */
package ifx.davex.app.manifest;

import java.util.Map;

public class GFloat extends GWidget {

    public GFloat(Map<?, ?> properties) {
        super(properties);
    }
}
