package com.auth0.guardian.ui;

import app.account.Account;

/**
 * Wrapper class that takes the responsibility of binding the {@link AccountHeaderView} with an {@link Account} object.
 * The final representation will have an icon, a title and a subtitle.
 * It also provides a color that can be used to customize the views look.
 */
public class AccountHeaderBinder {

    private final Account account;

    private AccountHeaderBinder(Account account) {
        this.account = account;
    }

    public static AccountHeaderBinder create(Account account) {
        return new AccountHeaderBinder(account);
    }

    public void bind(AccountHeaderView view) {
        AccountHeaderModel model = new AccountHeaderModel(account);
        view.setLabel(model.getLabel());
        view.setUser(model.getUser());

        // An icon chosen explicitly wins over the tenant picture, and Default counts as not
        // chosen. The issuer-based icon is used only when neither applies.
        if (account.readIconId() != null && account.readIconId() != AccountIcon.Default.getValue()) {
            final AccountIcon icon = AccountIcon.fromValue(account.readIconId());
            view.setPictureResource(icon.getDrawableRes());
        } else if (model.getPictureUrl() != null) {
            view.setPictureUrl(model.getPictureUrl());
        } else {
            final AccountIcon icon = AccountIcon.fromName(account.readIssuer());
            view.setPictureResource(icon.getDrawableRes());
        }

        // The color is applied on every path, whichever picture was used.
        view.setHighlightColor(account.readColor());
    }
}
