/*
 * A Robolectric test that inflates the app's layouts and a menu under AppTheme. It asserts that
 * each generated binding or id lookup reaches a view deep in the tree. A second test builds
 * attribute sets and reads the styleable arrays in AttrIds at fixed indices. Those are the indices
 * the custom views read, so a reordered or renamed attribute fails here rather than silently in
 * the app.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.appcompat.view.ContextThemeWrapper;

import com.auth0.guardian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.res2.AttrIds;

/** Each layout inflates and binds through its binding: a missing or mistyped view fails. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    /**
     * Wrapping the application in AppTheme lets layouts that refer to theme attributes resolve
     * them as they would in an activity.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);
    /**
     * The parent only supplies layout params; inflate passes attachToRoot false, so each view
     * stays detached and tests don't affect one another.
     */
    private final FrameLayout parent = new FrameLayout(context);

    private View inflate(int layout) {
        return inflater.inflate(layout, parent, false);
    }

    @Test
    public void everyBindingBindsItsLayout() {
        // Each line reads one field of the binding, so a missing or mistyped view fails either the
        // inflate call or the assertion.
        assertNotNull(ActivityManuallyCodeBinding.inflate(inflater, parent, false).toolbar);
        assertNotNull(ActivityRequirePassphraseBinding.inflate(inflater, parent, false).passphraseInput);
        assertNotNull(ActivityRsaMigrationBinding.inflate(inflater, parent, false).progressBar);
        // The chained field reaches into an included layout's binding, so both the include and the
        // id inside it are checked.
        assertNotNull(ActivitySplashBinding.inflate(inflater, parent, false).unlockButton.splashUnlockButton);
        assertNotNull(ActivityWhatsNewBinding.inflate(inflater, parent, false).pagerIndicator);
        assertNotNull(FragmentSettingsBinding.inflate(inflater, parent, false).securityBioSwitch);
        assertNotNull(UiAccountHeaderViewBinding.inflate(inflater, parent, false).accountHeaderViewColor);
        assertNotNull(UiBottomStatusBarBinding.inflate(inflater, parent, false).progressView);
        assertNotNull(UiItemDetailViewBaseBinding.inflate(inflater, parent, false).detail);
        // These layouts are checked through bind on an already inflated view, the path used when
        // the view exists before its binding.
        assertNotNull(CameraPermissionBinding.bind(inflate(R.layout.camera_permission)).requestButton);
        // Enroll contains two included layouts, and a view from each is checked.
        EnrollBinding enroll = EnrollBinding.inflate(inflater, parent, false);
        assertNotNull(enroll.scannerLayout.captureView);
        assertNotNull(enroll.permissionLayout.progressBar);
        assertNotNull(ScannerBinding.bind(inflate(R.layout.scanner)).scanner);
        assertNotNull(ActivityMainBinding.inflate(inflater, parent, false).content.scanCodeText);
        assertNotNull(AccountListItemBinding.inflate(inflater, parent, false).transitionSharedItem);
        assertNotNull(ActivityPendingLoginListBinding.inflate(inflater, parent, false).toolbar);
        assertNotNull(DelegateColorsListBinding.inflate(inflater, parent, false).itemView);
        assertNotNull(DelegateIconsListBinding.inflate(inflater, parent, false).itemView);
        assertNotNull(DelegatePendingLoginListBinding.inflate(inflater, parent, false).requestExpiredLayout);
        assertNotNull(UiLoginRequestViewBinding.inflate(inflater, parent, false).scrollView);
        assertNotNull(EditAccountBinding.inflate(inflater, parent, false).toolbar);
        assertNotNull(UiOtpCodeViewBinding.inflate(inflater, parent, false).copyButton);
        // ids the code finds without a binding
        assertNotNull(inflate(R.layout.fragment_dialog_languages).findViewById(R.id.languagesRv));
        View item = inflate(R.layout.item_language);
        // The root view itself must carry rootLayout, which findViewById on a child would not
        // prove.
        assertEquals(R.id.rootLayout, item.getId());
        assertNotNull(item.findViewById(R.id.radioButton));
        assertNotNull(item.findViewById(R.id.textView));
        // PopupMenu is only a way to get an empty Menu to inflate the menu resource into.
        Menu menu = new PopupMenu(context, parent).getMenu();
        new MenuInflater(context).inflate(R.menu.menu_account_edit, menu);
        assertNotNull(menu.findItem(R.id.action_save));
    }

    @Test
    public void customViewAttributesSitAtTheIndicesTheViewsRead() {
        // The colour string is ARGB, so alpha FF and blue FF with no red or green give opaque
        // blue, equal to Color.BLUE.
        AttributeSet header = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.headerColor, "#FF0000FF").addAttribute(R.attr.headerUser, "bob").build();
        // Index 0 must be headerColor and index 3 headerUser in AttrIds.accountHeaderView, or
        // these reads return the defaults and fail.
        TypedArray a = context.obtainStyledAttributes(header, AttrIds.accountHeaderView);
        assertEquals(Color.BLUE, a.getColor(0, 0));
        assertEquals("bob", a.getString(3));
        AttributeSet chooser = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.chooserItemHighlighted, "true").addAttribute(R.attr.chooserItemRadius, "7px").build();
        a = context.obtainStyledAttributes(chooser, AttrIds.ItemChooserItemView);
        assertTrue(a.getBoolean(4, false));
        // A px value is not scaled by density, so getDimension returns exactly 7, and the delta of
        // 0 demands an exact match.
        assertEquals(7f, a.getDimension(5, 0f), 0f);
        AttributeSet detail = Robolectric.buildAttributeSet().addAttribute(R.attr.detailTitle, "Date").build();
        // The title must sit at index 2 of AttrIds.ItemDetailView.
        assertEquals("Date", context.obtainStyledAttributes(detail, AttrIds.ItemDetailView).getString(2));
        AttributeSet totp = Robolectric.buildAttributeSet().addAttribute(R.attr.totpText, "123 456").build();
        // The text must sit at index 1 of AttrIds.TOTPCodeView; the space inside the value shows
        // the string is returned unchanged.
        assertEquals("123 456", context.obtainStyledAttributes(totp, AttrIds.TOTPCodeView).getString(1));
    }
}
