/*
 * Holds one shared StaticLocal built from StatePolicy.INSTANCE and the empty lambda.
 */
package app.tasks;

import app.runtime.StaticLocal;
import app.runtime.StatePolicy;

public abstract class Defaults {

    public static final StaticLocal DEFAULT_SPEC = new StaticLocal(StatePolicy.INSTANCE, EmptyLambda.EMPTY);
}
