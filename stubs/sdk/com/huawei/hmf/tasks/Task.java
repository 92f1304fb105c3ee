package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the Huawei hmf tasks library (part of HMS Core SDKs), which no registry serves.
 * The result of an asynchronous SDK call, completed through TaskCompletionSource. Listeners added after completion run
 * at once on the caller's thread; listeners added before run when the task completes. Members as the app calls them:
 * addOnSuccessListener/addOnFailureListener, and the short forms c (= addOnSuccessListener), b (= addOnFailureListener)
 * and f (= isSuccessful).
 */
public class Task<TResult> {
    private final Object lock = new Object();
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<OnSuccessListener<? super TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    Task() {
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        synchronized (lock) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        synchronized (lock) {
            if (!complete) {
                failureListeners.add(listener);
                return this;
            }
        }
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    /** Short form of addOnSuccessListener. */
    public Task<TResult> c(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(listener);
    }

    /** Short form of addOnFailureListener. */
    public Task<TResult> b(OnFailureListener listener) {
        return addOnFailureListener(listener);
    }

    /** Short form of isSuccessful: completed without an exception. */
    public boolean f() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    boolean complete(TResult value, Exception error) {
        List<OnSuccessListener<? super TResult>> onSuccess;
        List<OnFailureListener> onFailure;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            onSuccess = new ArrayList<>(successListeners);
            onFailure = new ArrayList<>(failureListeners);
            successListeners.clear();
            failureListeners.clear();
        }
        if (error == null) {
            for (OnSuccessListener<? super TResult> listener : onSuccess) {
                listener.onSuccess(value);
            }
        } else {
            for (OnFailureListener listener : onFailure) {
                listener.onFailure(error);
            }
        }
        return true;
    }
}
