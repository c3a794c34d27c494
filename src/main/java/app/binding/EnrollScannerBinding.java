/*
 * Binds the scanner include: the camera capture view, the manual entry button and the scan frame.
 * scanFrame is held as a plain View, so any view type may carry that id. It has no inflate, and
 * bind throws with the name of the first required id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;
import com.auth0.scanner.CaptureView;

/**
 * Holds the views of enroll_scanner, included by enroll as scannerLayout. Bind only.
 */
public final class EnrollScannerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CaptureView captureView;

  @NonNull
  public final Button manualEntryButton;

  @NonNull
  public final View scanFrame;

  private EnrollScannerBinding(@NonNull FrameLayout rootView, @NonNull CaptureView captureView,
      @NonNull Button manualEntryButton, @NonNull View scanFrame) {
    this.rootView = rootView;
    this.captureView = captureView;
    this.manualEntryButton = manualEntryButton;
    this.scanFrame = scanFrame;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnrollScannerBinding bind(@NonNull View rootView) {
    int id;
    // The checks go captureView, manualEntryButton, scanFrame; when several are absent, only the
    // first of them is named.
    missingId: {
      id = R.id.captureView;
      CaptureView captureView = ViewBindings.findChildViewById(rootView, id);
      if (captureView == null) {
        break missingId;
      }

      id = R.id.manualEntryButton;
      Button manualEntryButton = ViewBindings.findChildViewById(rootView, id);
      if (manualEntryButton == null) {
        break missingId;
      }

      id = R.id.scanFrame;
      View scanFrame = ViewBindings.findChildViewById(rootView, id);
      if (scanFrame == null) {
        break missingId;
      }

      // The root of the include must be a FrameLayout, or this cast throws ClassCastException.
      return new EnrollScannerBinding((FrameLayout) rootView, captureView, manualEntryButton,
          scanFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
