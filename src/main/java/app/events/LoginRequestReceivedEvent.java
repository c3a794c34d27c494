package app.events;

import app.account.Record;

/**
 * Posted on the event bus for a login request.
 */
public class LoginRequestReceivedEvent {

    private final Record record;

    public LoginRequestReceivedEvent(Record record) {
        this.record = record;
    }

    public Record getRecord() {
        return record;
    }
}
