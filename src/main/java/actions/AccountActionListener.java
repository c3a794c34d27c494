package actions;

import androidx.cardview.widget.CardView;

import app.account.Account;

/**
 * Receives the actions taken on the rows of the account list.
 */
public interface AccountActionListener {

    void onEditAccount(Account account);

    void onDeleteAccount(Account account);

    /**
     * A row was dragged from one position of the list to another.
     */
    void onAccountMoved(int fromPosition, int toPosition);

    /**
     * A Guardian account's row was tapped; the card is the row's view to animate from.
     */
    void onGuardianClicked(Account account, CardView sharedView);
}
