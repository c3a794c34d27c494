// Stand-in for the maker's SDK enrollment: what the server gave a newly enrolled device, with its signing key.
package com.auth0.android.guardian.sdk;

import java.security.PrivateKey;

public class Enrollment {

    private final String deviceAccountId;
    private final PrivateKey signingKey;
    private final String deviceToken;
    private final String secret;
    private final String algorithm;
    private final Integer digits;
    private final String pushToken;
    private final Integer period;

    public Enrollment(String deviceAccountId, PrivateKey signingKey, String deviceToken, String secret, String algorithm,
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
    public String getDeviceAccountId() {
        return deviceAccountId;
    }

    /** The private key whose public half the server keeps. */
    public PrivateKey getSigningKey() {
        return signingKey;
    }

    /** The device token. */
    public String getDeviceToken() {
        return deviceToken;
    }

    /** The TOTP secret, Base32. */
    public String getSecret() {
        return secret;
    }

    /** The TOTP algorithm. */
    public String getAlgorithm() {
        return algorithm;
    }

    /** The TOTP digits. */
    public Integer getDigits() {
        return digits;
    }

    /** The push token the device enrolled with. */
    public String getPushToken() {
        return pushToken;
    }

    /** The TOTP period in seconds. */
    public Integer getPeriod() {
        return period;
    }
}
