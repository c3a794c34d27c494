package pendinglogin;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.auth0.guardian.ui.AccountHeaderBinder;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

import app.account.Record;
import app.binding.DelegatePendingLoginListBinding;
import app.listener.ActionListener;
import settings.ItemActionListener;

/**
 * Shows the pending login requests, each with its account, its details and the buttons to approve
 * or reject it. A request older than REQUEST_LIFETIME_MILLIS is covered by the expired overlay,
 * which dismisses it when tapped. The adapter owns the realm its results come from until clear()
 * closes it.
 */
public class PendingLoginRealmRecyclerViewAdapter
        extends RealmRecyclerViewAdapter<Record, PendingLoginRealmRecyclerViewAdapter.LoginRequestViewHolder>
        implements ItemActionListener {

    /**
     * How long after its date a login request can still be answered.
     */
    static final long REQUEST_LIFETIME_MILLIS = 5 * 60 * 1000;

    private final Context context;
    private final Realm realm;
    private ActionListener actionListener;

    public PendingLoginRealmRecyclerViewAdapter(Context context, Realm realm, OrderedRealmCollection<Record> data, boolean autoUpdate) {
        super(data, autoUpdate);
        this.context = context;
        this.realm = realm;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Empties the list and closes the realm behind it; the adapter shows nothing afterwards.
     */
    public void clear() {
        updateData(null);
        realm.close();
    }

    @Override
    public LoginRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DelegatePendingLoginListBinding binding = DelegatePendingLoginListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LoginRequestViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LoginRequestViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public void onItemMoved(int startPosition, int endPosition) {
    }

    /**
     * A row swiped away dismisses its request.
     */
    @Override
    public void onItemRemoved(int position) {
        actionListener.onDismiss(getItem(position));
    }

    class LoginRequestViewHolder extends RecyclerView.ViewHolder {

        final DelegatePendingLoginListBinding binding;
        Record loginRequest;

        LoginRequestViewHolder(DelegatePendingLoginListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listeners act on the request of the last bind, so they follow recycled rows.
            binding.allowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onApprove(loginRequest);
                }
            });
            binding.denyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onReject(loginRequest);
                }
            });
            binding.requestExpiredLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onDismiss(loginRequest);
                }
            });
        }

        void bind(Record loginRequest) {
            this.loginRequest = loginRequest;
            AccountHeaderBinder.create(loginRequest.readAccount()).bind(binding.accountHeaderView);

            binding.loginRequestView.setDate(DateUtils.formatDateTime(context, loginRequest.readDate().getTime(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
            binding.loginRequestView.setLocation(loginRequest.readOwner());
            binding.loginRequestView.setBrowser(loginRequest.readStatus());

            boolean expired = loginRequest.readDate().getTime() + REQUEST_LIFETIME_MILLIS < System.currentTimeMillis();
            binding.requestExpiredLayout.setVisibility(expired ? View.VISIBLE : View.GONE);
        }
    }
}
