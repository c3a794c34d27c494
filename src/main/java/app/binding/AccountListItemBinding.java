/*
 * Wraps one inflated account-row layout and keeps typed references to ten of its child views, so
 * callers reach them without repeated lookups. inflate builds the view tree from
 * R.layout.delegate_accounts_list and hands the root to bind. bind finds each child by id in a
 * fixed order and calls the private constructor only when every one was found. The root must be a
 * FrameLayout, because bind casts it. The first child that cannot be found stops binding with a
 * NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;
import com.auth0.guardian.swipe_layout.SwipeRevealLayout;
import com.auth0.guardian.ui.AccountHeaderView;
import com.auth0.guardian.ui.TOTPCodeViewLive;

/**
 * Instances come only from bind, and each field is set once in the constructor, so a binding keeps
 * pointing at the views it was bound to.
 */
public final class AccountListItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AccountHeaderView accountHeaderView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final RelativeLayout clickableItem;

  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final LinearLayout editButton;

  @NonNull
  public final TOTPCodeViewLive otpCodeView;

  @NonNull
  public final FrameLayout rightItemLayout;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final RelativeLayout swipeableView;

  @NonNull
  public final CardView transitionSharedItem;

  private AccountListItemBinding(@NonNull FrameLayout rootView,
      @NonNull AccountHeaderView accountHeaderView, @NonNull ImageView arrowImageView,
      @NonNull RelativeLayout clickableItem, @NonNull LinearLayout deleteButton,
      @NonNull LinearLayout editButton, @NonNull TOTPCodeViewLive otpCodeView,
      @NonNull FrameLayout rightItemLayout, @NonNull SwipeRevealLayout swipeRevealLayout,
      @NonNull RelativeLayout swipeableView, @NonNull CardView transitionSharedItem) {
    this.rootView = rootView;
    this.accountHeaderView = accountHeaderView;
    this.arrowImageView = arrowImageView;
    this.clickableItem = clickableItem;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.otpCodeView = otpCodeView;
    this.rightItemLayout = rightItemLayout;
    this.swipeRevealLayout = swipeRevealLayout;
    this.swipeableView = swipeableView;
    this.transitionSharedItem = transitionSharedItem;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout params
    // without attaching. The view is then added by hand only when asked. With attachToParent true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.delegate_accounts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this labeled block to the throw below, with id
    // still holding the id that failed. Reaching the return therefore means all ten children
    // exist.
    missingId: {
      id = R.id.accountHeaderView;
      // ViewBindings.findChildViewById returns null when nothing under the root has this id, and
      // the check below turns that into an error instead of a null field.
      AccountHeaderView accountHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderView == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.clickableItem;
      RelativeLayout clickableItem = ViewBindings.findChildViewById(rootView, id);
      if (clickableItem == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      LinearLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      LinearLayout editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.otpCodeView;
      TOTPCodeViewLive otpCodeView = ViewBindings.findChildViewById(rootView, id);
      if (otpCodeView == null) {
        break missingId;
      }

      id = R.id.rightItemLayout;
      FrameLayout rightItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightItemLayout == null) {
        break missingId;
      }

      id = R.id.swipeRevealLayout;
      SwipeRevealLayout swipeRevealLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRevealLayout == null) {
        break missingId;
      }

      id = R.id.swipeableView;
      RelativeLayout swipeableView = ViewBindings.findChildViewById(rootView, id);
      if (swipeableView == null) {
        break missingId;
      }

      id = R.id.transitionSharedItem;
      CardView transitionSharedItem = ViewBindings.findChildViewById(rootView, id);
      if (transitionSharedItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even after every
      // child was found.
      return new AccountListItemBinding((FrameLayout) rootView, accountHeaderView, arrowImageView,
          clickableItem, deleteButton, editButton, otpCodeView, rightItemLayout, swipeRevealLayout,
          swipeableView, transitionSharedItem);
    }
    // For example, if arrowImageView is absent, id still equals R.id.arrowImageView here, so the
    // message names that resource, and later lookups such as clickableItem are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
