// Stand-in for the maker's SDK login request: what a login push tells the device.
package com.auth0.android.guardian.sdk;

import java.util.Date;

public class LoginRequest {

    private final String url;
    private final String enrollmentId;
    private final String transactionId;
    private final String transactionToken;
    private final String challenge;
    private final Date date;
    private final String browser;
    private final String os;
    private final String location;
    private final String user;

    LoginRequest(String url, String enrollmentId, String transactionId, String transactionToken, String challenge, Date date,
        String browser, String os, String location, String user) {
        this.url = url;
        this.enrollmentId = enrollmentId;
        this.transactionId = transactionId;
        this.transactionToken = transactionToken;
        this.challenge = challenge;
        this.date = date;
        this.browser = browser;
        this.os = os;
        this.location = location;
        this.user = user;
    }

    /** The location the login comes from. */
    public String getLocation() {
        return location;
    }

    /** The transaction token that answers this login. */
    public String getTransactionToken() {
        return transactionToken;
    }

    /** Where the login comes from: browser and OS. */
    public Object getSource() {
        if (browser == null && os == null) {
            return null;
        }
        return browser + " on " + os;
    }

    /** The device account (enrollment) id. */
    public String getEnrollmentId() {
        return enrollmentId;
    }

    /** The location the login comes from. */
    public Object getLocationInfo() {
        return location;
    }

    /** The challenge to sign in the answer. */
    public String getChallenge() {
        return challenge;
    }

    /** The browser. */
    public String getBrowser() {
        return browser;
    }

    /** The tenant's base URL. */
    public String getUrl() {
        return url;
    }

    /** The transaction id. */
    public String getTransactionId() {
        return transactionId;
    }

    /** The user who is logging in. */
    public String getUser() {
        return user;
    }

    /** The OS. */
    public String getOs() {
        return os;
    }

    /** When the login was started. */
    public Date getDate() {
        return date;
    }
}
