/*
 * Maps each account picture choice to a stable integer value and to a drawable resource. Built-in
 * service icons use negative values, the placeholder uses 0 and the numbered icons use 1 to 11, so
 * the stored integer alone identifies the icon. Stored values come back as icons through
 * fromValue, issuer names through fromName, and either result is drawn through getDrawableRes.
 */
package com.auth0.guardian.ui;

import com.auth0.guardian.R;

/**
 * Contains all the icons/resources that can be used as pictures for an account.
 * Each icon is identified by an integer value.
 */
public enum AccountIcon {
    //Built-in
    Dropbox(-1),
    GitHub(-2),
    Google(-3),
    Microsoft(-4),
    Twitter(-5),
    //Default
    Default(0),

    // Numbered icons
    Custom1(1),
    Custom2(2),
    Custom3(3),
    Custom4(4),
    Custom5(5),
    Custom6(6),
    Custom7(7),
    Custom8(8),
    Custom9(9),
    Custom10(10),
    Custom11(11);

    /**
     * Must stay unique across constants, since fromValue returns the first constant whose value
     * matches.
     */
    private final int value;

    AccountIcon(int value) {
        this.value = value;
    }

    /**
     * Compares the lower-cased name against five fixed service names, so "GitHub" and "GITHUB"
     * both give GitHub, and any other name gives Default; the name must be non-null because
     * toLowerCase is called on it directly.
     */
    public static AccountIcon fromName(final String name) {
        switch (name.toLowerCase()) {
            case "dropbox":
                return Dropbox;
            case "github":
                return GitHub;
            case "google":
                return Google;
            case "microsoft":
                return Microsoft;
            case "twitter":
                return Twitter;
            default:
                return Default;
        }
    }

    /**
     * Scans every constant in declaration order; a value that matches none, such as 12 or -6,
     * yields Default rather than null.
     */
    public static AccountIcon fromValue(final int value) {
        for (AccountIcon icon : AccountIcon.values()) {
            if (value == icon.getValue()) {
                return icon;
            }
        }
        return AccountIcon.Default;
    }

    public int getValue() {
        return value;
    }

    /**
     * Every constant has its own case, and Default maps to the tenant placeholder picture.
     */
    public int getDrawableRes() {
        switch (this) {
            case Dropbox:
                return R.drawable.ic_account_icon_dropbox;
            case GitHub:
                return R.drawable.ic_account_icon_github;
            case Google:
                return R.drawable.ic_account_icon_google;
            case Microsoft:
                return R.drawable.ic_account_icon_microsoft;
            case Twitter:
                return R.drawable.ic_account_icon_twitter;
            case Default:
                return R.drawable.auth0_tenant_picture_placeholder;

            case Custom1:
                return R.drawable.ic_account_icon_01;
            case Custom2:
                return R.drawable.ic_account_icon_02;
            case Custom3:
                return R.drawable.ic_account_icon_03;
            case Custom4:
                return R.drawable.ic_account_icon_04;
            case Custom5:
                return R.drawable.ic_account_icon_05;
            case Custom6:
                return R.drawable.ic_account_icon_06;
            case Custom7:
                return R.drawable.ic_account_icon_07;
            case Custom8:
                return R.drawable.ic_account_icon_08;
            case Custom9:
                return R.drawable.ic_account_icon_09;
            case Custom10:
                return R.drawable.ic_account_icon_10;
            case Custom11:
                return R.drawable.ic_account_icon_11;

            default:
                return R.drawable.auth0_tenant_picture_placeholder;
        }
    }

}
