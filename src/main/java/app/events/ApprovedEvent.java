package app.events;

import app.account.Record;

/**
 * Posted on the event bus for a login request.
 */
public class ApprovedEvent {

    private final Record record;

    public ApprovedEvent(Record record) {
        this.record = record;
    }
}
