/*
 * Binds ui_otp_code_view: two TOTPCodeView views, the copied overlay layout and the copy button,
 * all under a FrameLayout root. Only the three-argument inflate exists, so callers must always
 * pass a parent, which may be null, and a flag. bind resolves the four views in order and throws
 * with the name of the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;
import com.auth0.guardian.ui.TOTPCodeView;

/**
 * Holds the views of ui_otp_code_view. copiedLayout starts invisible and covers the code row.
 */
public final class UiOtpCodeViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TOTPCodeView codeOverlayView;

  @NonNull
  public final TOTPCodeView codeView;

  @NonNull
  public final LinearLayout copiedLayout;

  @NonNull
  public final Button copyButton;

  private UiOtpCodeViewBinding(@NonNull FrameLayout rootView,
      @NonNull TOTPCodeView codeOverlayView, @NonNull TOTPCodeView codeView,
      @NonNull LinearLayout copiedLayout, @NonNull Button copyButton) {
    this.rootView = rootView;
    this.codeOverlayView = codeOverlayView;
    this.codeView = codeView;
    this.copiedLayout = copiedLayout;
    this.copyButton = copyButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiOtpCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null, but only when attachToParent is false; otherwise addView needs a real
    // parent.
    View root = inflater.inflate(R.layout.ui_otp_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiOtpCodeViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break reports the exact view that was absent.
    missingId: {
      id = R.id.codeOverlayView;
      TOTPCodeView codeOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (codeOverlayView == null) {
        break missingId;
      }

      id = R.id.codeView;
      TOTPCodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.copiedLayout;
      LinearLayout copiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (copiedLayout == null) {
        break missingId;
      }

      id = R.id.copyButton;
      Button copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new UiOtpCodeViewBinding((FrameLayout) rootView, codeOverlayView, codeView,
          copiedLayout, copyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
