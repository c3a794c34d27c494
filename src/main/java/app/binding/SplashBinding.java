/*
 * Binds an existing splash layout whose root is a RelativeLayout and whose single required child
 * is an unlock button. Only bind is offered, so the caller must supply an already inflated view
 * tree; it throws naming the button's ID if the button is absent.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;

public final class SplashBinding {
  private final RelativeLayout rootView;

  public final Button splashUnlockButton;

  private SplashBinding(RelativeLayout rootView, Button splashUnlockButton) {
    this.rootView = rootView;
    this.splashUnlockButton = splashUnlockButton;
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the required child view if it is missing.
    int id;
    missingId: {
      id = R.id.splash_unlock_button;
      Button splashUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (splashUnlockButton == null) {
        break missingId;
      }

      // The root cast runs only after the button is found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-ID message.
      return new SplashBinding((RelativeLayout) rootView, splashUnlockButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
