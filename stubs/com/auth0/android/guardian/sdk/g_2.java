// Stand-in for the maker's SDK enrollment: what the server gave a newly enrolled device, with its signing key.
package com.auth0.android.guardian.sdk;

import java.security.PrivateKey;

public class g_2 {

    private final String deviceAccountId;
    private final PrivateKey signingKey;
    private final String deviceToken;
    private final String secret;
    private final String algorithm;
    private final Integer digits;
    private final String pushToken;
    private final Integer period;

    public g_2(String deviceAccountId, PrivateKey signingKey, String deviceToken, String secret, String algorithm,
               Integer digits, String pushToken, Integer period) {
        this.deviceAccountId = deviceAccountId;
        this.signingKey = signingKey;
        this.deviceToken = deviceToken;
        this.secret = secret;
        this.algorithm = algorithm;
        this.digits = digits;
        this.pushToken = pushToken;
        this.period = period;
    }

    /** The device account id. */
    public String a() {
        return deviceAccountId;
    }

    /** The private key whose public half the server keeps. */
    public PrivateKey b() {
        return signingKey;
    }

    /** The device token. */
    public String c() {
        return deviceToken;
    }

    /** The TOTP secret, Base32. */
    public String d() {
        return secret;
    }

    /** The TOTP algorithm. */
    public String e() {
        return algorithm;
    }

    /** The TOTP digits. */
    public Integer f() {
        return digits;
    }

    /** The push token the device enrolled with. */
    public String g() {
        return pushToken;
    }

    /** The TOTP period in seconds. */
    public Integer h() {
        return period;
    }
}
