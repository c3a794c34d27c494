/*
 * Binds the what's-new screen, a CoordinatorLayout root holding a toolbar with a title text, a
 * ViewPager, a CircleIndicator and a body text. The inflate overloads build
 * R.layout.activity_whats_new and pass the root to bind. bind looks up the five children in a
 * fixed order and builds the binding only when all exist. The first child that cannot be found
 * stops binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.auth0.guardian.R;
import com.auth0.guardian.ui.CircleIndicator;

public final class ActivityWhatsNewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from R.id.toolbar_title. It is a separate child found under the root, distinct from the
   * toolbar field.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Filled from R.id.viewPagerIndicator, not an id matching this field name.
   */
  @NonNull
  public final CircleIndicator pagerIndicator;

  @NonNull
  public final TextView whatsNewText;

  private ActivityWhatsNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull ViewPager viewPager,
      @NonNull CircleIndicator pagerIndicator, @NonNull TextView whatsNewText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
    this.pagerIndicator = pagerIndicator;
    this.whatsNewText = whatsNewText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, addView attaches the root
    // afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatsNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup leaves this block, so the return runs only when toolbar, title, pager,
    // indicator and text were all found.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Looked up after toolbar, so if both are missing the error names R.id.toolbar.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      CircleIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.whatsNewText;
      TextView whatsNewText = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even after
      // every child was found.
      return new ActivityWhatsNewBinding((CoordinatorLayout) rootView, toolbar, toolbarTitle,
          viewPager, pagerIndicator, whatsNewText);
    }
    // For example, a missing viewPager reaches here with id equal to R.id.viewPager, and
    // viewPagerIndicator and whatsNewText are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
