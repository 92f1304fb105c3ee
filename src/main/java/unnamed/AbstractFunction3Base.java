/*
 * Abstract base adding nothing to Kotlin's Function3, so each subclass supplies invoke itself.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public abstract class AbstractFunction3Base implements Function3 {
}
