/*
 * Stand-in for the host IDE: the GCombo widget, its properties given by name.
 */
package ifx.davex.app.manifest;

import java.util.Map;

public class GCombo extends GWidget {

    public GCombo(Map<?, ?> properties) {
        super(properties);
    }
}
