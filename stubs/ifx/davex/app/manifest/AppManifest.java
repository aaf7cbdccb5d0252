/*
 * Stand-in for the host IDE: the base class of every app's manifest. It gives an app its
 * instance label, resolves its required apps, assigns its virtual resources, creates its widgets
 * and formulas, and writes its generated files. The host's resource solver is not rebuilt: the
 * constraint methods accept their arguments and do nothing.
 */
package ifx.davex.app.manifest;

import groovy.lang.Closure;
import groovy.lang.GroovyObjectSupport;
import groovy.text.SimpleTemplateEngine;
import ifx.davex.manifest.enumeration.RequiringMode;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each constructed app registers itself in its DaveEnv and takes as its label its class's simple
 * name plus the count of earlier instances of the same class, so a third INTERRUPT becomes
 * INTERRUPT_2. The last constructed instance becomes the static current. Its class supplies the
 * resources that copy and generate read, and its DaveEnv supplies the template binding, the output
 * folder and the list of written files. Generation therefore uses whichever app was constructed
 * last. Required apps come from DaveEnv.getApp, so all instances share one app per name.
 */
public class AppManifest extends GroovyObjectSupport {

    public static final RequiringMode RSHARABLE = RequiringMode.SHARABLE;
    // The app the host works on last; the static copy and generate write that app's files.
    private static AppManifest current;
    private final DaveEnv daveEnv;
    private final String instanceLabel;
    private final ArrayList<MRequiredApp> reqApps = new ArrayList<>();

    public AppManifest(DaveEnv daveEnv) {
        this.daveEnv = daveEnv;
        long sameApps = daveEnv.getAppInstances().stream().filter(app -> app.getClass() == getClass()).count();
        this.instanceLabel = getClass().getSimpleName() + "_" + sameApps;
        daveEnv.getAppInstances().add(this);
        current = this;
    }

    public String getInstanceLabel() {
        return instanceLabel;
    }

    /** Copies the app's file source unchanged into the output folder as target. */
    public static File copy(String source, String target) throws IOException {
        try (InputStream in = current.getClass().getResourceAsStream(source)) {
            return write(target, in.readAllBytes());
        }
    }

    /** Renders the app's template with all app instances of the DaveEnv bound as appInstances. */
    public static File generate(String template, String target) throws Exception {
        try (InputStream in = current.getClass().getResourceAsStream(template)) {
            Map<String, Object> binding = new HashMap<>(Map.of("appInstances", current.daveEnv.getAppInstances()));
            return write(target, new SimpleTemplateEngine().createTemplate(new InputStreamReader(in, StandardCharsets.UTF_8)).make(binding).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static File write(String target, byte[] content) throws IOException {
        File file = new File(current.daveEnv.getOutputFolder(), target);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        current.daveEnv.getGeneratedFiles().add(file);
        return file;
    }

    public MRequiredApp MRequiredApp(String name, Object label, RequiringMode mode, String version, Object condition) {
        MRequiredApp app = daveEnv.getApp(name);
        reqApps.add(app);
        return app;
    }

    public MRequiredApp MRequiredApp(String name, Object label, RequiringMode mode, String version) {
        return MRequiredApp(name, label, mode, version, null);
    }

    public MRequiredApp MRequiredApp(String name, Object label, RequiringMode mode) {
        return MRequiredApp(name, label, mode, null, null);
    }

    public ArrayList __getReqApps() {
        return reqApps;
    }

    public HashMap __getInfoMap() {
        return new HashMap();
    }

    /** Gives a trailing "*" of uri a node number that no other instance of the DaveEnv holds. */
    public MVirtualResourceGroup MVirtualResourceGroup(Object label, List uri, Object condition) {
        return new MVirtualResourceGroup(daveEnv.assign(uri));
    }

    public MVirtualResourceGroup MVirtualResourceGroup(Object label, List uri) {
        return MVirtualResourceGroup(label, uri, null);
    }

    public MVirtualSignal MVirtualSignal(MVirtualResourceGroup group, String name, String label) {
        return new MVirtualSignal(group, name);
    }

    public MF MF(Closure closure, Class type, List inputs) {
        return new MF(closure, type);
    }

    public MF MF(Closure closure, Class type) {
        return MF(closure, type, null);
    }

    public GInterruptPrio GInterruptPrio() {
        return new GInterruptPrio();
    }

    public GString GString(Map map) {
        return new GString(map);
    }

    public GString GString() {
        return new GString(new HashMap());
    }

    public GMessage GMessage(Map map) {
        return new GMessage(map);
    }

    public GTab GTab(Map map) {
        return new GTab(map);
    }

    public GLink GLink(Map map) {
        return new GLink(map);
    }

    public GCombo GCombo(Map map) {
        return new GCombo(map);
    }

    public GIndexCombo GIndexCombo(Map map) {
        return new GIndexCombo(map);
    }

    public GIndexGroup GIndexGroup(Map map) {
        return new GIndexGroup(map);
    }

    public GFloat GFloat(Map map) {
        return new GFloat(map);
    }

    public GInteger GInteger(Map map) {
        return new GInteger(map);
    }

    public SolverVariable SolverVariable() {
        return new SolverVariable();
    }

    public void addIfAndOnlyIfConstraint(SolverConstraint constraint, SolverConstraint constraint1) {
    }

    public void addIfAndOnlyIfConstraint(SolverConstraint constraint, SolverConstraint constraint1, Object o) {
    }

    public void addAllDifferentUriConstraint(List list) {
    }

    public void addLinearConstraint(SolverVariable variable, SolverVariable variable1, Object o, Object o1) {
    }

    public void addResourcePropertyConstraint(MVirtualResourceGroup group, String s, Object o, Object o1) {
    }

    public void addResourcePropertyConstraint(MVirtualResourceGroup group, String s, Object o) {
    }

    public Object this$dist$invoke$2(String name, Object args) {
        return getMetaClass().invokeMethod(this, name, args);
    }

    public void this$dist$set$2(String name, Object value) {
        getMetaClass().setProperty(this, name, value);
    }

    public Object this$dist$get$2(String name) {
        return getMetaClass().getProperty(this, name);
    }
}
