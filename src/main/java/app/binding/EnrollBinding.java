/*
 * Binds the enroll screen: a toolbar plus two included layouts, each of which has its own binding
 * for its children. bind finds each include's root by id and passes it to that include's bind. A
 * missing include or toolbar throws here, while a missing view inside an include throws from the
 * nested bind with that view's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;

/**
 * Holds the views of enroll. scannerLayout and permissionLayout are the bindings of its two
 * includes.
 */
public final class EnrollBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnrollPermissionBinding permissionLayout;

  @NonNull
  public final EnrollScannerBinding scannerLayout;

  @NonNull
  public final Toolbar toolbar;

  private EnrollBinding(@NonNull LinearLayout rootView,
      @NonNull EnrollPermissionBinding permissionLayout,
      @NonNull EnrollScannerBinding scannerLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.permissionLayout = permissionLayout;
    this.scannerLayout = scannerLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root comes back; addView then attaches it,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.enroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnrollBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the exception names the first view that was not found.
    missingId: {
      id = R.id.permissionLayout;
      View permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before the scanner include is checked, so a failure inside
      // the permission layout stops binding at this step.
      EnrollPermissionBinding binding_permissionLayout =
          EnrollPermissionBinding.bind(permissionLayout);

      id = R.id.scannerLayout;
      View scannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scannerLayout == null) {
        break missingId;
      }
      EnrollScannerBinding binding_scannerLayout = EnrollScannerBinding.bind(scannerLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new EnrollBinding((LinearLayout) rootView, binding_permissionLayout,
          binding_scannerLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
