package corruption;

import androidx.datastore.core.CorruptionException;

import coroutine.ResultContinuation;

import storage.CorruptionRecovery;

public final class ThrowingCorruptionHandler implements CorruptionRecovery {
    @Override
    public Object recover(CorruptionException corruptionException, ResultContinuation continuation) {
        // Rethrows the corruption exception unchanged, so no replacement data is produced and the
        // read fails. This method never returns.
        throw sneakyThrow(corruptionException);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
