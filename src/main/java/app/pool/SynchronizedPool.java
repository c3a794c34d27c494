package app.pool;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/**
 * Object pool whose acquire() and release() calls are synchronized on a private lock.
 */
public class SynchronizedPool extends Pools.SimplePool {
    /**
     * A private lock, so no outside code can hold it and block acquire or release.
     */
    private final Object lock = new Object();

    public SynchronizedPool(int capacity) {
        super(capacity);
    }

    @Override
    public boolean release(@NonNull Object object) {
        synchronized (lock) {
            return super.release(object);
        }
    }

    @Override
    public Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
