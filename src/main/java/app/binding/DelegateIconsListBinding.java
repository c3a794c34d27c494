/*
 * Wraps a RelativeLayout icon row and its single ItemChooserItemView, so callers use a field
 * instead of a lookup. inflate builds the tree detached, attaches it only on request, then hands
 * the root to bind. bind confirms the child exists, throws naming its ID if not, and otherwise
 * creates the binding through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;
import com.auth0.guardian.ui.ItemChooserItemView;

public final class DelegateIconsListBinding {
  private final RelativeLayout rootView;

  public final ItemChooserItemView itemView;

  private DelegateIconsListBinding(RelativeLayout rootView, ItemChooserItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateIconsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes the root's layout params; nothing is attached yet. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.delegate_icons_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateIconsListBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.itemView;
      ItemChooserItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      return new DelegateIconsListBinding((RelativeLayout) rootView, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
