/*
 * Gives typed access to an account header made of a LinearLayout root holding a colour
 * FrameLayout, an image and two text views. inflate builds the tree detached, optionally adds it
 * to parent, and passes the root to bind. bind looks up the four children in order and throws
 * naming the first missing one. With all four present it casts the root and stores the five views
 * through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;

public final class UiAccountHeaderViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout accountHeaderViewColor;

  public final ImageView accountHeaderViewImage;

  public final TextView accountHeaderViewLabel;

  public final TextView accountHeaderViewUser;

  private UiAccountHeaderViewBinding(LinearLayout rootView, FrameLayout accountHeaderViewColor,
      ImageView accountHeaderViewImage, TextView accountHeaderViewLabel,
      TextView accountHeaderViewUser) {
    this.rootView = rootView;
    this.accountHeaderViewColor = accountHeaderViewColor;
    this.accountHeaderViewImage = accountHeaderViewImage;
    this.accountHeaderViewLabel = accountHeaderViewLabel;
    this.accountHeaderViewUser = accountHeaderViewUser;
  }

  @NonNull
  public static UiAccountHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ui_account_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiAccountHeaderViewBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    missingId: {
      // Field names drop the ui_ prefix of the layout IDs, so accountHeaderViewColor is found
      // under ui_account_header_view_color.
      id = R.id.ui_account_header_view_color;
      FrameLayout accountHeaderViewColor = ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderViewColor == null) {
        break missingId;
      }

      id = R.id.ui_account_header_view_image;
      ImageView accountHeaderViewImage = ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderViewImage == null) {
        break missingId;
      }

      id = R.id.ui_account_header_view_label;
      TextView accountHeaderViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderViewLabel == null) {
        break missingId;
      }

      // The user text view is checked last, so with both text views absent the message names
      // ui_account_header_view_label.
      id = R.id.ui_account_header_view_user;
      TextView accountHeaderViewUser = ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderViewUser == null) {
        break missingId;
      }

      // Casting after the lookups means a root that is not a LinearLayout fails with
      // ClassCastException only when all four children exist.
      return new UiAccountHeaderViewBinding((LinearLayout) rootView, accountHeaderViewColor,
          accountHeaderViewImage, accountHeaderViewLabel, accountHeaderViewUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
