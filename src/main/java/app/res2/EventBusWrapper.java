/*
 * Passes every call unchanged to one EventBus: register lets a subscriber's @Subscribe methods
 * receive what post sends, until unregister removes it, and the two query methods report the bus's
 * current state.
 */
package app.res2;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper that forwards every call unchanged to the EventBus given at construction.
 */
public class EventBusWrapper {

    private final EventBus eventBus;

    public EventBusWrapper(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public boolean hasSubscriberForEvent(Class eventType) {
        return eventBus.hasSubscriberForEvent(eventType);
    }

    public boolean isRegistered(Object subscriber) {
        return eventBus.isRegistered(subscriber);
    }

    public void post(Object event) {
        eventBus.post(event);
    }

    public void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    public void register(Object subscriber) {
        eventBus.register(subscriber);
    }

}
