package app.measurement;

import android.adservices.measurement.DeletionRequest;

public abstract class DeletionRequestFactory {
    /** Creates a new instance of DeletionRequest.Builder */
    public static DeletionRequest.Builder newBuilder() {
        // Returns a new builder on every call; callers never share one.
        return new DeletionRequest.Builder();
    }
}
