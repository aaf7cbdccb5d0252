/*
 * Stand-in for the host IDE: the GLink widget, its properties given by name.
 */
package ifx.davex.app.manifest;

import java.util.Map;

public class GLink extends GWidget {

    public GLink(Map<?, ?> properties) {
        super(properties);
    }
}
