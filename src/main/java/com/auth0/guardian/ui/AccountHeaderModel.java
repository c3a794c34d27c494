package com.auth0.guardian.ui;

import app.account.Account;
import app.account.Tenant;

/**
 * Extracts the data contained in an account object.
 * The data can then be used by the {@link AccountHeaderView} to hide logic details.
 */
public class AccountHeaderModel {

    private final Account account;

    public AccountHeaderModel(Account account) {
        this.account = account;
    }

    /**
     * The label falls back to the tenant display name and then the tenant name. The issuer is used
     * only when there is no tenant, so a tenant with neither name yields null.
     */
    public String getLabel() {
        String label = account.readLabel();
        if (label == null) {
            Tenant tenant = account.readTenant();
            if (tenant != null) {
                label = tenant.readFriendlyName();
                if (label == null) {
                    label = tenant.readName();
                }
            } else {
                label = account.readIssuer();
            }
        }

        return label;
    }

    /**
     * Returns null when there is no tenant or the tenant has no picture.
     */
    public String getPictureUrl() {
        Tenant tenant = account.readTenant();
        String pictureUrl = null;
        if (tenant != null) {
            pictureUrl = tenant.readPictureUrl();
        }

        return pictureUrl;
    }

    public String getUser() {
        return account.readUser();
    }
}
