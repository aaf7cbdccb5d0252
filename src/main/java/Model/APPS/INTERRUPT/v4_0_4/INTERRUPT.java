/*
 * Builds the manifest of an app that lets the interrupt service routine be replaced and its
 * priority set, for devices of the XMC4 or XMC1 family. Static fields hold the app's metadata. The
 * constructor reads the device family from the DaveEnv, requires the matching CPU control app,
 * reserves an NVIC node resource and its input signal, and then wires the priority fields and an
 * ISR-name check onto GUI properties through MF closures. generateFiles copies two fixed sources
 * and renders three templates. Every dynamic call goes through a Groovy call-site array whose
 * slots line up with a per-class name table; each nested closure keeps its own table.
 */
package Model.APPS.INTERRUPT.v4_0_4;

import groovy.lang.Closure;
import groovy.lang.GroovyObject;
import groovy.lang.MetaClass;
import groovy.lang.Reference;

import ifx.davex.app.manifest.DaveEnv;
import ifx.davex.app.manifest.GCombo;
import ifx.davex.app.manifest.GFloat;
import ifx.davex.app.manifest.GIndexCombo;
import ifx.davex.app.manifest.GIndexGroup;
import ifx.davex.app.manifest.GInteger;
import ifx.davex.app.manifest.GInterruptPrio;
import ifx.davex.app.manifest.GLink;
import ifx.davex.app.manifest.GMessage;
import ifx.davex.app.manifest.GString;
import ifx.davex.app.manifest.GTab;
import ifx.davex.app.manifest.MF;
import ifx.davex.app.manifest.MRequiredApp;
import ifx.davex.app.manifest.MVirtualResourceGroup;
import ifx.davex.app.manifest.MVirtualSignal;
import ifx.davex.app.manifest.SolverConstraint;
import ifx.davex.app.manifest.SolverVariable;
import ifx.davex.manifest.enumeration.RequiringMode;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;
import org.codehaus.groovy.runtime.typehandling.ShortTypeHandling;

/**
 * GUI properties such as ginterruptprio_priority, gstring_handler and gmessage_valid_isr_name are
 * not declared here; they are looked up by name at run time through the call sites.
 */
public class INTERRUPT extends INTERRUPT_GUI {

    /**
     * These metadata fields are static, so they are shared by every instance and are set once in
     * the static initializer.
     */
    public static Object version;
    public static Object categoriesDescription;
    public static Object minDaveVersion;
    public static Object keywords;
    public static Object softwareIDs;
    public static Object singleton;
    public static Object initProvider;
    public static Object deprecated;
    public static Object sharable;
    public static Object ioApp;
    public static Object description;
    /**
     * appres_cpu is assigned in the constructor, and only for the XMC4 and XMC1 families; the
     * priority limits read it afterwards.
     */
    private MRequiredApp appres_cpu;
    private MVirtualResourceGroup hwres_nvicnode;
    /**
     * Derived from hwres_nvicnode, so it can only be created after that group exists.
     */
    private MVirtualSignal vs_nvic_signal_in;
    /**
     * Lazily filled cache used by $getStaticMetaClass when the runtime class is exactly INTERRUPT.
     */
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    /**
     * Held softly, so the garbage collector may drop the call-site array; $getCallSiteArray
     * rebuilds it when that happens.
     */
    private static SoftReference $callSiteArray;

    static {
        // Runs before the metadata assignments, so the call-site cache starts empty and is rebuilt
        // on first use.
        __$swapInit();
        description = "Allows to overwrite the provided interrupt service routine (ISR) in system file \n and sets the interrupt priority";
        ioApp = false;
        sharable = false;
        deprecated = false;
        initProvider = true;
        singleton = false;
        minDaveVersion = "4.0.0";
        version = "4.0.4";
        // Groovy list helpers wrap the given array as a list; categoriesDescription ends up as the
        // one-element list ["System"].
        categoriesDescription = ScriptBytecodeAdapter.createList(new Object[]{"System"});
        keywords = ScriptBytecodeAdapter.createList(new Object[]{"NVIC", "ISR", "interrupt", "all"});
        // createMap pairs consecutive entries as key and value, so this yields two entries:
        // "XMC4.*.*.*.*" to "1.0.0" and "XMC1.*.*.*.*" to "1.0.0".
        softwareIDs = ScriptBytecodeAdapter.createMap(new Object[]{"XMC4.*.*.*.*", "1.0.0", "XMC1.*.*.*.*", "1.0.0"});
    }

    public INTERRUPT(DaveEnv daveenv) throws Throwable {
        super(daveenv);
        CallSite[] sites = $getCallSiteArray();
        // The call sites run innermost first against the name table (slot 3 "project", 2
        // "selectedDevice", 1 "deviceId", 0 "family"), so this reads
        // daveenv.project.selectedDevice.deviceId.family as a String.
        String family = ShortTypeHandling.castToString(sites[0].callGetProperty(sites[1].callGetProperty(sites[2].callGetProperty(sites[3].callGroovyObjectGetProperty(daveenv)))));
        // Pattern for a valid C function name, used to check the ISR handler name
        String regexp = "^[^\\d\\W]\\w*\\Z";
        // The pattern is wrapped in a groovy.lang.Reference so that _closure1 holds the same
        // variable and reads it through get() when it runs.
        Reference fn_regexp = new Reference(regexp);
        // Groovy equality is used, so a family that is neither "XMC4" nor "XMC1" matches no branch
        // and appres_cpu stays unset.
        if (ScriptBytecodeAdapter.compareEqual(family, "XMC4")) {
            // Calls MRequiredApp("CPU_CTRL_XMC4", "CPU", this.RSHARABLE, "4.0.2") through slots 4
            // and 5 and casts the result before storing it.
            setAppres_cpu((MRequiredApp) ScriptBytecodeAdapter.castToType(sites[4].callCurrent(this, "CPU_CTRL_XMC4", "CPU", sites[5].callGroovyObjectGetProperty(this), "4.0.2"), MRequiredApp.class));
        } else if (ScriptBytecodeAdapter.compareEqual(family, "XMC1")) {
            // On XMC1 the sub-priority field of ginterruptprio_priority is hidden before the CPU
            // app for that family is required.
            ScriptBytecodeAdapter.setGroovyObjectProperty(Boolean.valueOf(false), INTERRUPT.class, (GroovyObject) sites[6].callGroovyObjectGetProperty(this), "subPriorityVisible");
            setAppres_cpu((MRequiredApp) ScriptBytecodeAdapter.castToType(sites[7].callCurrent(this, "CPU_CTRL_XMC1", "CPU", sites[8].callGroovyObjectGetProperty(this), "4.0.2"), MRequiredApp.class));
        }
        setHwres_nvicnode((MVirtualResourceGroup) ScriptBytecodeAdapter.castToType(sites[9].callCurrent(this, "NVIC Node", ScriptBytecodeAdapter.createList(new Object[]{"peripheral", "cpu", "0", "nvic", "interrupt", "*"})), MVirtualResourceGroup.class));
        // Takes the "sr_irq" signal of the group built just above and labels it "signal_in";
        // swapping these two lines would pass a null group.
        setVs_nvic_signal_in((MVirtualSignal) ScriptBytecodeAdapter.castToType(sites[10].callCurrent(this, getHwres_nvicnode(), "sr_irq", "signal_in"), MVirtualSignal.class));
        // Builds an MF from _closure1 with result type Boolean and a list holding
        // gstring_handler's value field read one property deeper. For example a handler name of
        // "2isr" fails the pattern, so the closure returns true.
        Object messageVisible = sites[11].callCurrent(this, new _closure1(this, this, fn_regexp), Boolean.class, ScriptBytecodeAdapter.createList(new Object[]{sites[12].callGetProperty(ScriptBytecodeAdapter.getGroovyObjectField(INTERRUPT.class, (GroovyObject) sites[13].callGroovyObjectGetProperty(this), "value"))}));
        // Stores that MF on gmessage_valid_isr_name.visible, so the message is tied to the name
        // check instead of a fixed flag.
        ScriptBytecodeAdapter.setGroovyObjectProperty(messageVisible, INTERRUPT.class, (GroovyObject) sites[14].callGroovyObjectGetProperty(this), "visible");
        // Sets the default priority per family: 63 for XMC4 and 3 for XMC1. Other families keep
        // whatever default the field already has.
        if (ScriptBytecodeAdapter.compareEqual(family, "XMC4")) {
            ScriptBytecodeAdapter.setGroovyObjectProperty(Integer.valueOf(63), INTERRUPT.class, (GroovyObject) sites[15].callGroovyObjectGetProperty(this), "priorityValue");
        } else if (ScriptBytecodeAdapter.compareEqual(family, "XMC1")) {
            ScriptBytecodeAdapter.setGroovyObjectProperty(Integer.valueOf(3), INTERRUPT.class, (GroovyObject) sites[16].callGroovyObjectGetProperty(this), "priorityValue");
            // Sets subPriorityVisible to false a second time for XMC1, after the priority default.
            ScriptBytecodeAdapter.setGroovyObjectProperty(Boolean.valueOf(false), INTERRUPT.class, (GroovyObject) sites[17].callGroovyObjectGetProperty(this), "subPriorityVisible");
        }
        // Must run after appres_cpu is set, since both the closure and the list read the CPU app's
        // gint_maxInterruptPreemptPriority value; __getCell and getVal receive the same
        // two-element path.
        Object priorityLimit = sites[18].callCurrent(this, new _closure2(this, this), Integer.class, ScriptBytecodeAdapter.createList(new Object[]{sites[19].call(getAppres_cpu(), ScriptBytecodeAdapter.createList(new Object[]{"gint_maxInterruptPreemptPriority", "value"}))}));
        // The resulting MF becomes maxPriority, so the upper bound of the priority field follows
        // the CPU app instead of a constant.
        ScriptBytecodeAdapter.setGroovyObjectProperty(priorityLimit, INTERRUPT.class, (GroovyObject) sites[20].callGroovyObjectGetProperty(this), "maxPriority");
        // Sub-priority is only configured for XMC4. It starts at 0, and its bound comes from
        // gint_maxInterruptSubPriority through _closure3, reusing the priorityLimit variable.
        if (ScriptBytecodeAdapter.compareEqual(family, "XMC4")) {
            ScriptBytecodeAdapter.setGroovyObjectProperty(Integer.valueOf(0), INTERRUPT.class, (GroovyObject) sites[21].callGroovyObjectGetProperty(this), "subPriorityValue");
            priorityLimit = sites[22].callCurrent(this, new _closure3(this, this), Integer.class, ScriptBytecodeAdapter.createList(new Object[]{sites[23].call(getAppres_cpu(), ScriptBytecodeAdapter.createList(new Object[]{"gint_maxInterruptSubPriority", "value"}))}));
            ScriptBytecodeAdapter.setGroovyObjectProperty(priorityLimit, INTERRUPT.class, (GroovyObject) sites[24].callGroovyObjectGetProperty(this), "maxSubPriority");
        }
    }

    /**
     * Runs in order: slots 25 and 26 ("copy") copy interrupt.c and interrupt.h unchanged, then
     * slots 27 to 29 ("generate") render the three .tmpl files into interrupt_conf.c,
     * interrupt_conf.h and interrupt_extern.h. Only the last generate result is returned.
     */
    public static Object generateFiles() throws Throwable {
        CallSite[] sites = $getCallSiteArray();
        sites[25].callStatic(INTERRUPT.class, "interrupt.c", "interrupt.c");
        sites[26].callStatic(INTERRUPT.class, "interrupt.h", "interrupt.h");
        sites[27].callStatic(INTERRUPT.class, "interrupt_confc.tmpl", "interrupt_conf.c");
        sites[28].callStatic(INTERRUPT.class, "interrupt_confh.tmpl", "interrupt_conf.h");
        return sites[29].callStatic(INTERRUPT.class, "interrupt_externh.tmpl", "interrupt_extern.h");
    }

    /**
     * Invokes a method on this object by name through the Groovy runtime, spreading args as the
     * argument list; the GStringImpl only wraps name between two empty strings, so the method name
     * is name unchanged.
     */
    public Object this$dist$invoke$4(String name, Object args) throws Throwable {
        $getCallSiteArray();
        return ScriptBytecodeAdapter.invokeMethodOnCurrentN(INTERRUPT.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})), ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{args}, new int[]{0}));
    }

    /**
     * Sets a property by name through the Groovy runtime, with the same name handling as the
     * invoke path.
     */
    public void this$dist$set$4(String name, Object value) throws Throwable {
        $getCallSiteArray();
        ScriptBytecodeAdapter.setGroovyObjectProperty(value, INTERRUPT.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})));
    }

    /**
     * Reads a property by name through the Groovy runtime, with the same name handling as the
     * invoke path.
     */
    public Object this$dist$get$4(String name) throws Throwable {
        $getCallSiteArray();
        return ScriptBytecodeAdapter.getGroovyObjectProperty(INTERRUPT.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})));
    }

    @Override
    protected MetaClass $getStaticMetaClass() {
        // A subclass instance gets a meta class built for its own runtime class, and the cache
        // below is left to INTERRUPT itself.
        if (getClass() != INTERRUPT.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = $staticClassInfo;
        // The ClassInfo is looked up once and kept in the static field; later calls reuse it.
        if (info == null) {
            $staticClassInfo = info = ClassInfo.getClassInfo(getClass());
        }
        return info.getMetaClass();
    }

    public static void __$swapInit() {
        // Fetches the array and then drops the reference, so the next $getCallSiteArray call
        // starts from a fresh array.
        $getCallSiteArray();
        $callSiteArray = null;
    }

    /**
     * Instance accessors over static fields: a set through any instance changes the value that
     * every instance sees.
     */
    public Object getVersion() {
        return version;
    }

    public void setVersion(Object value) {
        version = value;
    }

    public Object getCategoriesDescription() {
        return categoriesDescription;
    }

    public void setCategoriesDescription(Object value) {
        categoriesDescription = value;
    }

    public Object getMinDaveVersion() {
        return minDaveVersion;
    }

    public void setMinDaveVersion(Object value) {
        minDaveVersion = value;
    }

    public Object getKeywords() {
        return keywords;
    }

    public void setKeywords(Object value) {
        keywords = value;
    }

    public Object getSoftwareIDs() {
        return softwareIDs;
    }

    public void setSoftwareIDs(Object value) {
        softwareIDs = value;
    }

    public Object getSingleton() {
        return singleton;
    }

    public void setSingleton(Object value) {
        singleton = value;
    }

    public Object getInitProvider() {
        return initProvider;
    }

    public void setInitProvider(Object value) {
        initProvider = value;
    }

    public Object getDeprecated() {
        return deprecated;
    }

    public void setDeprecated(Object value) {
        deprecated = value;
    }

    public Object getSharable() {
        return sharable;
    }

    public void setSharable(Object value) {
        sharable = value;
    }

    public Object getIoApp() {
        return ioApp;
    }

    public void setIoApp(Object value) {
        ioApp = value;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object value) {
        description = value;
    }

    /**
     * Unlike the metadata accessors, the resource accessors read and write per-instance fields;
     * the constructor uses them to store the resources.
     */
    public MRequiredApp getAppres_cpu() {
        return this.appres_cpu;
    }

    public void setAppres_cpu(MRequiredApp appres_cpu) {
        this.appres_cpu = appres_cpu;
    }

    public MVirtualResourceGroup getHwres_nvicnode() {
        return this.hwres_nvicnode;
    }

    public void setHwres_nvicnode(MVirtualResourceGroup hwres_nvicnode) {
        this.hwres_nvicnode = hwres_nvicnode;
    }

    public MVirtualSignal getVs_nvic_signal_in() {
        return this.vs_nvic_signal_in;
    }

    public void setVs_nvic_signal_in(MVirtualSignal vs_nvic_signal_in) {
        this.vs_nvic_signal_in = vs_nvic_signal_in;
    }

    /**
     * The super$N$ methods expose the superclass implementations under fixed names, so the Groovy
     * runtime can reach them even where this class overrides or intercepts the call.
     */
    @Override
    public GIndexCombo super$3$GIndexCombo(Map map) {
        return super.GIndexCombo(map);
    }

    @Override
    public void super$3$addIfAndOnlyIfConstraint(SolverConstraint constraint, SolverConstraint constraint1) {
        super.addIfAndOnlyIfConstraint(constraint, constraint1);
    }

    @Override
    public void super$3$addIfAndOnlyIfConstraint(SolverConstraint constraint, SolverConstraint constraint1, Object o) {
        super.addIfAndOnlyIfConstraint(constraint, constraint1, o);
    }

    @Override
    public MRequiredApp super$3$MRequiredApp(String s, Object o, RequiringMode mode, String s1) {
        return super.MRequiredApp(s, o, mode, s1);
    }

    @Override
    public void super$1$finalize() {
        // finalize declares Throwable, so it is rethrown unchanged through rethrow$ rather than
        // wrapped.
        try {
            super.finalize();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public GTab super$3$GTab(Map map) {
        return super.GTab(map);
    }

    @Override
    public HashMap super$3$__getInfoMap() {
        return super.__getInfoMap();
    }

    @Override
    public void super$3$addAllDifferentUriConstraint(List list) {
        super.addAllDifferentUriConstraint(list);
    }

    @Override
    public GIndexGroup super$3$GIndexGroup(Map map) {
        return super.GIndexGroup(map);
    }

    @Override
    public void super$3$addLinearConstraint(SolverVariable variable, SolverVariable variable1, Object o, Object o1) {
        super.addLinearConstraint(variable, variable1, o, o1);
    }

    @Override
    public MF super$3$MF(Closure closure, Class c, List list) {
        return super.MF(closure, c, list);
    }

    @Override
    public MRequiredApp super$3$MRequiredApp(String s, Object o, RequiringMode mode, String s1, Object o1) {
        return super.MRequiredApp(s, o, mode, s1, o1);
    }

    @Override
    public MRequiredApp super$3$MRequiredApp(String s, Object o, RequiringMode mode) {
        return super.MRequiredApp(s, o, mode);
    }

    @Override
    public GMessage super$3$GMessage(Map map) {
        return super.GMessage(map);
    }

    @Override
    public GFloat super$3$GFloat(Map map) {
        return super.GFloat(map);
    }

    @Override
    public MVirtualResourceGroup super$3$MVirtualResourceGroup(Object o, List list, Object o1) {
        return super.MVirtualResourceGroup(o, list, o1);
    }

    /**
     * Reaches two levels up by calling the parent's own bridge, which in turn calls its
     * superclass's this$dist$invoke$2.
     */
    public Object super$4$super$3$this$dist$invoke$2(String s, Object o) {
        return super.super$3$this$dist$invoke$2(s, o);
    }

    @Override
    public void super$1$notifyAll() {
        super.notifyAll();
    }

    @Override
    public GString super$3$GString(Map map) {
        return super.GString(map);
    }

    @Override
    public void super$3$addResourcePropertyConstraint(MVirtualResourceGroup group, String s, Object o, Object o1) {
        super.addResourcePropertyConstraint(group, s, o, o1);
    }

    @Override
    public ArrayList super$3$__getReqApps() {
        return super.__getReqApps();
    }

    @Override
    public GString super$3$GString() {
        return super.GString();
    }

    @Override
    public boolean super$1$equals(Object o) {
        return super.equals(o);
    }

    @Override
    public SolverVariable super$3$SolverVariable() {
        return super.SolverVariable();
    }

    @Override
    public String super$3$toString() {
        return super.toString();
    }

    @Override
    public GCombo super$3$GCombo(Map map) {
        return super.GCombo(map);
    }

    @Override
    public GLink super$3$GLink(Map map) {
        return super.GLink(map);
    }

    @Override
    public Object super$3$this$dist$invoke$2(String s, Object o) {
        return super.this$dist$invoke$2(s, o);
    }

    @Override
    public String super$3$getInstanceLabel() {
        return super.getInstanceLabel();
    }

    @Override
    public MetaClass super$2$getMetaClass() {
        return super.getMetaClass();
    }

    @Override
    public MF super$3$MF(Closure closure, Class c) {
        return super.MF(closure, c);
    }

    @Override
    public GInteger super$3$GInteger(Map map) {
        return super.GInteger(map);
    }

    @Override
    public Object super$3$this$dist$get$2(String s) {
        return super.this$dist$get$2(s);
    }

    public Object super$4$this$dist$invoke$3(String s, Object o) {
        return super.this$dist$invoke$3(s, o);
    }

    @Override
    public GInterruptPrio super$3$GInterruptPrio() {
        return super.GInterruptPrio();
    }

    @Override
    public void super$3$this$dist$set$2(String s, Object o) {
        super.this$dist$set$2(s, o);
    }

    public Object super$4$super$3$this$dist$get$2(String s) {
        return super.super$3$this$dist$get$2(s);
    }

    @Override
    public void super$3$addResourcePropertyConstraint(MVirtualResourceGroup group, String s, Object o) {
        super.addResourcePropertyConstraint(group, s, o);
    }

    /**
     * Gives the runtime access to INTERRUPT_GUI's meta class lookup, which this class overrides.
     */
    public MetaClass super$4$$getStaticMetaClass() {
        return super.$getStaticMetaClass();
    }

    @Override
    public MVirtualResourceGroup super$3$MVirtualResourceGroup(Object o, List list) {
        return super.MVirtualResourceGroup(o, list);
    }

    public void super$4$this$dist$set$3(String s, Object o) {
        super.this$dist$set$3(s, o);
    }

    public void super$4$super$3$this$dist$set$2(String s, Object o) {
        super.super$3$this$dist$set$2(s, o);
    }

    public Object super$4$this$dist$get$3(String s) {
        return super.this$dist$get$3(s);
    }

    /**
     * Slot i here names the member that sites[i] resolves in this class. Adding or reordering a
     * dynamic call means keeping this table, the indexes used and the array size of 30 in step.
     */
    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "family";
        names[1] = "deviceId";
        names[2] = "selectedDevice";
        names[3] = "project";
        names[4] = "MRequiredApp";
        names[5] = "RSHARABLE";
        names[6] = "ginterruptprio_priority";
        names[7] = "MRequiredApp";
        names[8] = "RSHARABLE";
        names[9] = "MVirtualResourceGroup";
        names[10] = "MVirtualSignal";
        names[11] = "MF";
        names[12] = "value";
        names[13] = "gstring_handler";
        names[14] = "gmessage_valid_isr_name";
        names[15] = "ginterruptprio_priority";
        names[16] = "ginterruptprio_priority";
        names[17] = "ginterruptprio_priority";
        names[18] = "MF";
        names[19] = "__getCell";
        names[20] = "ginterruptprio_priority";
        names[21] = "ginterruptprio_priority";
        names[22] = "MF";
        names[23] = "__getCell";
        names[24] = "ginterruptprio_priority";
        names[25] = "copy";
        names[26] = "copy";
        names[27] = "generate";
        names[28] = "generate";
        names[29] = "generate";
    }

    /**
     * Sized 30 to cover slots 0 to 29; a smaller size would make $createCallSiteArray_1 throw an
     * ArrayIndexOutOfBoundsException.
     */
    private static /* synthetic */ CallSiteArray $createCallSiteArray() {
        String[] names = new String[30];
        $createCallSiteArray_1(names);
        return new CallSiteArray(INTERRUPT.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // The array is rebuilt when it was never made, or when the soft reference has been cleared
        // under memory pressure.
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $createCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }

    static Class class$(String s) {
        try {
            // Turns a failed class lookup into NoClassDefFoundError, keeping only the message.
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape a method that does not declare it;
     * this method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Closure for the ISR-name check. It reads gstring_handler through its owner and tests it
     * against the shared pattern held in fn_regexp.
     */
    class _closure1 extends Closure implements GeneratedClosure {

        /**
         * Same Reference instance the constructor created, so the closure sees the pattern the
         * constructor set.
         */
        private Reference fn_regexp;
        private static ClassInfo $staticClassInfo;
        public static transient boolean __$stMC;
        private static SoftReference $callSiteArray;

        static {
            // Same call-site reset as in the outer class, run when this nested class is
            // initialized.
            __$swapInit();
        }

        public _closure1(Object outerInstance, Object thisObject, Reference fn_regexp) {
            super(outerInstance, thisObject);
            $getCallSiteArray();
            this.fn_regexp = fn_regexp;
        }

        // True when the handler name is not a valid C identifier
        public Object doCall(Object it) throws Throwable {
            CallSite[] sites = $getCallSiteArray();
            // Slot 1 resolves gstring_handler through the closure's owner and slot 0 reads its
            // value; findRegex builds a Matcher of that text against the pattern. For "My_ISR1"
            // the first char is a letter, and the rest are word chars.
            Matcher matcher = (Matcher) ScriptBytecodeAdapter.castToType(ScriptBytecodeAdapter.findRegex(sites[0].callGroovyObjectGetProperty(sites[1].callGroovyObjectGetProperty(this)), this.fn_regexp.get()), Matcher.class);
            // matches() needs the whole text to fit the pattern, so "isr-1" fails on the hyphen
            // even though "isr" matches, and the negation then yields true.
            return !DefaultTypeTransformation.booleanUnbox(sites[2].call(matcher));
        }

        /**
         * Lets the closure be called with no argument; the argument is not used by doCall(Object).
         */
        public Object doCall() throws Throwable {
            $getCallSiteArray();
            return doCall(null);
        }

        /**
         * Unwraps the shared Reference and returns the current pattern as a String.
         */
        public String getFn_regexp() {
            $getCallSiteArray();
            return ShortTypeHandling.castToString(this.fn_regexp.get());
        }

        protected MetaClass $getStaticMetaClass() {
            if (getClass() != _closure1.class) {
                return ScriptBytecodeAdapter.initMetaClass(this);
            }
            ClassInfo info = $staticClassInfo;
            if (info == null) {
                $staticClassInfo = info = ClassInfo.getClassInfo(getClass());
            }
            return info.getMetaClass();
        }

        public static void __$swapInit() {
            $getCallSiteArray();
            $callSiteArray = null;
        }

        /**
         * Three slots for this closure: "value", "gstring_handler" and "matches", in the order
         * doCall indexes them.
         */
        private static void $createCallSiteArray_1(String[] names) {
            names[0] = "value";
            names[1] = "gstring_handler";
            names[2] = "matches";
        }

        private static /* synthetic */ CallSiteArray $createCallSiteArray() {
            String[] names = new String[3];
            $createCallSiteArray_1(names);
            return new CallSiteArray(_closure1.class, names);
        }

        private static CallSite[] $getCallSiteArray() {
            CallSiteArray array;
            if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
                array = $createCallSiteArray();
                $callSiteArray = new SoftReference<>(array);
            }
            return array.array;
        }

        static Class class$(String s) {
            try {
                return Class.forName(s);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

    }

    /**
     * Closure for the priority bound. It reads the CPU app from its owner each time it runs,
     * rather than capturing it.
     */
    class _closure2 extends Closure implements GeneratedClosure {

        private static ClassInfo $staticClassInfo;
        public static transient boolean __$stMC;
        private static SoftReference $callSiteArray;

        static {
            __$swapInit();
        }

        public _closure2(Object outerInstance, Object thisObject) {
            super(outerInstance, thisObject);
            $getCallSiteArray();
        }

        public Object doCall(Object it) throws Throwable {
            CallSite[] sites = $getCallSiteArray();
            // Resolves appres_cpu through the owner (slot 1), calls getVal with the path
            // gint_maxInterruptPreemptPriority/value (slot 0), and coerces the result to Integer
            // with Groovy's asType.
            return ScriptBytecodeAdapter.asType(sites[0].call(sites[1].callGroovyObjectGetProperty(this), ScriptBytecodeAdapter.createList(new Object[]{"gint_maxInterruptPreemptPriority", "value"})), Integer.class);
        }

        public Object doCall() throws Throwable {
            $getCallSiteArray();
            return doCall(null);
        }

        protected MetaClass $getStaticMetaClass() {
            if (getClass() != _closure2.class) {
                return ScriptBytecodeAdapter.initMetaClass(this);
            }
            ClassInfo info = $staticClassInfo;
            if (info == null) {
                $staticClassInfo = info = ClassInfo.getClassInfo(getClass());
            }
            return info.getMetaClass();
        }

        public static void __$swapInit() {
            $getCallSiteArray();
            $callSiteArray = null;
        }

        private static void $createCallSiteArray_1(String[] names) {
            // Slot 0 is getVal, while the constructor's matching list uses __getCell on the same
            // path.
            names[0] = "getVal";
            names[1] = "appres_cpu";
        }

        private static /* synthetic */ CallSiteArray $createCallSiteArray() {
            String[] names = new String[2];
            $createCallSiteArray_1(names);
            return new CallSiteArray(_closure2.class, names);
        }

        private static CallSite[] $getCallSiteArray() {
            CallSiteArray array;
            if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
                array = $createCallSiteArray();
                $callSiteArray = new SoftReference<>(array);
            }
            return array.array;
        }

        static Class class$(String s) {
            try {
                return Class.forName(s);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

    }

    /**
     * Same shape as _closure2, but reads the sub-priority limit; it is only built on the XMC4
     * branch.
     */
    class _closure3 extends Closure implements GeneratedClosure {

        private static ClassInfo $staticClassInfo;
        public static transient boolean __$stMC;
        private static SoftReference $callSiteArray;

        static {
            __$swapInit();
        }

        public _closure3(Object outerInstance, Object thisObject) {
            super(outerInstance, thisObject);
            $getCallSiteArray();
        }

        public Object doCall(Object it) throws Throwable {
            CallSite[] sites = $getCallSiteArray();
            // Coerces appres_cpu.getVal(["gint_maxInterruptSubPriority", "value"]) to Integer; its
            // result feeds maxSubPriority.
            return ScriptBytecodeAdapter.asType(sites[0].call(sites[1].callGroovyObjectGetProperty(this), ScriptBytecodeAdapter.createList(new Object[]{"gint_maxInterruptSubPriority", "value"})), Integer.class);
        }

        public Object doCall() throws Throwable {
            $getCallSiteArray();
            return doCall(null);
        }

        protected MetaClass $getStaticMetaClass() {
            if (getClass() != _closure3.class) {
                return ScriptBytecodeAdapter.initMetaClass(this);
            }
            ClassInfo info = $staticClassInfo;
            if (info == null) {
                $staticClassInfo = info = ClassInfo.getClassInfo(getClass());
            }
            return info.getMetaClass();
        }

        public static void __$swapInit() {
            $getCallSiteArray();
            $callSiteArray = null;
        }

        /**
         * Two slots, "getVal" and "appres_cpu"; they are kept separate from the outer class's
         * table, so the indexes restart at 0.
         */
        private static void $createCallSiteArray_1(String[] names) {
            names[0] = "getVal";
            names[1] = "appres_cpu";
        }

        private static /* synthetic */ CallSiteArray $createCallSiteArray() {
            String[] names = new String[2];
            $createCallSiteArray_1(names);
            return new CallSiteArray(_closure3.class, names);
        }

        private static CallSite[] $getCallSiteArray() {
            CallSiteArray array;
            if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
                array = $createCallSiteArray();
                $callSiteArray = new SoftReference<>(array);
            }
            return array.array;
        }

        /**
         * Same class lookup helper as in the outer class, turning a missing class into
         * NoClassDefFoundError.
         */
        static Class class$(String s) {
            try {
                return Class.forName(s);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

    }

}
