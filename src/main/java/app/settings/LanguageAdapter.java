package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.auth0.guardian.R;

import java.util.List;

/**
 * Adapter for the list of languages to select
 */
class LanguageAdapter extends RecyclerView.Adapter {

    /**
     * Listener for language selection
     */
    interface LanguageSelectListener {
        /**
         * Receives the item of the row that was tapped.
         */
        void onLanguageSelected(LanguageItem languageItem);
    }

    /**
     * Kept as passed in, not copied. Every element must be a LanguageItem, or bind fails on the
     * cast.
     */
    private List languages;
    private LanguageSelectListener listener;

    /**
     * Constructor
     * @param listener LanguageSelectListener
     * @param languages List<LanguageItem>
     */
    LanguageAdapter(LanguageSelectListener listener, List languages) {
        this.listener = listener;
        this.languages = languages;
    }

    /**
     * onItemClicked
     * @param position int
     * @param v View
     */
    private void onItemClicked(int position, View v) {
        // Uses the position captured when the row was last bound.
        listener.onLanguageSelected((LanguageItem) languages.get(position));
    }

    /**
     * bind
     * @param holder LanguageViewHolder
     * @param position int
     */
    public void bind(LanguageViewHolder holder, int position) {
        holder.bind((LanguageItem)languages.get(position));
        // The lambda captures this bind's position. A later rebind of the same holder installs a
        // new listener with the new position.
        holder.itemView.setOnClickListener(v -> onItemClicked(position, v));
    }

    /**
     * onCreateViewHolder
     * @param parent ViewGroup
     * @param viewType int
     * @return LanguageViewHolder
     */
    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_language, parent, false));
    }

    /**
     * getItemCount
     * @return int
     */
    @Override
    public int getItemCount() {
        return languages.size();
    }

    /**
     * onBindViewHolder
     * @param holder RecyclerView.ViewHolder
     * @param position int
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast always holds.
        bind((LanguageViewHolder) holder, position);
    }

    /**
     * View holder for this adapter
     */
    class LanguageViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        RadioButton radioButton;
        ConstraintLayout rootLayout;

        /**
         * Constructor
         * @param itemView View
         */
        public LanguageViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textView);
            radioButton = itemView.findViewById(R.id.radioButton);
            rootLayout = itemView.findViewById(R.id.rootLayout);
        }

        /**
         * onRootClicked
         * @param v View
         */
        private void onRootClicked(View v) {
            // Passes the radio button tap on to whatever click listener rootLayout has, so both
            // taps take one path.
            rootLayout.callOnClick();
        }

        /**
         * bind
         * @param item LanguageItem
         */
        public void bind(LanguageItem item) {
            titleView.setText(item.getLabel());
            // Shows the state fixed when the item was built. A tap does not change it here.
            radioButton.setChecked(item.isSelected());
            radioButton.setOnClickListener(v -> {
                onRootClicked(v);
            });
        }
    }
}
