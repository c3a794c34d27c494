package context;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.Intrinsics;

public final class ContextAwareHelper {
    private final Set<OnContextAvailableListener> listeners = new CopyOnWriteArraySet<>();
    private volatile Context context;

    /**
     * A listener added while a context is available gets onContextAvailable at once; one added while
     * none is waits for the next dispatchOnContextAvailable. Duplicate listeners are ignored by the set.
     */
    public final void addOnContextAvailableListener(OnContextAvailableListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Context current = this.context;
        if (current != null)
            listener.onContextAvailable(current);
        listeners.add(listener);
    }

    public final void clearAvailableContext() {
        // Listeners are not notified when the context is cleared.
        context = null;
    }

    public final void dispatchOnContextAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        for (OnContextAvailableListener listener : listeners)
            listener.onContextAvailable(context);
    }
}
