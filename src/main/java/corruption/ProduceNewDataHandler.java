package corruption;

import androidx.datastore.core.CorruptionException;

import coroutine.ResultContinuation;

import function.UnaryFunction;

import intrinsics.ParameterChecks;

import storage.CorruptionRecovery;

/**
 * Recovers from corrupted storage by returning whatever the supplied function builds from the
 * corruption exception.
 */
public final class ProduceNewDataHandler implements CorruptionRecovery {
    private final UnaryFunction produceNewData;

    public ProduceNewDataHandler(UnaryFunction produceNewData) {
        // Rejects a null function at construction, so recover never has to check it.
        ParameterChecks.checkNotNullParameter(produceNewData, "produceNewData");
        this.produceNewData = produceNewData;
    }

    @Override
    public Object recover(CorruptionException corruptionException, ResultContinuation continuation) {
        // The continuation is not used. The function runs synchronously and its result becomes the
        // recovered data.
        return this.produceNewData.invoke(corruptionException);
    }
}
