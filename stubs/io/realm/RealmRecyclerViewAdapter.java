// Stands for io.realm.RealmRecyclerViewAdapter (realm-android-adapters): a RecyclerView adapter over
// live results, refreshed after each commit while it is attached.
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {

    private final boolean autoUpdate;
    /**
     * Each commit calls notifyDataSetChanged here; the library's listener reports the inserted,
     * deleted and changed ranges after the first load.
     */
    private final RealmChangeListener<RealmResults<T>> listener = results -> notifyDataSetChanged();
    private OrderedRealmCollection<T> adapterData;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        // No check here; the library throws IllegalStateException for unmanaged data.
        this.adapterData = data;
        this.autoUpdate = autoUpdate;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (autoUpdate && isDataValid()) {
            ((RealmResults<T>) adapterData).addChangeListener(listener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (autoUpdate && isDataValid()) {
            ((RealmResults<T>) adapterData).removeChangeListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return isDataValid() ? adapterData.size() : 0;
    }

    public T getItem(int index) {
        return isDataValid() ? adapterData.get(index) : null;
    }

    /** Shows other data (or none, for null), watching it instead of the old data while attached. */
    public void updateData(OrderedRealmCollection<T> data) {
        if (autoUpdate && isDataValid()) {
            ((RealmResults<T>) adapterData).removeChangeListener(listener);
        }
        adapterData = data;
        if (autoUpdate && isDataValid()) {
            ((RealmResults<T>) adapterData).addChangeListener(listener);
        }
        notifyDataSetChanged();
    }

    private boolean isDataValid() {
        return adapterData != null && adapterData.isValid();
    }
}
