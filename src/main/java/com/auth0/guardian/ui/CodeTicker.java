package com.auth0.guardian.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import app.account.Account;
import app.loginrequest.OtpGenerator;

/**
 * Generates an account's code once per period on the main looper and hands it to its listeners.
 * A given number of milliseconds before the period ends, the listeners are told that the code is
 * about to expire.
 */
public class CodeTicker {

    private final Account account;
    private final OtpGenerator otpGenerator;
    private final int warningMillis;
    private final Handler handler;
    private final Set<Listener> listeners;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    private final Runnable expire = new Runnable() {
        @Override
        public void run() {
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onCodeExpired();
            }
        }
    };

    /**
     * @param account       the account whose period and secret give the codes.
     * @param otpGenerator  the generator that calculates each code.
     * @param warningMillis how long before the end of a period the code counts as expired.
     */
    public CodeTicker(Account account, OtpGenerator otpGenerator, int warningMillis) {
        this.account = account;
        this.otpGenerator = otpGenerator;
        this.warningMillis = warningMillis;
        this.handler = new Handler(Looper.getMainLooper());
        this.listeners = new LinkedHashSet<>();
    }

    /**
     * Adds the listener and generates the current code right away. Starting again with the same
     * listener only renews the code.
     */
    public void start(Listener listener) {
        listeners.add(listener);
        handler.removeCallbacks(tick);
        handler.removeCallbacks(expire);
        tick();
    }

    /**
     * Removes the listener; the ticker stops once no listener is left.
     */
    public void stop(Listener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            handler.removeCallbacks(tick);
            handler.removeCallbacks(expire);
        }
    }

    private void tick() {
        long periodMillis = account.readPeriod() * 1000L;
        // Codes change on multiples of the period since the epoch, so this is the time left for
        // the current code.
        long remaining = periodMillis - System.currentTimeMillis() % periodMillis;

        String code = otpGenerator.generateOtp(account);
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onCodeGenerated(code);
        }

        if (remaining <= warningMillis) {
            expire.run();
        } else {
            handler.postDelayed(expire, remaining - warningMillis);
        }
        handler.postDelayed(tick, remaining);
    }

    /**
     * Receives the codes of a {@link CodeTicker}.
     */
    public interface Listener {

        /**
         * Called with each new code, once per period.
         *
         * @param code the code as generated, without display spacing.
         */
        void onCodeGenerated(String code);

        /**
         * Called when the current code is close to the end of its period.
         */
        void onCodeExpired();
    }
}
