/*
 * Binds a bottom status bar whose FrameLayout root holds a message TextView and a ProgressBar.
 * inflate creates the tree, attaches it only on request, and delegates to bind. bind throws naming
 * the first of the two children that is missing, and otherwise builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;

public final class UiBottomStatusBarBinding {
  private final FrameLayout rootView;

  public final TextView messageText;

  public final ProgressBar progressView;

  private UiBottomStatusBarBinding(FrameLayout rootView, TextView messageText,
      ProgressBar progressView) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.progressView = progressView;
  }

  @NonNull
  public static UiBottomStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ui_bottom_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBottomStatusBarBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progressView;
      // This lookup runs only when messageText exists, so a layout lacking both children reports
      // messageText.
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The FrameLayout cast runs last and throws ClassCastException for any other root type.
      return new UiBottomStatusBarBinding((FrameLayout) rootView, messageText, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
