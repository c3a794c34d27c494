// Stand-in for the maker's SDK push parser: reads a login request from a push's data.
package com.auth0.android.guardian.sdk;

import android.os.Bundle;

import java.time.Instant;
import java.util.Date;

public class PushParser {

    /** The login request in a push, or null when the push is not one. */
    public static LoginRequest parse(Bundle data) {
        String url = data.getString("url");
        String enrollmentId = data.getString("enrollment_id");
        String transactionToken = data.getString("transaction_token");
        String challenge = data.getString("challenge");
        if (url == null || enrollmentId == null || transactionToken == null || challenge == null) {
            return null;
        }
        String date = data.getString("date");
        return new LoginRequest(url, enrollmentId, data.getString("transaction_id"), transactionToken, challenge,
                date == null ? null : Date.from(Instant.parse(date)), data.getString("browser"),
                data.getString("os"), data.getString("location"), data.getString("user"));
    }
}
