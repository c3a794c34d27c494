/*
 * Grid of colour swatches loaded from a resource array, six per row, with one selected index. The
 * adapter is attached shortly after construction, so the selection setters work before it exists
 * and only refresh the grid once it does. A tapped swatch goes through setSelectedPosition, which
 * moves the highlight and reports the colour to the listener. setSelectedColor changes the
 * selection by value without notifying the listener.
 */
package com.auth0.guardian.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DelegateColorsListBinding;

import com.auth0.guardian.R;

import decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ColorChooserView extends RecyclerView {

    private List<Integer> colors;
    /**
     * Index into colors; -1 means no swatch is selected, which getSelectedColor reports as
     * transparent.
     */
    private int selectedIndex;
    private OnColorSelectedListener listener;

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public ColorChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        loadColors(context);
        // The first colour of the array starts out selected.
        selectedIndex = 0;
        setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);
        int spacing = getResources().getDimensionPixelSize(R.dimen.delegate_color_chooser_size);
        // The column count passed to the decoration must match the grid's six columns for the
        // spacing to line up.
        addItemDecoration(new GridSpacingItemDecoration(6, spacing));
        // The adapter is set 10 ms later on the view's message queue; until then getAdapter
        // returns null, which both setters check.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setAdapter(new ColorAdapter());
            }
        }, 10L);
    }

    private void loadColors(Context context) {
        colors = new ArrayList<>();
        int[] array = context.getResources().getIntArray(R.array.color_chooser_array);
        for (int color : array) {
            colors.add(color);
        }
    }

    public int getSelectedColor() {
        return selectedIndex < 0 ? Color.TRANSPARENT : colors.get(selectedIndex);
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedColor(Integer color) {
        try {
            // indexOf gives -1 for a null colour or one not in the array. Example: with colors
            // red, green and blue, passing green gives 1.
            selectedIndex = colors.indexOf(color);
        } catch (Exception e) {
            selectedIndex = -1;
        }
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /* package */ void setSelectedPosition(int position) {
        // All rows are rebound only when the index actually changes, which moves the highlight.
        if (selectedIndex != position) {
            selectedIndex = position;
            if (getAdapter() != null) {
                getAdapter().notifyDataSetChanged();
            }
        }
        // The listener fires even when the tapped swatch was already selected.
        if (listener != null) {
            listener.onColorSelected(colors.get(selectedIndex));
        }
    }

    class ColorAdapter extends Adapter<ColorAdapter.ColorViewHolder> {

        class ColorViewHolder extends ViewHolder {
            private final DelegateColorsListBinding binding;

            ColorViewHolder(DelegateColorsListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                this.binding.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition maps the tapped row to its current index in colors.
                        setSelectedPosition(getAdapterPosition());
                    }
                });
            }

            void setColor(int color) {
                binding.itemView.setItemColor(color);
            }

            void setSelected(boolean selected) {
                binding.itemView.setHighlighted(selected);
            }
        }

        @Override
        public int getItemCount() {
            return colors.size();
        }

        @Override
        public void onBindViewHolder(ColorViewHolder holder, int position) {
            holder.setColor(colors.get(position));
            // Only the row at selectedIndex is highlighted; notifyDataSetChanged rebinds every
            // row, so the previously selected row loses its highlight.
            holder.setSelected(position == selectedIndex);
        }

        @Override
        public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            DelegateColorsListBinding binding = DelegateColorsListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ColorViewHolder(binding);
        }
    }
}
