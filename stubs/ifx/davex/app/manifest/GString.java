/*
 * Stand-in for the host IDE: a text field. Its value property is the entered text; its field
 * value is the cell behind it, which formulas list as their input.
 */
package ifx.davex.app.manifest;

import java.util.Map;

public class GString extends GWidget {

    private final MCell value = cell("value");

    public GString(Map<?, ?> properties) {
        super(properties);
    }
}
