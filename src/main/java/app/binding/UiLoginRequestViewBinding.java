/*
 * Binds a login request panel whose FrameLayout root holds a ScrollView and three ItemDetailView
 * rows for browser, date and location. inflate builds the tree without attaching it, adds it to
 * parent when asked, and calls bind. bind checks each of the four children in turn and throws
 * naming the first missing one. Otherwise it casts the root and passes everything to the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;
import com.auth0.guardian.ui.ItemDetailView;

public final class UiLoginRequestViewBinding {
  private final FrameLayout rootView;

  public final ItemDetailView browserDetailView;

  public final ItemDetailView dateDetailView;

  public final ItemDetailView locationDetailView;

  public final ScrollView scrollView;

  private UiLoginRequestViewBinding(FrameLayout rootView, ItemDetailView browserDetailView,
      ItemDetailView dateDetailView, ItemDetailView locationDetailView, ScrollView scrollView) {
    this.rootView = rootView;
    this.browserDetailView = browserDetailView;
    this.dateDetailView = dateDetailView;
    this.locationDetailView = locationDetailView;
    this.scrollView = scrollView;
  }

  @NonNull
  public static UiLoginRequestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root suitable layout params; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_login_request_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLoginRequestViewBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.browserDetailView;
      // The three detail rows must be ItemDetailView instances; another view class with one of
      // these IDs fails the typed assignment with ClassCastException.
      ItemDetailView browserDetailView = ViewBindings.findChildViewById(rootView, id);
      if (browserDetailView == null) {
        break missingId;
      }

      id = R.id.dateDetailView;
      ItemDetailView dateDetailView = ViewBindings.findChildViewById(rootView, id);
      if (dateDetailView == null) {
        break missingId;
      }

      id = R.id.locationDetailView;
      ItemDetailView locationDetailView = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailView == null) {
        break missingId;
      }

      // scrollView is checked last, so it is named in the message only when all three detail rows
      // are present.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new UiLoginRequestViewBinding((FrameLayout) rootView, browserDetailView, dateDetailView,
          locationDetailView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
