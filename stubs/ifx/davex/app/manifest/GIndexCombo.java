/*
 * Stand-in for the host IDE: the GIndexCombo widget, its properties given by name.
 */
package ifx.davex.app.manifest;

import java.util.Map;

public class GIndexCombo extends GWidget {

    public GIndexCombo(Map<?, ?> properties) {
        super(properties);
    }
}
