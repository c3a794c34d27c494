/*
 * Binds a camera-permission section that is inflated elsewhere: a RelativeLayout root with one
 * request button. Callers pass an existing root to bind, which reuses the root as container and
 * looks up the button. A NullPointerException naming R.id.requestCameraPermissionButton is thrown
 * if the button is absent.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;

public final class CameraPermissionBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. It is taken from the cast root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Button requestButton;

  private CameraPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull Button requestButton) {
    this.rootView = rootView;
    this.container = container;
    this.requestButton = requestButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPermissionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast first, so a root of another type throws ClassCastException before the button lookup
      // runs.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.requestCameraPermissionButton;
      Button requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      return new CameraPermissionBinding((RelativeLayout) rootView, container, requestButton);
    }
    // The button is the only lookup, so this message always names
    // R.id.requestCameraPermissionButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
