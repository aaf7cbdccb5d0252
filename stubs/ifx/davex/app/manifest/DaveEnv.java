/*
 * Stand-in for the host IDE: the environment of one project. It holds the selected device's
 * family, the apps that app instances require (with the values of their widgets), the app
 * instances, the resources assigned to them and the output folder of code generation.
 */
package ifx.davex.app.manifest;

import groovy.lang.GroovyObjectSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaveEnv extends GroovyObjectSupport {

    private final Map<String, Object> project;
    private final Map<String, MRequiredApp> apps = new HashMap<>();
    private final List<Object> appInstances = new ArrayList<>();
    private final List<List> assignedUris = new ArrayList<>();
    private final List<File> generatedFiles = new ArrayList<>();
    private File outputFolder;

    public DaveEnv(String family) {
        this.project = Map.of("selectedDevice", Map.of("deviceId", Map.of("family", family)));
    }

    /** project.selectedDevice.deviceId.family */
    public Map<String, Object> getProject() {
        return project;
    }

    /** The app of that name, one for the whole project, so every instance requiring it shares it. */
    public MRequiredApp getApp(String name) {
        return apps.computeIfAbsent(name, key -> new MRequiredApp());
    }

    public List<Object> getAppInstances() {
        return appInstances;
    }

    List<Object> assign(List uri) {
        List<Object> assigned = new ArrayList<>(uri);
        int last = assigned.size() - 1;
        if ("*".equals(assigned.get(last))) {
            int number = 0;
            do {
                assigned.set(last, String.valueOf(number++));
            } while (assignedUris.contains(assigned));
        }
        assignedUris.add(assigned);
        return assigned;
    }

    public File getOutputFolder() {
        return outputFolder;
    }

    public void setOutputFolder(File outputFolder) {
        this.outputFolder = outputFolder;
    }

    public List<File> getGeneratedFiles() {
        return generatedFiles;
    }
}
