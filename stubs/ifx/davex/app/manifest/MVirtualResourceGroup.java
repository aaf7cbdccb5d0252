/*
 * Stand-in for the host IDE: a hardware resource assigned to an app instance, by its URI.
 */
package ifx.davex.app.manifest;

import java.util.List;

public class MVirtualResourceGroup {

    private final List<Object> uri;

    public MVirtualResourceGroup(List<Object> uri) {
        this.uri = uri;
    }

    public List<Object> getUri() {
        return uri;
    }
}
