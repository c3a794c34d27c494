// Stand-in for the maker's SDK callback of an asynchronous call.
package com.auth0.android.guardian.sdk.networking;

public interface RequestCallback<T> {

    /** The call succeeded with this result. */
    void onResult(T result);

    /** The call failed: IOException when the server could not be reached, GuardianException when it refused. */
    void onFailure(Throwable error);
}
