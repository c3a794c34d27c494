/*
 * Wraps the views of the edit_account layout in typed fields so callers do not have to look each
 * one up. inflate builds the view tree and hands its root to bind. bind finds each required child
 * by id and either returns a binding holding all six views plus the root, or throws with the name
 * of the first id it could not find. The root is cast to LinearLayout, so the layout's top element
 * must be one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;
import com.auth0.guardian.ui.AccountHeaderView;
import com.auth0.guardian.ui.ColorChooserView;
import com.auth0.guardian.ui.IconChooserView;

/**
 * Holds the views of edit_account. container is the ScrollView under the drop_shadow_top view.
 */
public final class EditAccountBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountHeaderView accountHeader;

  @NonNull
  public final ColorChooserView colorChooser;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final IconChooserView iconChooser;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final Toolbar toolbar;

  private EditAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AccountHeaderView accountHeader, @NonNull ColorChooserView colorChooser,
      @NonNull ScrollView container, @NonNull IconChooserView iconChooser,
      @NonNull EditText nameInput, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.colorChooser = colorChooser;
    this.container = container;
    this.iconChooser = iconChooser;
    this.nameInput = nameInput;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and is not added anywhere, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view returns the layout's own root
    // rather than the parent, which is the view bind needs. With attachToParent true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.edit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // absent. The checks run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.accountHeader;
      AccountHeaderView accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }

      id = R.id.colorChooser;
      ColorChooserView colorChooser = ViewBindings.findChildViewById(rootView, id);
      if (colorChooser == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iconChooser;
      IconChooserView iconChooser = ViewBindings.findChildViewById(rootView, id);
      if (iconChooser == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new EditAccountBinding((LinearLayout) rootView, accountHeader, colorChooser,
          container, iconChooser, nameInput, toolbar);
    }
    // getResourceName turns the numeric id into the resource's full name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
