package app.events;

import app.account.Record;

/**
 * Posted on the event bus for a login request.
 */
public class RejectedEvent {

    private final Record record;

    public RejectedEvent(Record record) {
        this.record = record;
    }
}
