/*
 * Stand-in for the host IDE: what its widgets share. Each property is a cell, so a property set
 * to a formula (MF) reads the formula's result at every read.
 */
package ifx.davex.app.manifest;

import groovy.lang.GroovyObjectSupport;

import java.util.HashMap;
import java.util.Map;

public class GWidget extends GroovyObjectSupport {

    private final Map<String, MCell> cells = new HashMap<>();

    public GWidget(Map<?, ?> properties) {
        properties.forEach((name, value) -> setProperty(String.valueOf(name), value));
    }

    protected MCell cell(String name) {
        return cells.computeIfAbsent(name, key -> new MCell());
    }

    @Override
    public Object getProperty(String name) {
        return cell(name).getValue();
    }

    @Override
    public void setProperty(String name, Object value) {
        cell(name).setValue(value);
    }
}
