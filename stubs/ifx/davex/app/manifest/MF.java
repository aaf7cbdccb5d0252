/*
 * Stand-in for the host IDE: a formula, the closure's result coerced to the declared type. The
 * host re-evaluates it when one of its inputs changes; this stand-in evaluates it at every read
 * instead, so it keeps no inputs.
 */
package ifx.davex.app.manifest;

import groovy.lang.Closure;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class MF {

    private final Closure closure;
    private final Class type;

    public MF(Closure closure, Class type) {
        this.closure = closure;
        this.type = type;
    }

    public Object evaluate() {
        return DefaultTypeTransformation.castToType(closure.call(), type);
    }
}
