/*
 * Binds a content section that is inflated elsewhere. There is no inflate method, so callers pass
 * an existing root View to bind. bind resolves six children in a fixed order, casts the root to
 * RelativeLayout, and throws a NullPointerException naming the first id it cannot find.
 * ActivityMainBinding.bind calls it on its view with id content, so a missing child here makes the
 * whole main-screen binding fail.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;
import com.auth0.guardian.accountlist.AccountRecyclerView;

public final class AccountsContentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccountRecyclerView accountRecyclerView;

  /**
   * Filled from the id accounts_list_empty_message_id, not an id matching the field name, so
   * search by that id when tracing the layout.
   */
  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final LinearLayoutCompat chooseView;

  @NonNull
  public final LinearLayout emptyAccountsLayout;

  /**
   * Filled from R.id.manuallyCode. scanCodeText below likewise comes from R.id.scanCode.
   */
  @NonNull
  public final TextView manualCodeText;

  @NonNull
  public final TextView scanCodeText;

  private AccountsContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AccountRecyclerView accountRecyclerView, @NonNull TextView emptyMessage,
      @NonNull LinearLayoutCompat chooseView, @NonNull LinearLayout emptyAccountsLayout,
      @NonNull TextView manualCodeText, @NonNull TextView scanCodeText) {
    this.rootView = rootView;
    this.accountRecyclerView = accountRecyclerView;
    this.emptyMessage = emptyMessage;
    this.chooseView = chooseView;
    this.emptyAccountsLayout = emptyAccountsLayout;
    this.manualCodeText = manualCodeText;
    this.scanCodeText = scanCodeText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A null at any step jumps past the return to the throw, carrying the id that failed in id.
    missingId: {
      id = R.id.accountRecyclerView;
      AccountRecyclerView accountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountRecyclerView == null) {
        break missingId;
      }

      id = R.id.accounts_list_empty_message_id;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.chooseView;
      LinearLayoutCompat chooseView = ViewBindings.findChildViewById(rootView, id);
      if (chooseView == null) {
        break missingId;
      }

      id = R.id.emptyAccountsLayout;
      LinearLayout emptyAccountsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyAccountsLayout == null) {
        break missingId;
      }

      id = R.id.manuallyCode;
      TextView manualCodeText = ViewBindings.findChildViewById(rootView, id);
      if (manualCodeText == null) {
        break missingId;
      }

      id = R.id.scanCode;
      TextView scanCodeText = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, which can happen
      // after all six lookups have succeeded.
      return new AccountsContentBinding((RelativeLayout) rootView, accountRecyclerView, emptyMessage,
          chooseView, emptyAccountsLayout, manualCodeText, scanCodeText);
    }
    // For example, if chooseView is missing, the message names R.id.chooseView, and
    // emptyAccountsLayout and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
