package app.loginrequest;

import android.net.Uri;
import android.os.Bundle;

import app.account.Record;
import com.auth0.android.guardian.sdk.LoginRequest;
import com.auth0.android.guardian.sdk.PushParser;

public class LoginRequestParser {

    /**
     * Returns null when the SDK parser yields nothing, and handlePush treats that as an invalid
     * push. Only the host of the parsed URI is kept, and a missing source or location stays null.
     */
    public Record parse(Bundle extras) {
        LoginRequest parsedRequest = PushParser.parse(extras);

        if (parsedRequest == null) {
            return null;
        }

        String source = parsedRequest.getSource() != null ? parsedRequest.getSource().toString() : null;
        String location = parsedRequest.getLocationInfo() != null ? parsedRequest.getLocationInfo().toString() : null;

        Uri uri = Uri.parse(parsedRequest.getUrl());
        return new Record(
                uri.getHost(),
                parsedRequest.getEnrollmentId(),
                parsedRequest.getTransactionId(),
                parsedRequest.getLocation(),
                parsedRequest.getDate(),
                parsedRequest.getTransactionToken(),
                parsedRequest.getBrowser(),
                parsedRequest.getChallenge(),
                parsedRequest.getOs(),
                parsedRequest.getUser(),
                source,
                location
        );
    }
}
