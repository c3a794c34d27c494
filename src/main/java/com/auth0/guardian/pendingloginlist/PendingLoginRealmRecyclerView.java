/*
 * List view for pending login requests that accepts only one adapter type and keeps a typed
 * reference to it. Setting that adapter also attaches swipe handling. After that, clearing items,
 * wiring the action listener and scrolling to a request all act through the stored adapter. Before
 * an adapter is set, these calls do nothing.
 */
package com.auth0.guardian.pendingloginlist;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import settings.SwipeMoveCallback;

import app.listener.ActionListener;
import pendinglogin.PendingLoginRealmRecyclerViewAdapter;
import realmlist.RealmRecyclerView;

public class PendingLoginRealmRecyclerView extends RealmRecyclerView {
    private static final String TAG = PendingLoginRealmRecyclerView.class.getName();
    private PendingLoginRealmRecyclerViewAdapter adapter = null;

    public PendingLoginRealmRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Items are laid out vertically in reverse order, and this layout manager disables user
        // scrolling.
        setLayoutManager(new DisabledLinearLayoutManager(context, RecyclerView.VERTICAL, true));
    }

    public void clearItems() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    public void scrollToLoginRequest(String loginRequestId) {
        if (adapter != null) {
            int position = NO_POSITION;
            // Linear search comparing each item's id with the requested one; the first match wins.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i).readId().equals(loginRequestId)) {
                    position = i;
                    break;
                }
            }
            scrollToPosition(position);
        }
    }

    @Override
    public void setActionListener(ActionListener actionListener) {
        if (adapter != null) {
            adapter.setActionListener(actionListener);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Any other adapter type is logged and ignored, leaving the previous adapter in place.
        if (adapter instanceof PendingLoginRealmRecyclerViewAdapter) {
            this.adapter = (PendingLoginRealmRecyclerViewAdapter) adapter;
            // The swipe callback is built around the same adapter, so swipes act on the items
            // being shown.
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeMoveCallback(this.adapter));
            itemTouchHelper.attachToRecyclerView(this);
            super.setAdapter(this.adapter);
        } else {
            Log.e(TAG, "Invalid adapter, should be instance of PendingLoginRealmRecyclerViewAdapter");
        }
    }
}
