/*
 * Binds a detail row whose LinearLayout root holds an icon and two text views, a title and a
 * detail line. inflate produces the detached tree, adds it to parent if asked, and calls bind.
 * bind looks up detail, icon and title in that order and throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;

public final class UiItemDetailViewBaseBinding {
  private final LinearLayout rootView;

  public final TextView detail;

  public final ImageView icon;

  public final TextView title;

  private UiItemDetailViewBaseBinding(LinearLayout rootView, TextView detail, ImageView icon,
      TextView title) {
    this.rootView = rootView;
    this.detail = detail;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static UiItemDetailViewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.ui_item_detail_view_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemDetailViewBaseBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    missingId: {
      // detail comes before title in the checks, so with both missing the message names
      // ui_item_detail_view_base_detail.
      id = R.id.ui_item_detail_view_base_detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.ui_item_detail_view_base_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ui_item_detail_view_base_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast follows all three lookups; a root other than LinearLayout throws
      // ClassCastException here.
      return new UiItemDetailViewBaseBinding((LinearLayout) rootView, detail, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
