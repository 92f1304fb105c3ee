package unnamed;

/**
 * Static throw helpers of the view bindings and adapters: a required view that is missing is
 * reported as a NullPointerException with the given message.
 */
public final class ExceptionThrower3 {
    private ExceptionThrower3() {
    }

    public static void throwWithMessage(String message) {
        throw new NullPointerException(message);
    }

    public static void throwException(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalStateWithValues(Object value, String prefix, String suffix) {
        throw new IllegalStateException(prefix + value + suffix);
    }
}
