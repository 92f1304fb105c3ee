/*
 * Delivers a finished call's outcome to a Callback as one Runnable, always passing the wrapping
 * call executorCallback.b as the call. Kind 0 carries a Response, and any other kind carries a
 * Throwable that goes straight to onFailure.
 */
package retrofit2;

import java.io.IOException;

public final class a implements Runnable {
    public final int a;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 b;
    public final Callback c;
    public final Object d;

    public a(DefaultCallAdapterFactory$ExecutorCallbackCall$1 executorCallback, Callback callback, Object value, int kind) {
        this.a = kind;
        this.b = executorCallback;
        this.c = callback;
        this.d = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        Object value = this.d;
        Callback callback = this.c;
        DefaultCallAdapterFactory$ExecutorCallbackCall$1 executorCallback = this.b;
        switch (kind) {
            case 0: {
                Response response = (Response) value;
                DefaultCallAdapterFactory.ExecutorCallbackCall call = executorCallback.b;
                // Cancellation is checked when this runs. A canceled call turns the response into
                // onFailure with IOException("Canceled"), so on this path the callback never gets
                // a response for a canceled call.
                if (call.b.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, response);
                }
                return;
            }
            default: {
                Throwable error = (Throwable) value;
                callback.onFailure(executorCallback.b, error);
                return;
            }
        }
    }
}
