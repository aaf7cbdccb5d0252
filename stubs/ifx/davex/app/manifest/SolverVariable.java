/*
 * Stand-in for the host IDE: a variable of its resource solver, which is not rebuilt.
 */
package ifx.davex.app.manifest;

public class SolverVariable {
}
