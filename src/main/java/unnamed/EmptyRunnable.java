/*
 * A Runnable whose run does nothing when kind is 0 and throws NullPointerException, through throw
 * null, for any other kind.
 */
package unnamed;

public final class EmptyRunnable implements Runnable {
    public final int kind;

    public EmptyRunnable(int i) {
        this.kind = i;
    }

    private final void doNothing() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                doNothing();
                return;
            default:
                throw null;
        }
    }
}
