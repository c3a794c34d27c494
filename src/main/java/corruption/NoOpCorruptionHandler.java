/*
 * A DataStore corruption handler that recovers nothing: it rethrows the CorruptionException it
 * receives unchanged, so the read that found corrupt data fails.
 */
package corruption;

import androidx.datastore.core.CorruptionException;

import kotlin.coroutines.Continuation;

import androidx.datastore.core.CorruptionHandler;

public final class NoOpCorruptionHandler implements CorruptionHandler {
    @Override
    public Object handleCorruption(CorruptionException corruptionException, Continuation continuation) {
        throw sneakyThrow(corruptionException);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown as it is.
        throw (T) throwable;
    }
}
