/*
 * Stand-in for the host IDE: the GTab widget, its properties given by name.
 */
package ifx.davex.app.manifest;

import java.util.Map;

public class GTab extends GWidget {

    public GTab(Map<?, ?> properties) {
        super(properties);
    }
}
