package app.res2;

import store.ObjectStore;

/**
 * Thin wrapper that forwards every call unchanged to the ObjectStore given at construction.
 */
public class KeyStoreWrapper {

    private final ObjectStore store;

    public KeyStoreWrapper(ObjectStore store) {
        this.store = store;
    }

    public boolean hasType(Class type) {
        return store.hasType(type);
    }

    public boolean contains(Object object) {
        return store.contains(object);
    }

    public void track(Object object) {
        store.track(object);
    }

    public void untrack(Object object) {
        store.untrack(object);
    }

    public void release(Object object) {
        store.release(object);
    }

}
