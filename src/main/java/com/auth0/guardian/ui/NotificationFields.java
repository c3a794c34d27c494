package com.auth0.guardian.ui;

import android.content.Context;

import app.account.Record;

/**
 * The texts and picture of a login request's notification, taken from the request and from its
 * account as {@link AccountHeaderModel} names it.
 */
public class NotificationFields {

    private final Record record;
    private final AccountHeaderModel account;

    public NotificationFields(Context context, Record record) {
        this.record = record;
        this.account = new AccountHeaderModel(record.readAccount());
    }

    /**
     * The tenant's picture, or null when the account has none.
     */
    public String getImageUrl() {
        return account.getPictureUrl();
    }

    /**
     * The line under the notification's title: the account with its user.
     */
    public String getText() {
        return getAccountName(true);
    }

    /**
     * The account's label, followed by its user in parentheses when asked for and known.
     *
     * @param withUser whether to add the user.
     */
    public String getAccountName(boolean withUser) {
        String user = account.getUser();
        if (withUser && user != null) {
            return String.format("%s (%s)", account.getLabel(), user);
        }
        return account.getLabel();
    }

    /**
     * Where the request comes from: its browser and its location, those that are known, joined by
     * commas.
     */
    public String getDetails() {
        StringBuilder details = new StringBuilder();
        for (String detail : new String[]{record.readStatus(), record.readOwner()}) {
            if (detail != null) {
                if (details.length() > 0) {
                    details.append(", ");
                }
                details.append(detail);
            }
        }
        return details.toString();
    }
}
