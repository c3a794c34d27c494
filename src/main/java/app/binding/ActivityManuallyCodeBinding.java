/*
 * Binds the manual code-entry screen, a ConstraintLayout root with two text inputs inside cards, a
 * continue button, a toolbar inside an app bar, and two text views. The inflate overloads build
 * R.layout.activity_manually_code and pass the root to bind. bind resolves nine children by id in
 * a fixed order and takes container directly from the root. The first child that cannot be found
 * stops binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public final class ActivityManuallyCodeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView alarmText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCardView codeCardView;

  @NonNull
  public final Button continueButton;

  /**
   * Filled from R.id.etCode. nameInput comes from R.id.etName and returnText from R.id.tvReturn,
   * so the field names do not match the layout ids.
   */
  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final MaterialCardView nameCardView;

  /**
   * The same object as rootView. It is taken from the cast root, not looked up by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView returnText;

  private ActivityManuallyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView alarmText, @NonNull AppBarLayout appBar,
      @NonNull MaterialCardView codeCardView, @NonNull Button continueButton,
      @NonNull AppCompatEditText codeInput, @NonNull AppCompatEditText nameInput,
      @NonNull MaterialCardView nameCardView, @NonNull ConstraintLayout container,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView returnText) {
    this.rootView = rootView;
    this.alarmText = alarmText;
    this.appBar = appBar;
    this.codeCardView = codeCardView;
    this.continueButton = continueButton;
    this.codeInput = codeInput;
    this.nameInput = nameInput;
    this.nameCardView = nameCardView;
    this.container = container;
    this.toolbar = toolbar;
    this.returnText = returnText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManuallyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManuallyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView when requested keeps attachment
    // under this method's control. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_manually_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManuallyCodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup skip straight to the throw with the failing id
    // still in id.
    missingId: {
      id = R.id.alarmText;
      AppCompatTextView alarmText = ViewBindings.findChildViewById(rootView, id);
      if (alarmText == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.codeCardView;
      MaterialCardView codeCardView = ViewBindings.findChildViewById(rootView, id);
      if (codeCardView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The code and name inputs are looked up before nameCardView, so when several views are
      // missing, the error names the first one in this order.
      id = R.id.etCode;
      AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameCardView;
      MaterialCardView nameCardView = ViewBindings.findChildViewById(rootView, id);
      if (nameCardView == null) {
        break missingId;
      }

      // This cast runs after seven lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once those children were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      AppCompatTextView returnText = ViewBindings.findChildViewById(rootView, id);
      if (returnText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ActivityManuallyCodeBinding((ConstraintLayout) rootView, alarmText, appBar,
          codeCardView, continueButton, codeInput, nameInput, nameCardView, container, toolbar,
          returnText);
    }
    // For example, if continueButton is absent, the message names R.id.continueButton, and etCode,
    // etName and the later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
