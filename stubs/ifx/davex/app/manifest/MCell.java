/*
 * Stand-in for the host IDE: the cell that holds one value of a widget. Set to a formula (MF),
 * it reads the formula's result afresh at every read.
 */
package ifx.davex.app.manifest;

public class MCell {

    private Object value;

    public Object getValue() {
        return value instanceof MF ? ((MF) value).evaluate() : value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
