/*
 * Binds a scanner section that is inflated elsewhere: a LinearLayout root with a message text, a
 * message frame and a CaptureView. Callers pass an existing root to bind, which looks up three
 * children in order and reuses the root as container. The first child that cannot be found stops
 * binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;
import com.auth0.scanner.CaptureView;

public final class ScannerBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.enroll_scan_code_message_id, not an id matching this field name.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout messageView;

  /**
   * The same object as rootView. bind assigns it from the cast root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CaptureView scanner;

  private ScannerBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText,
      @NonNull FrameLayout messageView, @NonNull LinearLayout container,
      @NonNull CaptureView scanner) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.messageView = messageView;
    this.container = container;
    this.scanner = scanner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw with the failing id still in id.
    missingId: {
      id = R.id.enroll_scan_code_message_id;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageView;
      FrameLayout messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // Cast after the two message lookups but before the scanner lookup, so a root of the wrong
      // type throws ClassCastException even when the scanner is missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.scanner;
      CaptureView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      return new ScannerBinding((LinearLayout) rootView, messageText, messageView, container,
          scanner);
    }
    // For example, if messageView is absent, the message names R.id.messageView, and the scanner
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
