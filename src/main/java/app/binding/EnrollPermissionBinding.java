/*
 * Binds the permission include. It has no inflate, so its view tree must come from the enclosing
 * layout. It requires a progress bar and a retry button under the given root and throws with the
 * name of the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;

/**
 * Holds the views of enroll_permission, included by enroll as permissionLayout. Bind only.
 */
public final class EnrollPermissionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  private EnrollPermissionBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull Button retryButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnrollPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and id tracks the current one, so the message names the
    // first gap.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The include's root must be a LinearLayout for this cast to succeed.
      return new EnrollPermissionBinding((LinearLayout) rootView, progressBar, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
