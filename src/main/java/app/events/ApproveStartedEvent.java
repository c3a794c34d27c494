package app.events;

import app.account.Record;

/**
 * Posted on the event bus for a login request.
 */
public class ApproveStartedEvent {

    private final Record record;

    public ApproveStartedEvent(Record record) {
        this.record = record;
    }
}
