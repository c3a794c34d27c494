package app.loginrequest;

import android.net.Uri;
import android.os.Bundle;

import app.account.Record;
import com.auth0.android.guardian.sdk.h_2;
import com.auth0.android.guardian.sdk.l_2;

public class LoginRequestParser {

    /**
     * Returns null when the SDK parser yields nothing, and handlePush treats that as an invalid
     * push. Only the host of the parsed URI is kept, and a missing context or location stays null.
     */
    public Record parse(Bundle extras) {
        l_2 parsedRequest = h_2.b(extras);

        if (parsedRequest == null) {
            return null;
        }

        String translatedContext = parsedRequest.c() != null ? parsedRequest.c().toString() : null;
        String location = parsedRequest.e() != null ? parsedRequest.e().toString() : null;

        Uri uri = Uri.parse(parsedRequest.j());
        return new Record(
                uri.getHost(),
                parsedRequest.d(),
                parsedRequest.k(),
                parsedRequest.a(),
                parsedRequest.n(),
                parsedRequest.b(),
                parsedRequest.i(),
                parsedRequest.f(),
                parsedRequest.m(),
                parsedRequest.l(),
                translatedContext,
                location
        );
    }
}
