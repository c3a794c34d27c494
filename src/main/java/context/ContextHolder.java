package context;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder {
    private final Set<OnContextAvailableListener> listeners = new CopyOnWriteArraySet<>();
    private volatile Context context;

    /**
     * A listener added while a context is attached gets onAttach at once; one added while detached
     * waits for the next attach. Duplicate listeners are ignored by the set.
     */
    public final void addListener(OnContextAvailableListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Context current = this.context;
        if (current != null)
            listener.onContextAvailable(current);
        listeners.add(listener);
    }

    public final void detach() {
        // Listeners are not notified of detach.
        context = null;
    }

    public final void attach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        for (OnContextAvailableListener listener : listeners)
            listener.onContextAvailable(context);
    }
}
