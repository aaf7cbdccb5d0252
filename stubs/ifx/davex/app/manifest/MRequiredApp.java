/*
 * Stand-in for the host IDE: an app that another app requires, here the CPU app. Its widget
 * values are cells addressed by [widget, property].
 */
package ifx.davex.app.manifest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MRequiredApp {

    private final Map<List, MCell> cells = new HashMap<>();

    public MCell __getCell(List widgetAndProperty) {
        return cells.computeIfAbsent(List.copyOf(widgetAndProperty), key -> new MCell());
    }

    public Object getVal(List widgetAndProperty) {
        return __getCell(widgetAndProperty).getValue();
    }
}
