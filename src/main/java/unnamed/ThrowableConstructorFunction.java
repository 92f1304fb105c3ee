/*
 * Builds a new Throwable that wraps a given cause, using a constructor obtained by reflection. The
 * selector states the constructor's parameter shape: (message, cause), (message) then initCause,
 * (cause) alone, or no arguments then initCause. Any failure during construction is rethrown
 * unchanged through rethrowUnchecked.
 */
package unnamed;

import java.lang.reflect.Constructor;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class ThrowableConstructorFunction implements Function1 {
    /**
     * 0 means (String, Throwable), 1 means (String), 2 means (Throwable), and every other value
     * means a no-argument constructor.
     */
    public final int type;

    public final Constructor constructor;

    public ThrowableConstructorFunction(Constructor constructor, int type) {
        this.type = type;
        this.constructor = constructor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                Constructor constructor = this.constructor;
                Throwable cause = (Throwable) obj;
                try {
                    // The cause's message is copied, so a cause with message "x" yields a new
                    // throwable with message "x" and that cause.
                    Object instance = constructor.newInstance(cause.getMessage(), cause);
                    instance.getClass();
                    return (Throwable) instance;
                } catch (Throwable e) {
                    // Reflective failures such as InvocationTargetException or
                    // InstantiationException leave unwrapped, and so does a ClassCastException
                    // from the cast.
                    throw rethrowUnchecked(e);
                }
            case 1:
                Constructor constructor2 = this.constructor;
                Throwable cause2 = (Throwable) obj;
                try {
                    Object instance2 = constructor2.newInstance(cause2.getMessage());
                    instance2.getClass();
                    Throwable created = (Throwable) instance2;
                    // initCause throws IllegalStateException if the constructor already set a
                    // cause. That exception goes through the same catch and rethrow.
                    created.initCause(cause2);
                    return created;
                } catch (Throwable e2) {
                    throw rethrowUnchecked(e2);
                }
            case 2:
                Constructor constructor3 = this.constructor;
                Throwable cause3 = (Throwable) obj;
                try {
                    Object instance3 = constructor3.newInstance(cause3);
                    instance3.getClass();
                    return (Throwable) instance3;
                } catch (Throwable e3) {
                    throw rethrowUnchecked(e3);
                }
            default:
                Constructor constructor4 = this.constructor;
                Throwable cause4 = (Throwable) obj;
                try {
                    // A null varargs array counts as zero arguments for a constructor with no
                    // parameters.
                    Object instance4 = constructor4.newInstance(null);
                    instance4.getClass();
                    Throwable created2 = (Throwable) instance4;
                    created2.initCause(cause4);
                    return created2;
                } catch (Throwable e4) {
                    throw rethrowUnchecked(e4);
                }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        // The cast to T is erased at runtime, so the exception is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) exception;
    }
}
