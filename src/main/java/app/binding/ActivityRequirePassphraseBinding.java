/*
 * Binds the passphrase prompt screen, a CoordinatorLayout root with an information text, a
 * passphrase input, a continue button and a toolbar. The inflate overloads build
 * R.layout.activity_require_passphrase and pass the root to bind. bind looks up four children by
 * id and reuses the root itself as coordinatorLayout. The first child that cannot be found stops
 * binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;

public final class ActivityRequirePassphraseBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView informationText;

  /**
   * Filled from R.id.passphraseEdit, not an id matching this field name.
   */
  @NonNull
  public final EditText passphraseInput;

  /**
   * The same object as rootView. bind assigns it from the cast root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRequirePassphraseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button continueButton, @NonNull TextView informationText,
      @NonNull EditText passphraseInput, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.informationText = informationText;
    this.passphraseInput = passphraseInput;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequirePassphraseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequirePassphraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here. When attachToParent is true the root is added through addView
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_require_passphrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequirePassphraseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each null lookup breaks to the throw with id holding the id that failed.
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.informationText;
      TextView informationText = ViewBindings.findChildViewById(rootView, id);
      if (informationText == null) {
        break missingId;
      }

      id = R.id.passphraseEdit;
      EditText passphraseInput = ViewBindings.findChildViewById(rootView, id);
      if (passphraseInput == null) {
        break missingId;
      }

      // Cast before the toolbar lookup, so a root of the wrong type throws ClassCastException even
      // when the toolbar is missing as well.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when continueButton, informationText, passphraseInput and toolbar were all
      // found.
      return new ActivityRequirePassphraseBinding((CoordinatorLayout) rootView, continueButton,
          informationText, passphraseInput, coordinatorLayout, toolbar);
    }
    // For example, if informationText is absent, the message names R.id.informationText, and
    // passphraseEdit and toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
