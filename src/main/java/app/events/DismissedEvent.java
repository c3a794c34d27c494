package app.events;

import app.account.Record;

/**
 * Posted on the event bus for a login request.
 */
public class DismissedEvent {

    private final Record record;

    public DismissedEvent(Record record) {
        this.record = record;
    }
}
