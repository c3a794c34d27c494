/*
 * Gives a settings screen typed access to thirty-five views laid out under a CoordinatorLayout
 * root: headers, switches, text views, dividers, a toolbar and a ConstraintLayout. inflate builds
 * the tree and hands it to bind. bind checks every required child in turn and either throws naming
 * the first one missing or passes all of them to the private constructor. The root is stored
 * twice, as root behind getRoot and as the public coordinator field, and both hold the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.auth0.guardian.R;

/**
 * A view binding class for the layout 'fragment_settings.xml'.
 */
public final class FragmentSettingsBinding {
    /**
     * The root view of this binding class.
     */
    @NonNull
    private final CoordinatorLayout root;

    /**
     * The view with the ID 'bioUnableView'.
     */
    @NonNull
    public final View bioUnableView;

    /**
     * The view with the ID 'feedbackHeaderTv'.
     */
    @NonNull
    public final TextView feedbackHeaderTv;

    /**
     * The view with the ID 'feedbackSwitch'.
     */
    @NonNull
    public final SwitchCompat feedbackSwitch;

    /**
     * The view with the ID 'feedbackTextTv'.
     */
    @NonNull
    public final TextView feedbackTextTv;

    /**
     * The view with the ID 'feedbackTitleTv'.
     */
    @NonNull
    public final TextView feedbackTitleTv;

    /**
     * The view with the ID 'languageClickHereTv'.
     */
    @NonNull
    public final TextView languageClickHereTv;

    /**
     * The view with the ID 'languageHeaderTv'.
     */
    @NonNull
    public final TextView languageHeaderTv;

    /**
     * The view with the ID 'loginSwitch'.
     */
    @NonNull
    public final SwitchCompat loginSwitch;

    /**
     * The view with the ID 'loginTitleTv'.
     */
    @NonNull
    public final TextView loginTitleTv;

    /**
     * The view with the ID 'notificationDivider1'.
     */
    @NonNull
    public final View notificationDivider1;

    /**
     * The view with the ID 'notificationDivider2'.
     */
    @NonNull
    public final View notificationDivider2;

    /**
     * The view with the ID 'notificationsHeaderTv'.
     */
    @NonNull
    public final TextView notificationsHeaderTv;

    /**
     * The view with the ID 'ringtoneClickView'.
     */
    @NonNull
    public final View ringtoneClickView;

    /**
     * The view with the ID 'ringtoneTitleTv'.
     */
    @NonNull
    public final TextView ringtoneTitleTv;

    /**
     * The view with the ID 'securityBioSwitch'.
     */
    @NonNull
    public final SwitchCompat securityBioSwitch;

    /**
     * The view with the ID 'securityBioTextTv'.
     */
    @NonNull
    public final TextView securityBioTextTv;

    /**
     * The view with the ID 'securityBioTitleTv'.
     */
    @NonNull
    public final TextView securityBioTitleTv;

    /**
     * The view with the ID 'securityDivider'.
     */
    @NonNull
    public final View securityDivider;

    /**
     * The view with the ID 'securityHeaderTv'.
     */
    @NonNull
    public final TextView securityHeaderTv;

    /**
     * The view with the ID 'securitySwitch'.
     */
    @NonNull
    public final SwitchCompat securitySwitch;

    /**
     * The view with the ID 'securityTextTv'.
     */
    @NonNull
    public final TextView securityTextTv;

    /**
     * The view with the ID 'securityTitleTv'.
     */
    @NonNull
    public final TextView securityTitleTv;

    /**
     * The view with the ID 'securityUnableView'.
     */
    @NonNull
    public final View securityUnableView;

    /**
     * The view with the ID 'settings'.
     */
    @NonNull
    public final ConstraintLayout settings;

    /**
     * The view with the ID 'silentTv'.
     */
    @NonNull
    public final TextView silentTv;

    /**
     * The view with the ID 'themeDarkTitleTv'.
     */
    @NonNull
    public final AppCompatTextView themeDarkTitleTv;

    /**
     * The view with the ID 'themeHeaderTv'.
     */
    @NonNull
    public final TextView themeHeaderTv;

    /**
     * The view with the ID 'themeLightTitleTv'.
     */
    @NonNull
    public final AppCompatTextView themeLightTitleTv;

    /**
     * The view with the ID 'themeSystemTitleTv'.
     */
    @NonNull
    public final AppCompatTextView themeSystemTitleTv;

    /**
     * The view with the ID 'toolbar'.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The view with the ID 'vibrateSwitch'.
     */
    @NonNull
    public final SwitchCompat vibrateSwitch;

    /**
     * The view with the ID 'vibrateTv'.
     */
    @NonNull
    public final TextView vibrateTv;

    /**
     * The view with the ID 'view'.
     */
    @NonNull
    public final View view;

    /**
     * The view with the ID 'view2'.
     */
    @NonNull
    public final View view2;

    /**
     * The view with the ID 'view3'.
     */
    @NonNull
    public final View view3;

    /**
     * The root view, also exposed under this name.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Arguments are positional and many share a type, so their order must match the call in bind
     * exactly. coordinator sits after ringtoneTitleTv rather than with the other fields, and
     * swapping two TextView arguments would compile yet bind each field to the wrong view.
     */
    private FragmentSettingsBinding(@NonNull CoordinatorLayout root, @NonNull View bioUnableView,
            @NonNull TextView feedbackHeaderTv, @NonNull SwitchCompat feedbackSwitch,
            @NonNull TextView feedbackTextTv, @NonNull TextView feedbackTitleTv,
            @NonNull TextView languageClickHereTv, @NonNull TextView languageHeaderTv,
            @NonNull SwitchCompat loginSwitch, @NonNull TextView loginTitleTv,
            @NonNull View notificationDivider1, @NonNull View notificationDivider2,
            @NonNull TextView notificationsHeaderTv, @NonNull View ringtoneClickView,
            @NonNull TextView ringtoneTitleTv, @NonNull CoordinatorLayout coordinator,
            @NonNull SwitchCompat securityBioSwitch, @NonNull TextView securityBioTextTv,
            @NonNull TextView securityBioTitleTv, @NonNull View securityDivider,
            @NonNull TextView securityHeaderTv, @NonNull SwitchCompat securitySwitch,
            @NonNull TextView securityTextTv, @NonNull TextView securityTitleTv,
            @NonNull View securityUnableView, @NonNull ConstraintLayout settings,
            @NonNull TextView silentTv, @NonNull AppCompatTextView themeDarkTitleTv,
            @NonNull TextView themeHeaderTv, @NonNull AppCompatTextView themeLightTitleTv,
            @NonNull AppCompatTextView themeSystemTitleTv, @NonNull Toolbar toolbar,
            @NonNull SwitchCompat vibrateSwitch, @NonNull TextView vibrateTv, @NonNull View view,
            @NonNull View view2, @NonNull View view3) {
        this.root = root;
        this.bioUnableView = bioUnableView;
        this.feedbackHeaderTv = feedbackHeaderTv;
        this.feedbackSwitch = feedbackSwitch;
        this.feedbackTextTv = feedbackTextTv;
        this.feedbackTitleTv = feedbackTitleTv;
        this.languageClickHereTv = languageClickHereTv;
        this.languageHeaderTv = languageHeaderTv;
        this.loginSwitch = loginSwitch;
        this.loginTitleTv = loginTitleTv;
        this.notificationDivider1 = notificationDivider1;
        this.notificationDivider2 = notificationDivider2;
        this.notificationsHeaderTv = notificationsHeaderTv;
        this.ringtoneClickView = ringtoneClickView;
        this.ringtoneTitleTv = ringtoneTitleTv;
        // coordinator receives the same object as root, since bind passes rootView cast to
        // CoordinatorLayout for both.
        this.coordinator = coordinator;
        this.securityBioSwitch = securityBioSwitch;
        this.securityBioTextTv = securityBioTextTv;
        this.securityBioTitleTv = securityBioTitleTv;
        this.securityDivider = securityDivider;
        this.securityHeaderTv = securityHeaderTv;
        this.securitySwitch = securitySwitch;
        this.securityTextTv = securityTextTv;
        this.securityTitleTv = securityTitleTv;
        this.securityUnableView = securityUnableView;
        this.settings = settings;
        this.silentTv = silentTv;
        this.themeDarkTitleTv = themeDarkTitleTv;
        this.themeHeaderTv = themeHeaderTv;
        this.themeLightTitleTv = themeLightTitleTv;
        this.themeSystemTitleTv = themeSystemTitleTv;
        this.toolbar = toolbar;
        this.vibrateSwitch = vibrateSwitch;
        this.vibrateTv = vibrateTv;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
    }

    /**
     * Returns the CoordinatorLayout that bind received, the same instance exposed as coordinator.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    /**
     * Inflate and bind a new instance of {@code FragmentSettingsBinding} from layout 'fragment_settings.xml'.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent to build the root's layout params.
        // Attaching is left to the step below so that bind always receives the layout's own root
        // view rather than the parent that inflate would return on attach.
        View root = layoutInflater.inflate(R.layout.fragment_settings, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view hierarchy from the root view down.
     */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Throws with the resource name of the first required child view that is missing.
        int id;
        // Every failed lookup breaks out of this block to the throw below; only reaching the
        // return inside it yields a binding. id is reassigned before each lookup so that, at the
        // break, it still holds the ID that was not found.
        missingId:
        {
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself. It yields null when the root is not a ViewGroup, in which case
            // this first check fails and bioUnableView is named.
            id = R.id.bioUnableView;
            View bioUnableView = ViewBindings.findChildViewById(rootView, id);
            if (bioUnableView == null) {
                break missingId;
            }

            id = R.id.feedbackHeaderTv;
            // The assignment throws ClassCastException, not the missing-ID exception, when a view
            // with this ID exists but is not a TextView.
            TextView feedbackHeaderTv = ViewBindings.findChildViewById(rootView, id);
            if (feedbackHeaderTv == null) {
                break missingId;
            }

            id = R.id.feedbackSwitch;
            // SwitchCompat fields need the androidx SwitchCompat class or a subclass, or the typed
            // assignment throws ClassCastException. The same holds for loginSwitch,
            // securityBioSwitch, securitySwitch and vibrateSwitch.
            SwitchCompat feedbackSwitch = ViewBindings.findChildViewById(rootView, id);
            if (feedbackSwitch == null) {
                break missingId;
            }

            // Lookups follow the constructor's parameter order. Adding a view means adding a
            // lookup, a field, a parameter, an assignment and an argument in matching places.
            id = R.id.feedbackTextTv;
            TextView feedbackTextTv = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTextTv == null) {
                break missingId;
            }

            id = R.id.feedbackTitleTv;
            TextView feedbackTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTitleTv == null) {
                break missingId;
            }

            id = R.id.languageClickHereTv;
            TextView languageClickHereTv = ViewBindings.findChildViewById(rootView, id);
            if (languageClickHereTv == null) {
                break missingId;
            }

            id = R.id.languageHeaderTv;
            TextView languageHeaderTv = ViewBindings.findChildViewById(rootView, id);
            if (languageHeaderTv == null) {
                break missingId;
            }

            id = R.id.loginSwitch;
            SwitchCompat loginSwitch = ViewBindings.findChildViewById(rootView, id);
            if (loginSwitch == null) {
                break missingId;
            }

            id = R.id.loginTitleTv;
            TextView loginTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (loginTitleTv == null) {
                break missingId;
            }

            // Fields typed as plain View accept a view of any class with this ID, so only their
            // presence is checked.
            id = R.id.notificationDivider1;
            View notificationDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (notificationDivider1 == null) {
                break missingId;
            }

            id = R.id.notificationDivider2;
            View notificationDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (notificationDivider2 == null) {
                break missingId;
            }

            // notificationsHeaderTv is looked up after both notification dividers, so with all
            // three absent the message names notificationDivider1.
            id = R.id.notificationsHeaderTv;
            TextView notificationsHeaderTv = ViewBindings.findChildViewById(rootView, id);
            if (notificationsHeaderTv == null) {
                break missingId;
            }

            id = R.id.ringtoneClickView;
            View ringtoneClickView = ViewBindings.findChildViewById(rootView, id);
            if (ringtoneClickView == null) {
                break missingId;
            }

            // ringtoneTitleTv is the last lookup before the root cast, so its absence is reported
            // even when the root type is wrong.
            id = R.id.ringtoneTitleTv;
            TextView ringtoneTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (ringtoneTitleTv == null) {
                break missingId;
            }

            // The root cast sits between the ringtone and security lookups. A root that is not a
            // CoordinatorLayout therefore throws ClassCastException here after fourteen children
            // were found, before any of the remaining twenty-one are checked, and a missing later
            // view is then never reported.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            // From here on the lookups run only for a CoordinatorLayout root.
            id = R.id.securityBioSwitch;
            SwitchCompat securityBioSwitch = ViewBindings.findChildViewById(rootView, id);
            if (securityBioSwitch == null) {
                break missingId;
            }

            id = R.id.securityBioTextTv;
            TextView securityBioTextTv = ViewBindings.findChildViewById(rootView, id);
            if (securityBioTextTv == null) {
                break missingId;
            }

            id = R.id.securityBioTitleTv;
            TextView securityBioTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (securityBioTitleTv == null) {
                break missingId;
            }

            id = R.id.securityDivider;
            View securityDivider = ViewBindings.findChildViewById(rootView, id);
            if (securityDivider == null) {
                break missingId;
            }

            id = R.id.securityHeaderTv;
            TextView securityHeaderTv = ViewBindings.findChildViewById(rootView, id);
            if (securityHeaderTv == null) {
                break missingId;
            }

            id = R.id.securitySwitch;
            SwitchCompat securitySwitch = ViewBindings.findChildViewById(rootView, id);
            if (securitySwitch == null) {
                break missingId;
            }

            id = R.id.securityTextTv;
            TextView securityTextTv = ViewBindings.findChildViewById(rootView, id);
            if (securityTextTv == null) {
                break missingId;
            }

            id = R.id.securityTitleTv;
            TextView securityTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (securityTitleTv == null) {
                break missingId;
            }

            id = R.id.securityUnableView;
            View securityUnableView = ViewBindings.findChildViewById(rootView, id);
            if (securityUnableView == null) {
                break missingId;
            }

            id = R.id.settings;
            // settings is a ConstraintLayout found below the root, a separate view from the
            // CoordinatorLayout root held by coordinator.
            ConstraintLayout settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.silentTv;
            TextView silentTv = ViewBindings.findChildViewById(rootView, id);
            if (silentTv == null) {
                break missingId;
            }

            id = R.id.themeDarkTitleTv;
            // The three theme title fields require AppCompatTextView. A plain TextView with one of
            // these IDs passes no null check but fails the typed assignment.
            AppCompatTextView themeDarkTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (themeDarkTitleTv == null) {
                break missingId;
            }

            id = R.id.themeHeaderTv;
            // themeHeaderTv is a plain TextView while its three neighbours need AppCompatTextView,
            // so only the title views carry the stricter type requirement.
            TextView themeHeaderTv = ViewBindings.findChildViewById(rootView, id);
            if (themeHeaderTv == null) {
                break missingId;
            }

            id = R.id.themeLightTitleTv;
            // If themeLightTitleTv is not an AppCompatTextView, ClassCastException is thrown
            // before themeSystemTitleTv is looked up.
            AppCompatTextView themeLightTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (themeLightTitleTv == null) {
                break missingId;
            }

            id = R.id.themeSystemTitleTv;
            AppCompatTextView themeSystemTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (themeSystemTitleTv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Toolbar here is the androidx.appcompat class, so a platform android.widget.Toolbar
            // with this ID would not satisfy the assignment.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vibrateSwitch;
            SwitchCompat vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
            if (vibrateSwitch == null) {
                break missingId;
            }

            id = R.id.vibrateTv;
            TextView vibrateTv = ViewBindings.findChildViewById(rootView, id);
            if (vibrateTv == null) {
                break missingId;
            }

            // view, view2 and view3 are checked last, so the message names one of them only when
            // every earlier child is present.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            // view3 is the final check; passing it means all thirty-five children exist and the
            // constructor call below receives no null.
            if (view3 == null) {
                break missingId;
            }

            // This second cast of rootView repeats one that already succeeded at the coordinator
            // step, so it cannot fail here, and root and coordinator end up as one object.
            return new FragmentSettingsBinding((CoordinatorLayout) rootView, bioUnableView,
                    feedbackHeaderTv, feedbackSwitch, feedbackTextTv, feedbackTitleTv,
                    languageClickHereTv, languageHeaderTv, loginSwitch, loginTitleTv,
                    notificationDivider1, notificationDivider2, notificationsHeaderTv,
                    ringtoneClickView, ringtoneTitleTv, coordinator, securityBioSwitch,
                    securityBioTextTv, securityBioTitleTv, securityDivider, securityHeaderTv,
                    securitySwitch, securityTextTv, securityTitleTv, securityUnableView, settings,
                    silentTv, themeDarkTitleTv, themeHeaderTv, themeLightTitleTv, themeSystemTitleTv,
                    toolbar, vibrateSwitch, vibrateTv, view, view2, view3);
        }
        // This line is reached only by a break, so id is the ID of the first absent view.
        // getResourceName returns it in package:type/entry form, so a missing vibrateTv gives a
        // message ending in id/vibrateTv.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
