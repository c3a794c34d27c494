// Stand-in for the maker's SDK callback of an asynchronous call.
package com.auth0.android.guardian.sdk.networking;

public interface a_2<T> {

    /** The call succeeded with this result. */
    void b(T result);

    /** The call failed: IOException when the server could not be reached, GuardianException when it refused. */
    void a(Throwable error);
}
