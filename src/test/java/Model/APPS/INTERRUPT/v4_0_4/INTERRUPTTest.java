/*
 * Exercises INTERRUPT instances against a DaveEnv whose CPU app is given preempt and sub-priority
 * limits before any instance exists. The tests check four things: that instances share the
 * family's CPU app and get distinct NVIC nodes, that the priority widget takes its defaults and
 * live maxima from the CPU values, that the name message tracks whether the handler is a valid C
 * function name, and that generateFiles writes each instance into the C files. The last test reads
 * the static catalog fields.
 */
package Model.APPS.INTERRUPT.v4_0_4;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ifx.davex.app.manifest.DaveEnv;
import ifx.davex.app.manifest.GInterruptPrio;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class INTERRUPTTest {

    /**
     * Sets both CPU widget values before returning, so every instance created later sees these
     * limits.
     */
    private static DaveEnv env(String family, int maxPriority, int maxSubPriority) {
        DaveEnv env = new DaveEnv(family);
        setCpu(env, family, "gint_maxInterruptPreemptPriority", maxPriority);
        setCpu(env, family, "gint_maxInterruptSubPriority", maxSubPriority);
        return env;
    }

    private static void setCpu(DaveEnv env, String family, String widget, int value) {
        env.getApp("CPU_CTRL_" + family).__getCell(List.of(widget, "value")).setValue(value);
    }

    @Test
    void xmc4InstanceTakesItsDefaultsAndLimitsFromTheCpuApp() throws Throwable {
        DaveEnv env = env("XMC4", 63, 0);
        INTERRUPT app = new INTERRUPT(env);
        INTERRUPT other = new INTERRUPT(env);
        // getApp returns one shared object per name, so an instance must hold that very object,
        // not a copy.
        assertSame(env.getApp("CPU_CTRL_XMC4"), app.getAppres_cpu());
        assertEquals(List.of("peripheral", "cpu", "0", "nvic", "interrupt"), app.getHwres_nvicnode().getUri().subList(0, 5));
        // The uri's sixth element must be a concrete node number, not the "*" requested for it.
        assertNotEquals("*", app.getHwres_nvicnode().getUri().get(5));
        // Two instances in one environment must not be given the same node.
        assertNotEquals(app.getHwres_nvicnode().getUri(), other.getHwres_nvicnode().getUri());
        assertSame(app.getHwres_nvicnode(), app.getVs_nvic_signal_in().getGroup());
        assertEquals("sr_irq", app.getVs_nvic_signal_in().getName());
        GInterruptPrio prio = app.getGinterruptprio_priority();
        // With limits 63 and 0 on XMC4, the priority starts at the maximum, 63, and the
        // sub-priority at 0, and the sub-priority stays shown.
        assertEquals(List.of(63, 0, 63, 0, true), List.of(prio.getProperty("priorityValue"), prio.getProperty("subPriorityValue"),
                prio.getProperty("maxPriority"), prio.getProperty("maxSubPriority"), prio.getProperty("subPriorityVisible")));
        setCpu(env, "XMC4", "gint_maxInterruptPreemptPriority", 31);
        setCpu(env, "XMC4", "gint_maxInterruptSubPriority", 7);
        // The limits were changed after the instance was built, so the maxima must be read from
        // the CPU app at each read rather than copied at creation.
        assertEquals(31, prio.getProperty("maxPriority"));
        assertEquals(7, prio.getProperty("maxSubPriority"));
    }

    @Test
    void xmc1InstanceHasPriorityThreeAndNoSubPriority() throws Throwable {
        DaveEnv env = env("XMC1", 3, 0);
        INTERRUPT app = new INTERRUPT(env);
        GInterruptPrio prio = app.getGinterruptprio_priority();
        assertSame(env.getApp("CPU_CTRL_XMC1"), app.getAppres_cpu());
        assertEquals(3, prio.getProperty("priorityValue"));
        assertEquals(3, prio.getProperty("maxPriority"));
        assertEquals(false, prio.getProperty("subPriorityVisible"));
    }

    @Test
    void messageShowsWhileTheHandlerNameIsNotAValidCFunctionName() throws Throwable {
        INTERRUPT app = new INTERRUPT(env("XMC4", 63, 0));
        assertEquals(false, app.getGmessage_valid_isr_name().getProperty("visible"));
        // Map.of gives no iteration order. Each case sets the name before it reads the message, so
        // the cases do not depend on one another. A leading digit, a hyphen or an empty name shows
        // the message; a leading underscore does not.
        Map.of("IRQ_Handler_1", false, "_isr", false, "1isr", true, "my-isr", true, "", true).forEach((name, shown) -> {
            app.getGstring_handler().setProperty("value", name);
            assertEquals(shown, app.getGmessage_valid_isr_name().getProperty("visible"), name);
        });
    }

    @Test
    void generateFilesWritesEachInstanceIntoTheCFiles(@TempDir File folder) throws Throwable {
        DaveEnv env = env("XMC4", 63, 7);
        env.setOutputFolder(folder);
        INTERRUPT first = new INTERRUPT(env);
        INTERRUPT second = new INTERRUPT(env);
        first.getGstring_handler().setProperty("value", "uart_isr");
        second.getGstring_handler().setProperty("value", "timer_isr");
        // Only the second instance changes its priority, so the two struct entries differ, with 12
        // against the default 63.
        second.getGinterruptprio_priority().setProperty("priorityValue", 12);
        INTERRUPT.generateFiles();
        // The folder's listing is sorted first, so the check does not depend on the order of the
        // file system.
        assertEquals(List.of("interrupt.c", "interrupt.h", "interrupt_conf.c", "interrupt_conf.h", "interrupt_extern.h"), List.of(folder.list()).stream().sorted().toList());
        String confC = Files.readString(new File(folder, "interrupt_conf.c").toPath());
        String externH = Files.readString(new File(folder, "interrupt_extern.h").toPath());
        for (INTERRUPT app : List.of(first, second)) {
            Object node = app.getHwres_nvicnode().getUri().get(5);
            Object priority = app.getGinterruptprio_priority().getProperty("priorityValue");
            // For an instance with node 1 and priority 12, the text expected is ".node =
            // (IRQn_Type)1, .priority = 12U, .subpriority = 0U,". The sub-priority stays 0 even
            // though the maximum sub-priority is 7 here.
            assertTrue(confC.contains("const INTERRUPT_t " + app.getInstanceLabel() + " =\n{\n  .node = (IRQn_Type)" + node + ",\n  .priority = " + priority + "U,\n  .subpriority = 0U,"), confC);
            // Each handler name is defined as the handler of its node: for example, timer_isr on
            // node 1 gives "#define timer_isr IRQ_Hdlr_1".
            assertTrue(externH.contains("extern const INTERRUPT_t " + app.getInstanceLabel() + ";\n#define " + app.getGstring_handler().getProperty("value") + " IRQ_Hdlr_" + node + "\n"), externH);
        }
    }

    @Test
    void xmc1FilesUseNoSubPriority(@TempDir File folder) throws Throwable {
        DaveEnv env = env("XMC1", 3, 0);
        env.setOutputFolder(folder);
        new INTERRUPT(env);
        INTERRUPT.generateFiles();
        // XMC1 has no sub-priority, so the header fixes it at 0 and the struct in interrupt_conf.c
        // leaves the field out.
        assertTrue(Files.readString(new File(folder, "interrupt_conf.h").toPath()).contains("#define INTERRUPT_SUBPRIORITY (0)"));
        assertFalse(Files.readString(new File(folder, "interrupt_conf.c").toPath()).contains("subpriority"));
    }

    @Test
    void catalogEntryNamesBothFamilies() {
        // These are static catalog fields, so no environment or instance is needed.
        assertEquals("4.0.4", INTERRUPT.version);
        assertEquals("1.0.0", ((Map) INTERRUPT.softwareIDs).get("XMC4.*.*.*.*"));
        assertEquals("1.0.0", ((Map) INTERRUPT.softwareIDs).get("XMC1.*.*.*.*"));
        assertEquals(List.of("System"), INTERRUPT.categoriesDescription);
    }
}
