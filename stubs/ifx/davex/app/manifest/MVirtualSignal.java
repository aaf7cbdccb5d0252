/*
 * Stand-in for the host IDE: a signal of an assigned resource, by its name.
 */
package ifx.davex.app.manifest;

public class MVirtualSignal {

    private final MVirtualResourceGroup group;
    private final String name;

    public MVirtualSignal(MVirtualResourceGroup group, String name) {
        this.group = group;
        this.name = name;
    }

    public MVirtualResourceGroup getGroup() {
        return group;
    }

    public String getName() {
        return name;
    }
}
