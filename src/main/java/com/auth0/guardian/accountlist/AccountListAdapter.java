/*
 * Binds Realm-backed accounts to swipeable list rows and picks a row type per account. Accounts
 * with a tenant get an openable Guardian row. All others get a TOTP row that shows a live code and
 * copies it on tap. Each bound row's swipe layout is registered under its account id, and every
 * row action first collapses rows through closeAllRows. Edits, deletes, opens and drag moves are
 * forwarded to the AccountActionListener given to setActionListener.
 */
package com.auth0.guardian.accountlist;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.auth0.guardian.R;
import com.auth0.guardian.swipe_layout.SwipeStateManager;
import com.auth0.guardian.ui.AccountHeaderBinder;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import app.account.Account;
import app.binding.AccountListItemBinding;
import app.loginrequest.OtpGenerator;
import actions.AccountActionListener;
import settings.ItemActionListener;

public class AccountListAdapter extends RealmRecyclerViewAdapter implements ItemActionListener {

    private final Realm realm;
    private AccountActionListener actionListener;
    /**
     * Keyed by account id, and configured in the constructor with setOpenOnlyOne(true).
     */
    private final SwipeStateManager swipeStateManager;

    public AccountListAdapter(Context context, Realm realm, RealmResults data, boolean autoUpdate) {
        super(data, autoUpdate);
        this.realm = realm;
        this.swipeStateManager = new SwipeStateManager();
        swipeStateManager.setOpenOnlyOne(true);
    }

    /**
     * Resets the swipe state of every item in the current results by account id, so rows other
     * than the tapped one collapse too. The cost grows with the list length.
     */
    private void closeAllRows() {
        for (int i = 0; i < getItemCount(); i++) {
            Account account = (Account) getItem(i);
            swipeStateManager.reset(account.readId());
        }
    }

    /**
     * Closes the Realm passed in by the creator. Call it only once this adapter's results are no
     * longer needed.
     */
    public void closeRealm() {
        realm.close();
    }

    /**
     * Holds the shared row logic. Edit and delete listeners are wired once when the holder is
     * created, while bind swaps the account as views are recycled.
     */
    abstract class AccountViewHolder extends RecyclerView.ViewHolder {
        final AccountListItemBinding binding;
        /**
         * Replaced on every bind, so the click handlers act on whichever account this recycled row
         * currently shows.
         */
        protected Account account;

        AccountViewHolder(AccountListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            setUpClickListeners();
        }

        private void setUpClickListeners() {
            binding.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDeleteClicked();
                }
            });

            binding.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEditClicked();
                }
            });
        }

        public void bind(Account account) {
            this.account = account;
            AccountHeaderBinder.create(account).bind(binding.accountHeaderView);
        }

        /**
         * Edit closes this row before notifying the listener, while delete notifies first and
         * closes afterwards. Both end by resetting all rows.
         */
        void onEditClicked() {
            binding.swipeRevealLayout.close(true);
            actionListener.onEditAccount(account);
            closeAllRows();
        }

        void onDeleteClicked() {
            actionListener.onDeleteAccount(account);
            binding.swipeRevealLayout.close(true);
            closeAllRows();
        }

        /**
         * A tap on an open row only collapses it. This returns true after closing, and callers
         * then skip their normal action.
         */
        boolean consumeSwipeIfOpen() {
            if (binding.swipeRevealLayout.isOpened()) {
                binding.swipeRevealLayout.close(true);
                return true;
            }
            return false;
        }
    }

    /**
     * Registering under the account id lets closeAllRows reset this layout later by id, even after
     * recycling binds it to another account.
     */
    void bindAccount(AccountViewHolder viewHolder, int position) {
        Account account = (Account) getItem(position);
        viewHolder.bind(account);
        swipeStateManager.register(viewHolder.binding.swipeRevealLayout, account.readId());
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AccountListItemBinding binding = AccountListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // Any view type other than the Guardian id, including the TOTP id, produces a TOTP row.
        if (viewType != R.id.guardian_account_type) {
            return new TotpViewHolder(binding);
        }
        return new GuardianViewHolder(binding);
    }

    void setActionListener(AccountActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void onItemRemoved(int position) {
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Only moves are forwarded, with both positions passed unchanged. Removal does nothing
        // here.
        actionListener.onAccountMoved(fromPosition, toPosition);
    }

    class GuardianViewHolder extends AccountViewHolder {

        /**
         * This is the same binding object the base constructor received, kept here for the
         * subclass's own views.
         */
        final AccountListItemBinding binding;

        GuardianViewHolder(AccountListItemBinding binding) {
            super(binding);
            this.binding = binding;

            // The arrow appears only on Guardian rows. A tap opens the account and passes
            // transitionSharedItem to onGuardianClicked.
            binding.arrowImageView.setVisibility(View.VISIBLE);
            binding.clickableItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOpenClicked();
                }
            });
        }

        void onOpenClicked() {
            if (consumeSwipeIfOpen()) {
                return;
            }
            closeAllRows();
            actionListener.onGuardianClicked(account, binding.transitionSharedItem);
        }
    }

    class TotpViewHolder extends AccountViewHolder {

        final AccountListItemBinding binding;
        Context context;

        TotpViewHolder(AccountListItemBinding binding) {
            super(binding);
            this.binding = binding;
            context = binding.getRoot().getContext();

            binding.otpCodeView.setVisibility(View.VISIBLE);

            binding.clickableItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCopyClicked();
                }
            });
        }

        @Override
        public void bind(Account account) {
            super.bind(account);
            // Each bind creates a new OtpGenerator, so a recycled row restarts live updates for
            // its new account.
            binding.otpCodeView.startLiveUpdates(account, new OtpGenerator());
        }

        void onCopyClicked() {
            if (consumeSwipeIfOpen()) {
                return;
            }
            closeAllRows();

            // Spaces are stripped before copying, for example "123 456" becomes "123456".
            ClipData clipData = ClipData.newPlainText("code", binding.otpCodeView.getText().toString().replace(" ", ""));

            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(clipData);

            Snackbar snackbar = Snackbar.make(binding.otpCodeView, R.string.toast_code_copied_to_clipboard_text, Snackbar.LENGTH_SHORT)
                    .setActionTextColor(ContextCompat.getColor(binding.otpCodeView.getContext(), R.color.color_text_main))
                    .setBackgroundTint(ContextCompat.getColor(binding.otpCodeView.getContext(), R.color.color_card_bg))
                    .setTextColor(ContextCompat.getColor(binding.otpCodeView.getContext(), R.color.color_text_main));
            snackbar.show();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A non-null tenant marks a Guardian account, and null gives the TOTP type.
        // onCreateViewHolder branches on the same ids.
        return ((Account) getItem(position)).readTenant() != null ? R.id.guardian_account_type : R.id.totp_account_type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns AccountViewHolder
        // subclasses.
        bindAccount((AccountViewHolder) viewHolder, position);
    }
}
