/*
 * Abstract base that only declares Function0, leaving invoke for subclasses to supply.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class ZeroArgFunction implements Function0 {
}
