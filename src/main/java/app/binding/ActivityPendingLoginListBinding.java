/*
 * Binds the pending-login screen, a CoordinatorLayout root holding an empty-state layout, a list
 * view of type PendingLoginRealmRecyclerView, and a toolbar. Both inflate overloads build
 * R.layout.activity_pending_login_list and end in bind. bind looks up the three children in order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;
import com.auth0.guardian.pendingloginlist.PendingLoginRealmRecyclerView;

public final class ActivityPendingLoginListBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from R.id.emptyPendingLoginLayout, and pendingLoginList comes from
   * R.id.pendingLoginRecyclerView. The field names differ from these ids.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final PendingLoginRealmRecyclerView pendingLoginList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPendingLoginListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout emptyLayout,
      @NonNull PendingLoginRealmRecyclerView pendingLoginList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.pendingLoginList = pendingLoginList;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingLoginListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingLoginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Attachment, when requested, happens through addView on the next
    // line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pending_login_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingLoginListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup leaves the block early, so the return below runs only when all three
    // children exist.
    missingId: {
      id = R.id.emptyPendingLoginLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.pendingLoginRecyclerView;
      PendingLoginRealmRecyclerView pendingLoginList = ViewBindings.findChildViewById(rootView, id);
      if (pendingLoginList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CoordinatorLayout.
      return new ActivityPendingLoginListBinding((CoordinatorLayout) rootView, emptyLayout,
          pendingLoginList, toolbar);
    }
    // For example, a missing toolbar reaches here with id equal to R.id.toolbar, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
