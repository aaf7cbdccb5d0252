import Model.APPS.INTERRUPT.v4_0_4.INTERRUPT;
import ifx.davex.app.manifest.DaveEnv;
import ifx.davex.app.manifest.GInterruptPrio;
import ifx.davex.app.manifest.MRequiredApp;

import java.io.File;
import java.util.List;

/**
 * Does the host's part: sets the CPU app's priority limits, creates one INTERRUPT instance per
 * handler name, prints the app's catalog entry and each instance, then generates the C files.
 * Arguments: family (XMC4 or XMC1), max preempt priority, max sub-priority, handler names.
 * The output folder is the system property "output" (default target/generated).
 */
public class InterruptExample {

    public static void main(String[] args) throws Throwable {
        DaveEnv env = new DaveEnv(args[0]);
        env.setOutputFolder(new File(System.getProperty("output", "target/generated")));
        MRequiredApp cpu = env.getApp("CPU_CTRL_" + args[0]);
        cpu.__getCell(List.of("gint_maxInterruptPreemptPriority", "value")).setValue(Integer.valueOf(args[1]));
        cpu.__getCell(List.of("gint_maxInterruptSubPriority", "value")).setValue(Integer.valueOf(args[2]));
        System.out.println("INTERRUPT " + INTERRUPT.version + ": " + INTERRUPT.description);
        System.out.println("softwareIDs: " + INTERRUPT.softwareIDs);
        for (int i = 3; i < args.length; i++) {
            INTERRUPT app = new INTERRUPT(env);
            // Maven's exec.arguments passes an empty argument as null: an empty handler field.
            String name = args[i] == null ? "" : args[i];
            app.getGstring_handler().setProperty("value", name);
            GInterruptPrio prio = app.getGinterruptprio_priority();
            System.out.println(app.getInstanceLabel() + ": node " + app.getHwres_nvicnode().getUri()
                    + ", handler '" + name + "', invalid-name message shown: " + app.getGmessage_valid_isr_name().getProperty("visible")
                    + ", priority " + prio.getProperty("priorityValue") + " (max " + prio.getProperty("maxPriority")
                    + "), sub-priority " + prio.getProperty("subPriorityValue") + " (max " + prio.getProperty("maxSubPriority")
                    + "), sub-priority shown: " + prio.getProperty("subPriorityVisible"));
        }
        INTERRUPT.generateFiles();
        for (File file : env.getGeneratedFiles()) {
            System.out.println("written: " + file.getPath());
        }
    }
}
