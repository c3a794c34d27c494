package app.res2;

import com.auth0.guardian.R;

/**
 * The custom views' attribute arrays (res/values/attrs.xml); the views read them by index.
 */
public final class AttrIds {
    public static final int[] accountHeaderView = R.styleable.AccountHeaderView;
    public static final int[] ItemChooserItemView = R.styleable.ItemChooserItemView;
    public static final int[] ItemDetailView = R.styleable.ItemDetailView;
    public static final int[] TOTPCodeView = R.styleable.TOTPCodeView;

    private AttrIds() {
    }
}
