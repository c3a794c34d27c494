package com.auth0.guardian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.Closeable;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Consumer;

import androidkeystore.AndroidKeyStoreProvider;
import guardian.enroll.EnrollmentCallback;
import guardian.enroll.GuardianEnrollment;
import tenantserver.TenantServer;

/**
 * Starts the app under Robolectric as the platform would: the tenant's server on 127.0.0.1, the
 * AndroidKeyStore provider, the manifest's application and its launcher. Robolectric starts no
 * activity and runs no job by itself, so {@link #settle()} plays that part
 * (the jobs through the {@link JobRunner} installed as the app's job scheduler).
 */
public final class AppStart implements Closeable {

    public final TenantServer server;
    public final Application app = RuntimeEnvironment.getApplication();
    /** Called with each screen once it is up. */
    public Consumer<Activity> onScreen = activity -> { };

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();

    private AppStart(TenantServer server) {
        this.server = server;
        JobRunner.install(app);
        // The platform gives every install an Android id; Robolectric has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                String.format("%016x", new SecureRandom().nextLong()));
    }

    /** Starts the tenant's server (tenant "Example") and installs the AndroidKeyStore provider. */
    public static AppStart start() throws IOException {
        AndroidKeyStoreProvider.install();
        return new AppStart(TenantServer.start("Example"));
    }

    /** Opens the launcher activity, as a tap on the app's icon does, and returns the screen it leads to. */
    public Activity launch() {
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return settle();
    }

    /** From a fresh install: passes What's New, enrolls an account, creates the passphrase; returns the account list. */
    public Activity createPassphrase(String passphrase) {
        if (launch() instanceof WhatsNewActivity) {
            back();
        }
        enroll("user@example.com");
        Activity screen = launch();
        ((EditText) screen.findViewById(R.id.passphraseEdit)).setText(passphrase);
        screen.findViewById(R.id.continueButton).performClick();
        return settle();
    }

    /** Enrolls this device with the server for {@code user}, as a scan of the server's QR code does. */
    public void enroll(String user) {
        app.di.AppComponent component = ((GuardianApplication) app).getComponent();
        new GuardianEnrollment(component.apiClient(), component.appPreferences(), component.accountDatabase(), component.crashReporter())
                .enrollFromQrCode(server.startEnrollment("Example", user), new EnrollmentCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        throw new AssertionError("enrollment failed", error);
                    }
                }, false);
        settle();
    }

    /** Presses back on the current screen and returns the screen that follows. */
    public Activity back() {
        current().onBackPressed();
        return settle();
    }

    /** Sends the app to the background: the screen on top is paused and stopped. */
    public void background() {
        hide(screens.get(screens.size() - 1));
        settle();
    }

    /** The screen on top. */
    public Activity current() {
        return screens.get(screens.size() - 1).get();
    }

    /**
     * Runs the main looper (delayed tasks too), the jobs the app enqueued, its background tasks and
     * the activities it started or finished, until nothing has happened for half a second; returns
     * the screen on top.
     */
    public Activity settle() {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 500) {
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                open(started);
                quietSince = System.currentTimeMillis();
            }
            ActivityController<? extends Activity> top = screens.get(screens.size() - 1);
            if (top.get().isFinishing() && screens.size() > 1) {
                // The screen below comes back to the front, as the platform brings it back.
                screens.remove(top);
                hide(top);
                top.destroy();
                ActivityController<? extends Activity> below = screens.get(screens.size() - 1);
                if (stopped.remove(below)) {
                    below.restart().resume().visible();
                }
                quietSince = System.currentTimeMillis();
            }
            if (((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0) {
                quietSince = System.currentTimeMillis();
            }
            Object scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (scheduler instanceof JobRunner && ((JobRunner) scheduler).hasWork()) {
                try {
                    ((JobRunner) scheduler).runAll();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return current();
    }

    @Override
    public void close() {
        server.close();
    }

    private void open(Intent intent) {
        ActivityController<? extends Activity> previous = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            screens.add(screen);
            shadowOf(Looper.getMainLooper()).idle();
            onScreen.accept(screen.get());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if (previous != null) {
            hide(previous);
        }
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing()) {
                hide(screen);
                screen.destroy();
                screens.remove(screen);
            }
        }
    }

    private void hide(ActivityController<? extends Activity> screen) {
        if (stopped.add(screen)) {
            screen.pause().stop();
        }
    }
}
