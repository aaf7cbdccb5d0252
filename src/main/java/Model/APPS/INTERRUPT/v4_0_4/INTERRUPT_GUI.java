/*
 * Defines the three widgets of the interrupt app: the priority selector, the handler-name text
 * field and a message that starts hidden. The constructor builds them by dynamic calls to the base
 * class's factory methods GInterruptPrio, GString and GMessage, and stores them through the
 * setters. Those calls resolve through a shared array of call sites, which is kept behind a
 * SoftReference and rebuilt whenever it is missing. The remaining methods are plumbing for the
 * Groovy runtime: name-based method and property access on this class, its metaclass, and super$
 * bridges that reach the base class's implementations.
 */
package Model.APPS.INTERRUPT.v4_0_4;

import groovy.lang.Closure;
import groovy.lang.MetaClass;

import ifx.davex.app.manifest.AppManifest;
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
import ifx.davex.app.manifest.SolverConstraint;
import ifx.davex.app.manifest.SolverVariable;
import ifx.davex.manifest.enumeration.RequiringMode;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.ShortTypeHandling;

/**
 * The widgets of the interrupt app: the interrupt priority, the ISR handler name, and the message
 * shown while that name is not a valid C function name.
 */
public class INTERRUPT_GUI extends AppManifest {

    /**
     * Built by the no-argument GInterruptPrio factory in the constructor; the getter hands out
     * this same object, so property changes made through it are seen by every holder.
     */
    private GInterruptPrio ginterruptprio_priority;
    /**
     * Created holding the value "IRQ_Handler"; callers change the entered name with
     * setProperty("value", ...).
     */
    private GString gstring_handler;
    /**
     * Created with visible set to false.
     */
    private GMessage gmessage_valid_isr_name;
    /**
     * Filled on first use by $getStaticMetaClass, and only when the runtime class is exactly
     * INTERRUPT_GUI.
     */
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    /**
     * Soft, so the garbage collector may clear it under memory pressure; $getCallSiteArray then
     * builds a new array.
     */
    private static SoftReference $callSiteArray;

    static {
        // __$swapInit builds the array and then drops the reference, so the first real lookup
        // builds it again.
        __$swapInit();
    }

    public INTERRUPT_GUI(DaveEnv daveenv) throws Throwable {
        super(daveenv);
        CallSite[] sites = $getCallSiteArray();
        // sites[0] is named "GInterruptPrio". callCurrent with no arguments dispatches through
        // this object's metaclass to the inherited no-argument factory. castToType throws if the
        // result is not a GInterruptPrio.
        setGinterruptprio_priority((GInterruptPrio) ScriptBytecodeAdapter.castToType(sites[0].callCurrent(this), GInterruptPrio.class));
        // The default handler name is a valid C function name, so a new instance shows no message.
        setGstring_handler((GString) ScriptBytecodeAdapter.castToType(sites[1].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]{"value", "IRQ_Handler"})), GString.class));
        // The map literal is passed as a single argument, so the call resolves to GMessage(Map),
        // which receives both the text and visible=false.
        setGmessage_valid_isr_name((GMessage) ScriptBytecodeAdapter.castToType(sites[2].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]{"text", "The ISR name is not a valid C function name", "visible", false})), GMessage.class));
    }

    /**
     * The Groovy runtime calls these for names this class does not hold; a checked Throwable is
     * rethrown unwrapped, as in super$1$finalize.
     */
    public Object this$dist$invoke$3(String name, Object args) {
        $getCallSiteArray();
        try {
            // The GStringImpl wraps name between two empty strings, so it renders as name itself.
            // despreadList spreads args into the argument list at position 0, so an array of two
            // values becomes two arguments rather than one.
            return ScriptBytecodeAdapter.invokeMethodOnCurrentN(INTERRUPT_GUI.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})), ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{args}, new int[]{0}));
        } catch (Throwable undeclared$) {
            // rethrow$ always throws, so this throw is never reached; it only satisfies the
            // compiler that the method ends.
            throw rethrow$(undeclared$);
        }
    }

    public void this$dist$set$3(String name, Object value) {
        $getCallSiteArray();
        try {
            // Sets the property named name on this object through the metaclass, with the lookup
            // starting at INTERRUPT_GUI.
            ScriptBytecodeAdapter.setGroovyObjectProperty(value, INTERRUPT_GUI.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public Object this$dist$get$3(String name) {
        $getCallSiteArray();
        try {
            // Reads the property named name the same way; any failure is rethrown unchanged by
            // rethrow$.
            return ScriptBytecodeAdapter.getGroovyObjectProperty(INTERRUPT_GUI.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // A subclass gets the metaclass of its own runtime class. Caching it in the shared static
        // field would give every class the first one cached.
        if (getClass() != INTERRUPT_GUI.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = $staticClassInfo;
        // Filled lazily without a lock. Two threads may both call getClassInfo, and each then
        // stores the result for this same class.
        if (info == null) {
            $staticClassInfo = info = ClassInfo.getClassInfo(getClass());
        }
        return info.getMetaClass();
    }

    /**
     * Run once from the static initializer; it leaves $callSiteArray null.
     */
    public static void __$swapInit() {
        $getCallSiteArray();
        $callSiteArray = null;
    }

    public GInterruptPrio getGinterruptprio_priority() {
        return this.ginterruptprio_priority;
    }

    /**
     * Replaces the widget outright; anything still holding the old one from the getter keeps
     * seeing the old object.
     */
    public void setGinterruptprio_priority(GInterruptPrio ginterruptprio_priority) {
        this.ginterruptprio_priority = ginterruptprio_priority;
    }

    public GString getGstring_handler() {
        return this.gstring_handler;
    }

    public void setGstring_handler(GString gstring_handler) {
        this.gstring_handler = gstring_handler;
    }

    public GMessage getGmessage_valid_isr_name() {
        return this.gmessage_valid_isr_name;
    }

    public void setGmessage_valid_isr_name(GMessage gmessage_valid_isr_name) {
        this.gmessage_valid_isr_name = gmessage_valid_isr_name;
    }

    /**
     * These super$ methods let the runtime reach the host base class's implementations. Each only
     * forwards its arguments.
     */
    public GIndexCombo super$3$GIndexCombo(Map map) {
        return super.GIndexCombo(map);
    }

    public void super$3$addIfAndOnlyIfConstraint(SolverConstraint constraint, SolverConstraint constraint1) {
        super.addIfAndOnlyIfConstraint(constraint, constraint1);
    }

    public void super$3$addIfAndOnlyIfConstraint(SolverConstraint constraint, SolverConstraint constraint1, Object o) {
        super.addIfAndOnlyIfConstraint(constraint, constraint1, o);
    }

    public MRequiredApp super$3$MRequiredApp(String s, Object o, RequiringMode mode, String s1) {
        return super.MRequiredApp(s, o, mode, s1);
    }

    /**
     * Object.finalize declares Throwable, so a failure is passed on by rethrow$ as it is, without
     * wrapping.
     */
    public void super$1$finalize() {
        try {
            super.finalize();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public GTab super$3$GTab(Map map) {
        return super.GTab(map);
    }

    public HashMap super$3$__getInfoMap() {
        return super.__getInfoMap();
    }

    public void super$3$addAllDifferentUriConstraint(List list) {
        super.addAllDifferentUriConstraint(list);
    }

    public GIndexGroup super$3$GIndexGroup(Map map) {
        return super.GIndexGroup(map);
    }

    public void super$3$addLinearConstraint(SolverVariable variable, SolverVariable variable1, Object o, Object o1) {
        super.addLinearConstraint(variable, variable1, o, o1);
    }

    public MF super$3$MF(Closure closure, Class c, List list) {
        return super.MF(closure, c, list);
    }

    public MRequiredApp super$3$MRequiredApp(String s, Object o, RequiringMode mode, String s1, Object o1) {
        return super.MRequiredApp(s, o, mode, s1, o1);
    }

    public MRequiredApp super$3$MRequiredApp(String s, Object o, RequiringMode mode) {
        return super.MRequiredApp(s, o, mode);
    }

    public GMessage super$3$GMessage(Map map) {
        return super.GMessage(map);
    }

    public GFloat super$3$GFloat(Map map) {
        return super.GFloat(map);
    }

    public MVirtualResourceGroup super$3$MVirtualResourceGroup(Object o, List list, Object o1) {
        return super.MVirtualResourceGroup(o, list, o1);
    }

    public void super$1$notifyAll() {
        super.notifyAll();
    }

    public GString super$3$GString(Map map) {
        return super.GString(map);
    }

    public void super$3$addResourcePropertyConstraint(MVirtualResourceGroup group, String s, Object o, Object o1) {
        super.addResourcePropertyConstraint(group, s, o, o1);
    }

    public ArrayList super$3$__getReqApps() {
        return super.__getReqApps();
    }

    public GString super$3$GString() {
        return super.GString();
    }

    public boolean super$1$equals(Object o) {
        return super.equals(o);
    }

    public SolverVariable super$3$SolverVariable() {
        return super.SolverVariable();
    }

    public String super$3$toString() {
        return super.toString();
    }

    public GCombo super$3$GCombo(Map map) {
        return super.GCombo(map);
    }

    public GLink super$3$GLink(Map map) {
        return super.GLink(map);
    }

    /**
     * Forwards to the base class's name-based invoke handler. This class's own this$dist$invoke$3
     * does not call it.
     */
    public Object super$3$this$dist$invoke$2(String s, Object o) {
        return super.this$dist$invoke$2(s, o);
    }

    public String super$3$getInstanceLabel() {
        return super.getInstanceLabel();
    }

    public MetaClass super$2$getMetaClass() {
        return super.getMetaClass();
    }

    public MF super$3$MF(Closure closure, Class c) {
        return super.MF(closure, c);
    }

    public GInteger super$3$GInteger(Map map) {
        return super.GInteger(map);
    }

    public Object super$3$this$dist$get$2(String s) {
        return super.this$dist$get$2(s);
    }

    public GInterruptPrio super$3$GInterruptPrio() {
        return super.GInterruptPrio();
    }

    public void super$3$this$dist$set$2(String s, Object o) {
        super.this$dist$set$2(s, o);
    }

    public void super$3$addResourcePropertyConstraint(MVirtualResourceGroup group, String s, Object o) {
        super.addResourcePropertyConstraint(group, s, o);
    }

    public MVirtualResourceGroup super$3$MVirtualResourceGroup(Object o, List list) {
        return super.MVirtualResourceGroup(o, list);
    }

    /**
     * Each entry names the method that sites[n] resolves at run time, so the index here must match
     * the sites[n] used in the constructor.
     */
    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "GInterruptPrio";
        names[1] = "GString";
        names[2] = "GMessage";
    }

    private static /* synthetic */ CallSiteArray $createCallSiteArray() {
        // The length must cover every sites[n] index that the class uses. A fourth call site needs
        // both a larger array and a names[3] entry.
        String[] names = new String[3];
        $createCallSiteArray_1(names);
        // Binds the names to INTERRUPT_GUI.class, so each site resolves its method against this
        // class and the classes above it.
        return new CallSiteArray(INTERRUPT_GUI.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // Two cases rebuild the array: the field is null, as it is after __$swapInit, or its
        // referent has been cleared by the garbage collector. The assignment inside the condition
        // keeps the live array for the return.
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $createCallSiteArray();
            // No lock is taken, so concurrent first calls may each build and publish an array.
            // Each array is complete and usable.
            $callSiteArray = new SoftReference<>(array);
        }
        // Callers index into this array, which holds the sites in the order of the names given in
        // $createCallSiteArray_1.
        return array.array;
    }

    /**
     * T is inferred as RuntimeException at each call, so callers need no throws clause. The cast
     * is erased, so the original checked Throwable propagates unchanged. The return type only lets
     * callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
