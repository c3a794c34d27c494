package com.auth0.guardian.accountlist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.AccountActionListener;
import settings.SwipeMoveCallback;

/**
 * A {@link RecyclerView} for displaying an accounts list.
 * Simplifies the setup process by taking care of the proper setup of the adapter and touch callback.
 */
public class AccountRecyclerView extends RecyclerView {

    private AccountListAdapter adapter;
    private AccountActionListener actionListener;
    private ItemTouchHelper itemTouchHelper;

    public AccountRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayoutManager(context);
    }

    private void initLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Closes the current adapter's realm and does nothing when no adapter is set.
     */
    public void closeRealm() {
        if (adapter != null) {
            adapter.closeRealm();
        }
    }

    public void setAccountActionListener(AccountActionListener listener) {
        this.actionListener = listener;
        if (adapter != null) {
            adapter.setActionListener(actionListener);
        }
    }

    public void setAdapter(AccountListAdapter accountAdapter) {

        // The replaced adapter's realm is closed here and its touch helper detached, so the old
        // adapter must not be used after replacement.
        if (adapter != null) {
            adapter.closeRealm();
            itemTouchHelper.attachToRecyclerView(null);
        }

        this.adapter = accountAdapter;

        if (adapter != null) {
            itemTouchHelper = new ItemTouchHelper(new SwipeMoveCallback(adapter));
            itemTouchHelper.attachToRecyclerView(this);
            // Passes on a listener set earlier; setAccountActionListener covers the reverse order.
            // A null adapter skips this setup and is passed through unchanged.
            adapter.setActionListener(actionListener);
        }

        super.setAdapter(adapter);
    }
}
