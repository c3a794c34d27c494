/*
 * Holds direct references to a RelativeLayout row and the one ItemChooserItemView inside it, so
 * list code can reach the child without repeated lookups. inflate creates the view tree and passes
 * it to bind. bind looks up the child and fails with the missing ID's resource name if it is
 * absent. Only after that does it build the binding through the private constructor.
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

public final class DelegateColorsListBinding {
  private final RelativeLayout rootView;

  public final ItemChooserItemView itemView;

  private DelegateColorsListBinding(RelativeLayout rootView, ItemChooserItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateColorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params suited
    // to that parent without adding it. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_colors_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateColorsListBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.itemView;
      ItemChooserItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      return new DelegateColorsListBinding((RelativeLayout) rootView, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
