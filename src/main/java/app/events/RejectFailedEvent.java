package app.events;

import app.account.Record;

/**
 * Posted on the event bus when a login request's response failed; the error code is the server's
 * or no_internet.
 */
public class RejectFailedEvent {

    private final Record record;
    private final String errorCode;
    private final Throwable exception;

    public RejectFailedEvent(Record record, String errorCode, Throwable exception) {
        this.record = record;
        this.errorCode = errorCode;
        this.exception = exception;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
