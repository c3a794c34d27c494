/*
 * Collects the seven named children of a pending-login card layout whose root is a FrameLayout: an
 * account header, allow and deny buttons, their container, the card itself, the request details
 * and an expired-request overlay. inflate builds the tree without attaching it, optionally adds it
 * to parent, then calls bind. bind looks the children up one by one, stops at the first absent one
 * and reports it by resource name. Only when all seven are found does it cast the root and call
 * the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;
import com.auth0.guardian.ui.AccountHeaderView;
import com.auth0.guardian.ui.LoginRequestView;

public final class DelegatePendingLoginListBinding {
  private final FrameLayout rootView;

  public final AccountHeaderView accountHeaderView;

  public final RelativeLayout allowButton;

  public final LinearLayout buttonsLayout;

  public final CardView cardView;

  public final RelativeLayout denyButton;

  public final LoginRequestView loginRequestView;

  public final FrameLayout requestExpiredLayout;

  private DelegatePendingLoginListBinding(FrameLayout rootView,
      AccountHeaderView accountHeaderView, RelativeLayout allowButton, LinearLayout buttonsLayout,
      CardView cardView, RelativeLayout denyButton, LoginRequestView loginRequestView,
      FrameLayout requestExpiredLayout) {
    this.rootView = rootView;
    this.accountHeaderView = accountHeaderView;
    this.allowButton = allowButton;
    this.buttonsLayout = buttonsLayout;
    this.cardView = cardView;
    this.denyButton = denyButton;
    this.loginRequestView = loginRequestView;
    this.requestExpiredLayout = requestExpiredLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePendingLoginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.delegate_pending_login_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePendingLoginListBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    // The checks run in a fixed order, so when several views are missing only the first is
    // reported. For example, if both denyButton and requestExpiredLayout are absent, the message
    // names denyButton.
    missingId: {
      id = R.id.accountHeaderView;
      AccountHeaderView accountHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderView == null) {
        break missingId;
      }

      id = R.id.allowButton;
      RelativeLayout allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // The field is cardView but the layout ID is card_view, so searching the layout for the
      // field name will not find it.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.denyButton;
      RelativeLayout denyButton = ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.loginRequestView;
      LoginRequestView loginRequestView = ViewBindings.findChildViewById(rootView, id);
      if (loginRequestView == null) {
        break missingId;
      }

      id = R.id.requestExpiredLayout;
      FrameLayout requestExpiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestExpiredLayout == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a FrameLayout throws
      // ClassCastException only once every child is present.
      return new DelegatePendingLoginListBinding((FrameLayout) rootView, accountHeaderView,
          allowButton, buttonsLayout, cardView, denyButton, loginRequestView,
          requestExpiredLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
