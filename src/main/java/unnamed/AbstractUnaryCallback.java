/*
 * Empty abstract base that gives subclasses the Kotlin one-argument function type and adds no
 * behavior.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class AbstractUnaryCallback implements Function1 {
}
