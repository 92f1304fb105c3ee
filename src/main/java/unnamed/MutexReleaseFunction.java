/*
 * Kotlin three-argument callback that runs one cleanup action on its owner, chosen by kind. Kind 0
 * forwards its first argument as a Throwable to a CancellationCallback, kind 1 releases a
 * SemaphoreAndMutexImpl, and any other kind acts on a MutexImpl. Only kind 0 reads an argument,
 * and every call returns Unit.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

public final class MutexReleaseFunction implements Function3 {
    public final int kind;
    public final Object owner;

    /**
     * This constructor always selects kind 2, the mutex branch.
     */
    public MutexReleaseFunction(MutexImpl mutexImpl, MutexImpl.CancellableContinuationWithOwner continuation) {
        this.kind = 2;
        this.owner = mutexImpl;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                CancellationCallback callback = (CancellationCallback) this.owner;
                AtomicIntegerFieldUpdater decisionUpdater = CancellableContinuationImpl.f;
                // The first argument is cast to Throwable, so any other non-null value throws
                // ClassCastException.
                callback.onCancel((Throwable) obj);
                return Unit.INSTANCE;
            case 1:
                SemaphoreAndMutexImpl semaphoreAndMutexImpl = (SemaphoreAndMutexImpl) this.owner;
                AtomicReferenceFieldUpdater stateUpdater = SemaphoreAndMutexImpl.c;
                semaphoreAndMutexImpl.release();
                return Unit.INSTANCE;
            default:
                MutexImpl mutexImpl = (MutexImpl) this.owner;
                // The field is cleared through its updater first, and only then is f called.
                MutexImpl.h.set(mutexImpl, null);
                mutexImpl.f(null);
                return Unit.INSTANCE;
        }
    }

    public MutexReleaseFunction(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }
}
