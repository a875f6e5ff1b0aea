/*
 * ObjectPool whose acquire and release run under one private lock, so threads sharing the pool
 * never run the parent's logic at the same time.
 */
package pool;

import kotlin.jvm.internal.Intrinsics;

public class SynchronizedPool<T> extends ObjectPool<T> {
    private final Object lock = new Object();

    public SynchronizedPool(int i) {
        super(i);
    }

    @Override
    public boolean release(T instance) {
        // A null instance is rejected before the lock is taken.
        Intrinsics.checkNotNullParameter(instance, "instance");
        boolean release;
        synchronized (this.lock) {
            release = super.release(instance);
        }
        return release;
    }

    @Override
    public T acquire() {
        T acquire;
        synchronized (this.lock) {
            acquire = super.acquire();
        }
        return acquire;
    }
}
