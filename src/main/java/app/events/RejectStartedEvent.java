package app.events;

import app.account.Record;

/**
 * Posted on the event bus for a login request.
 */
public class RejectStartedEvent {

    private final Record record;

    public RejectStartedEvent(Record record) {
        this.record = record;
    }
}
