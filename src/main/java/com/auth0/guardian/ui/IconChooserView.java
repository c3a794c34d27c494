package com.auth0.guardian.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.auth0.guardian.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.binding.DelegateIconsListBinding;
import decoration.GridSpacingItemDecoration;

/**
 * Allows icons to be presented in a grid
 * and for the user to select an icon to use.
 */
public class IconChooserView extends RecyclerView {

    /**
     * Grid position n shows entry n: index 0 holds Default and 1..11 hold Custom1..Custom11, so
     * the 12 entries also give the item count.
     */
    private static final List icons;

    static {
        // With 12 icons and 4 columns, the grid lays out as 3 full rows.
        List temp = new ArrayList(12);
        temp.add(AccountIcon.Default);
        temp.add(AccountIcon.Custom1);
        temp.add(AccountIcon.Custom2);
        temp.add(AccountIcon.Custom3);
        temp.add(AccountIcon.Custom4);
        temp.add(AccountIcon.Custom5);
        temp.add(AccountIcon.Custom6);
        temp.add(AccountIcon.Custom7);
        temp.add(AccountIcon.Custom8);
        temp.add(AccountIcon.Custom9);
        temp.add(AccountIcon.Custom10);
        temp.add(AccountIcon.Custom11);
        // Wrapped so no caller can reorder the list and break the position-to-icon mapping.
        icons = Collections.unmodifiableList(temp);
    }

    private IconSelectionListener mListener;

    // Icon shown at the first position of the grid
    // Used only when no picture URL is set
    private AccountIcon mDefaultIcon;

    // Picture URL shown instead of the first icon.
    // setDefaultIcon clears it
    private String mDefaultPictureUrl;

    // Visible position currently selected.
    // Includes "0" being Default icon/pictureUrl
    private int mSelectedPosition;

    public IconChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context);
    }

    /**
     * Position 0 starts selected, showing the Default icon with no picture URL.
     */
    private void setup(Context context) {
        mSelectedPosition = 0;
        mDefaultPictureUrl = null;
        mDefaultIcon = AccountIcon.Default;

        // The item count never changes, since it is the size of the fixed icons list.
        setHasFixedSize(true);

        int numColumns = 4;

        int itemSpace = context.getResources().getDimensionPixelSize(R.dimen.delegate_icon_chooser_size);
        GridLayoutManager layoutManager = new GridLayoutManager(context, numColumns);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        setLayoutManager(layoutManager);
        addItemDecoration(new GridSpacingItemDecoration(numColumns, itemSpace));
        // The adapter is attached after a short delay.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setAdapter(new IconAdapter());
            }
        }, 10);
    }

    /**
     * The grid is redrawn only when the position changes, but the listener is notified on every
     * call.
     */
    private void setSelectedPosition(int newSelectedPosition) {
        if (mSelectedPosition != newSelectedPosition) {
            mSelectedPosition = newSelectedPosition;

            if (getAdapter() != null) {
                getAdapter().notifyDataSetChanged();
            }
        }

        if (mListener != null) {
            // Position 0 reports the picture URL when one is set, otherwise mDefaultIcon. Other
            // positions report the matching entry of the icons list.
            if (mSelectedPosition == 0) {
                if (mDefaultPictureUrl != null) {
                    mListener.onPictureUrlSelected(mDefaultPictureUrl);
                } else {
                    mListener.onIconSelected(mDefaultIcon);
                }
            } else {
                mListener.onIconSelected((AccountIcon) icons.get(mSelectedPosition));
            }
        }
    }

    /**
     * Return the AccountIcon currently selected.
     * When the first position is selected,
     * {@link AccountIcon#Default} is returned.
     *
     * @return the AccountIcon currently selected.
     */
    public AccountIcon getSelectedIcon() {
        // This reads the static list, so position 0 yields AccountIcon.Default even when
        // mDefaultIcon or a picture URL is shown there.
        return (AccountIcon) icons.get(mSelectedPosition);
    }

    /**
     * Sets the icon the first position of the grid will have and clears any picture URL.
     * Default icon is {@link AccountIcon#Default}
     *
     * @param icon the default AccountIcon
     */
    public void setDefaultIcon(AccountIcon icon) {
        mDefaultPictureUrl = null;
        mDefaultIcon = icon;
        if (getAdapter() != null) {
            getAdapter().notifyItemChanged(0);
        }
    }

    /**
     * Sets the picture URL the first position of the grid will have.
     *
     * @param pictureUrl the URL to be loaded.
     */
    public void setDefaultPictureUrl(String pictureUrl) {
        // Resetting the icon means setDefaultPictureUrl(null) falls back to the Default icon.
        mDefaultIcon = AccountIcon.Default;
        mDefaultPictureUrl = pictureUrl;
        if (getAdapter() != null) {
            getAdapter().notifyItemChanged(0);
        }
    }

    /**
     * Set the listener that gets notified when either an icon or a picture URL are selected.
     *
     * @param listener listener that will get called.
     */
    public void setListener(IconSelectionListener listener) {
        this.mListener = listener;
    }

    /**
     * Selects the given AccountIcon in the grid.
     *
     * @param icon icon to be marked as selected.
     */
    public void setSelectedIcon(AccountIcon icon) {
        try {
            // Icons missing from the list (the built-in ones) give -1 and leave the selection
            // unchanged. The listener is never notified from here.
            int selectedPosition = icons.indexOf(icon);
            if (selectedPosition >= 0) {
                mSelectedPosition = selectedPosition;
                if (getAdapter() != null) {
                    getAdapter().notifyDataSetChanged();
                }
            }
        } catch (Exception ignored) {
        }
    }

    //Interfaces

    /**
     * Listener interface to receive callbacks when either an icon or a picture URL was selected.
     */
    public interface IconSelectionListener {

        /**
         * Callback to notify the context when a grid icon is selected.
         * Called on every selection, even if the position did not change.
         *
         * @param icon the selected icon.
         */
        void onIconSelected(AccountIcon icon);

        /**
         * Callback to notify the context when the grid's picture URL is selected.
         * Called on every selection, even if the position did not change.
         *
         * @param url the selected picture URL.
         */
        void onPictureUrlSelected(String url);
    }

    //Adapters

    public class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconViewHolder> {


        @Override
        public IconViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            DelegateIconsListBinding binding = DelegateIconsListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new IconViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(IconViewHolder holder, int position) {
            bindItem(holder, position);
        }

        public void bindItem(IconViewHolder holder, int position) {
            // Position 0 is drawn from the default fields, not from the icons list.
            if (position == 0) {
                if (mDefaultPictureUrl != null) {
                    holder.bindPictureUrl(mDefaultPictureUrl);
                } else {
                    holder.bindIcon(mDefaultIcon.getDrawableRes());
                }
            } else {
                holder.bindIcon(((AccountIcon) icons.get(position)).getDrawableRes());
            }
            holder.bindSelected(position == mSelectedPosition);
        }

        @Override
        public int getItemCount() {
            return icons.size();
        }

        class IconViewHolder extends RecyclerView.ViewHolder {

            private final DelegateIconsListBinding binding;

            IconViewHolder(DelegateIconsListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                this.binding.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClicked();
                    }
                });
            }

            void onItemClicked() {
                // Clicks go through setSelectedPosition, so clicking the already selected item
                // still notifies the listener.
                setSelectedPosition(getAdapterPosition());
            }

            void bindIcon(int drawableRes) {
                // A resource id of 0 falls back to the Default drawable.
                if (drawableRes != 0) {
                    binding.itemView.setImageResource(drawableRes);
                } else {
                    binding.itemView.setImageResource(AccountIcon.Default.getDrawableRes());
                }
            }

            void bindPictureUrl(String pictureUrl) {
                // The size is read in pixels from the dimension resource.
                int pictureSize = getContext().getResources().getDimensionPixelSize(R.dimen.account_header_view_tenant_picture_size);
                Picasso.with(IconChooserView.this.getContext()).load(pictureUrl)
                        .placeholder(AccountIcon.Default.getDrawableRes())
                        .resize(pictureSize, pictureSize)
                        .centerCrop().onlyScaleDown().into(binding.itemView);
            }

            void bindSelected(boolean selected) {
                binding.itemView.setHighlighted(selected);
            }
        }
    }
}
