/*
 * Binds the splash screen, a RelativeLayout root holding an error layout, an error message text
 * and an included view bound through SplashBinding. The inflate overloads build
 * R.layout.activity_splash and pass the root to bind. bind looks up the error views, then finds
 * the included view and hands it to SplashBinding.bind. The first view that cannot be found here
 * stops binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;

public final class ActivitySplashBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final TextView errorMessage;

  /**
   * Holds a nested SplashBinding built from the view with id includedUnlockButton, not a plain
   * View.
   */
  @NonNull
  public final SplashBinding unlockButton;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errorLayout, @NonNull TextView errorMessage,
      @NonNull SplashBinding unlockButton) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorMessage = errorMessage;
    this.unlockButton = unlockButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here. When attachToParent is true, addView attaches the root afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the throw with id still holding the id that failed.
    missingId: {
      id = R.id.errorLayout;
      RelativeLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.includedUnlockButton;
      // The included view is fetched as a plain View first, so a missing include is reported here
      // before SplashBinding.bind is reached.
      View unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }
      // Errors raised inside SplashBinding.bind propagate from that call, not through this
      // method's missingId path.
      SplashBinding binding_unlockButton = SplashBinding.bind(unlockButton);

      return new ActivitySplashBinding((RelativeLayout) rootView, errorLayout, errorMessage,
          binding_unlockButton);
    }
    // For example, if errorMessage is absent, the message names R.id.errorMessage, and
    // includedUnlockButton is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
