/*
 * Stand-in for the host IDE: how an app requires another. SHARABLE lets several instances share
 * the required app.
 */
package ifx.davex.manifest.enumeration;

public enum RequiringMode {
    SHARABLE
}
