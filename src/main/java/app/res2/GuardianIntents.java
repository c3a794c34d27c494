package app.res2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intents for acting on a login request. The request id travels in the intent data URI
 * rather than in an extra.
 */
public abstract class GuardianIntents {

    /**
     * Creates an approve intent.
     *
     * @param context             to create the intent
     * @param type                class to handle the intent once sent.
     * @param requestId           the request id
     * @param fromNotification    whether it came from inApp or notification
     *
     * @return intent to send
     */
    public static Intent approveIntent(Context context, Class type, String requestId, boolean fromNotification) {
        // The data URI makes intents for different request ids distinct, because
        // Intent.filterEquals compares action and data but ignores extras. Matching PendingIntents
        // therefore do not replace each other.
        Intent intent = new Intent(context, type);
        intent.setAction("com.auth0.guardian.ACTION_APPROVE");
        intent.setData(toLoginUri(requestId));
        intent.putExtra("FROM_NOTIFICATION", fromNotification);
        return intent;
    }

    /**
     * Creates a dismiss intent.
     *
     * @param context             to create the intent
     * @param type                class to handle the intent once sent.
     * @param requestId           the request id
     * @param fromNotification    whether it came from inApp or notification
     *
     * @return intent to send
     */
    public static Intent dismissIntent(Context context, Class type, String requestId, boolean fromNotification) {
        Intent intent = new Intent(context, type);
        intent.setAction("com.auth0.guardian.ACTION_DISMISS");
        intent.setData(toLoginUri(requestId));
        intent.putExtra("FROM_NOTIFICATION", fromNotification);
        return intent;
    }

    /**
     * Creates a reject intent.
     *
     * @param context             to create the intent
     * @param type                class to handle the intent once sent.
     * @param requestId           the request id
     * @param reason              the rejection reason
     * @param fromNotification    whether it came from inApp or notification
     *
     * @return intent to send
     */
    public static Intent rejectIntent(Context context, Class type, String requestId, String reason, boolean fromNotification) {
        Intent intent = new Intent(context, type);
        intent.setAction("com.auth0.guardian.ACTION_REJECT");
        intent.setData(toLoginUri(requestId));
        intent.putExtra("LOGIN_REQUEST_REJECT_REASON", reason);
        intent.putExtra("FROM_NOTIFICATION", fromNotification);
        return intent;
    }

    /**
     * Gets the request id from a URI
     *
     * @param uri to extract request id
     * @return the request id
     */
    public static String getRequestId(Uri uri) {
        return uri.getPath().substring(1);
    }

    /**
     * Creates a login Uri from the given request id.
     *
     * @param requestId to append to Uri
     * @return login URI
     */
    public static Uri toLoginUri(String requestId) {
        // The request id is concatenated as-is. Characters with URI meaning, such as "/", "?" or
        // "#", change what getRequestId returns.
        return Uri.parse("login://to/" + requestId);
    }

}
