package app.listener;

import app.account.Record;

/**
 * Receives what the user decides on a login request of the pending list.
 */
public interface ActionListener {

    void onApprove(Record loginRequest);

    void onReject(Record loginRequest);

    void onDismiss(Record loginRequest);
}
