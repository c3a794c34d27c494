package app.res2;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper that forwards every call unchanged to the EventBus given at construction.
 */
public class KeyStoreWrapper {

    private final EventBus store;

    public KeyStoreWrapper(EventBus store) {
        this.store = store;
    }

    public boolean hasType(Class type) {
        return store.hasSubscriberForEvent(type);
    }

    public boolean contains(Object object) {
        return store.isRegistered(object);
    }

    public void track(Object object) {
        store.post(object);
    }

    public void unregister(Object object) {
        store.unregister(object);
    }

    public void register(Object object) {
        store.register(object);
    }

}
