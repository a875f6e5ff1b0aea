/*
 * Builds object pools on top of androidx SynchronizedPool that create a fresh instance from a
 * factory whenever no idle one is available. On every release, a resetter runs before the object
 * goes back to the pool. Poolable objects also have their pool state marked released on release
 * and cleared on acquire. List pools clear each list on release, while poolable pools use a
 * resetter that does nothing.
 */
package app.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

public final class FactoryPools {
    /**
     * A single shared instance can serve every type parameter because reset never touches its
     * argument, which is what makes the unchecked cast in noopResetter work.
     */
    private static final ObjectResetter<Object> NOOP_RESETTER =
            new ObjectResetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    public interface Poolable {

        PoolState getPoolState();
    }

    private static <T extends Poolable> Pool<T> withPoolableReset(
            Pool<T> pool, ObjectFactory<T> factory) {
        return wrapPool(pool, factory, FactoryPools.<T>noopResetter());
    }

    private static <T> Pool<T> wrapPool(
            Pool<T> pool, ObjectFactory<T> factory, ObjectResetter<T> resetter) {
        return new PoolEntry<>(pool, factory, resetter);
    }

    private static <T> ObjectResetter<T> noopResetter() {
        return (ObjectResetter<T>) NOOP_RESETTER;
    }

    /**
     * Here pool is the maximum number of idle instances kept. Acquiring beyond that still succeeds
     * by creating new objects, and SynchronizedPool.release returns false once it is full.
     */
    public static <T extends Poolable> Pool<T> createPoolable(
            int pool, ObjectFactory<T> factory) {
        return withPoolableReset(
                new SynchronizedPool<T>(pool), factory);
    }

    public static <T> Pool<List<T>> createDefaultListPool() {
        // Keeps at most 20 idle lists. Further releases are cleared and then dropped.
        return createListPool(20);
    }


    public static <T> Pool<List<T>> createListPool(
            int maxSize) {
        return wrapPool(
                new SynchronizedPool<List<T>>(maxSize),
                new ObjectFactory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new ObjectResetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        // Because lists are cleared here, an acquired list starts empty whether it
                        // is newly created or reused.
                        object.clear();
                    }
                });
    }

  
    public interface ObjectFactory<T> {
        T create();
    }

  
    public interface ObjectResetter<T> {
        void reset(T object);
    }

    private static final class PoolEntry<T> implements Pool<T> {
        private final Pool<T> delegate;
        private final ObjectFactory<T> factory;
        private final ObjectResetter<T> resetter;

        PoolEntry(
                Pool<T> delegatePool, ObjectFactory<T> factory, ObjectResetter<T> resetter) {
            this.delegate = delegatePool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // The delegate returns null when it holds no idle instance, and the factory fills the
            // gap. So acquire only returns null if the factory itself does.
            T result = delegate.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().setReleased(false /*isReleased*/);
            }
            return (T) result;
        }

        @Override
        public boolean release(T instance) {
            // The released flag and the reset both happen before the delegate decides whether to
            // keep the instance. An instance dropped from a full pool is therefore still marked
            // released and reset.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().setReleased(true /*isReleased*/);
            }
            resetter.reset(instance);
            return delegate.release(instance);
        }
    }

}
