package realmlist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ActionListener;

/**
 * A {@link RecyclerView} whose rows are Realm objects that the user acts on. Subclasses hand the
 * listener on to their adapter.
 */
public abstract class RealmRecyclerView extends RecyclerView {

    public RealmRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setActionListener(ActionListener actionListener);
}
