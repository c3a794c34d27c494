/*
 * A DataStore corruption handler that replaces corrupt data with whatever the supplied function
 * returns when it is given the CorruptionException.
 */
package corruption;

import androidx.datastore.core.CorruptionException;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.datastore.core.CorruptionHandler;

public final class ReplaceFileCorruptionHandler implements CorruptionHandler {
    private final Function1 produceNewData;

    public ReplaceFileCorruptionHandler(Function1 produceNewData) {
        // Rejects a null function at construction, so handleCorruption never has to check it.
        Intrinsics.checkNotNullParameter(produceNewData, "produceNewData");
        this.produceNewData = produceNewData;
    }

    @Override
    public Object handleCorruption(CorruptionException corruptionException, Continuation continuation) {
        // No result is cached, so the function is called again on every corruption.
        return this.produceNewData.invoke(corruptionException);
    }
}
