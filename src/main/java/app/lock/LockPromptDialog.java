package app.lock;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.auth0.guardian.R;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

import settings.AppPreferences;

/**
 * The lock prompt. In PASSWORD mode it asks for the passphrase and has the PasscodeCallback check
 * it. In FINGERPRINT mode it shows the same passphrase dialog with the system's biometric prompt
 * over it, which unlocks with a key of the Android key store that only a recognised fingerprint
 * can use. FINGERPRINT_ACTIVATE shows only the biometric prompt, making a new such key.
 * <p>
 * Success hands a value to PasscodeCallback.onPasscodeEntered, whose host then dismisses the
 * prompt: null for the passphrase, the Base64 IV of the key's cipher for an activation (the value
 * that AppPreferences.enableBiometricLock stores), and that stored value for a fingerprint unlock.
 * Callbacks given as null are taken from the activity when it implements them.
 */
public class LockPromptDialog extends AppCompatDialogFragment {

    private static final String TAG = "LOCK_PROMPT";
    private static final String ARG_MODE = "mode";
    private static final String KEY_ALIAS = "lock_prompt_biometric";

    public enum Mode {
        PASSWORD, FINGERPRINT, FINGERPRINT_ACTIVATE
    }

    public interface PasscodeCallback {

        /**
         * @return whether the passphrase is the one the database was made with.
         */
        boolean verifyPassword(String password);

        /**
         * The prompt succeeded; see the class comment for the value.
         */
        void onPasscodeEntered(String passcode);

        /**
         * The passphrase dialog was cancelled.
         */
        void onPasswordDialogDone(LockPromptDialog dialog);
    }

    public interface FingerprintCallback {

        /**
         * An activation did not take place; the argument is the biometric lock's stored state.
         */
        void onFingerprintStateChanged(boolean enabled);

        /**
         * The biometric prompt of an activation was closed without success.
         */
        void onFingerprintDialogDone(LockPromptDialog dialog);
    }

    private AppPreferences preferences;
    private PasscodeCallback passcodeCallback;
    private FingerprintCallback fingerprintCallback;
    private Mode mode;
    private EditText passwordInput;
    private boolean biometricStarted;

    public static void show(AppPreferences preferences, FragmentManager fragmentManager, Mode mode,
                            PasscodeCallback passcodeCallback, FingerprintCallback fingerprintCallback) {
        dismissExisting(fragmentManager);
        LockPromptDialog dialog = new LockPromptDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MODE, mode);
        dialog.setArguments(args);
        dialog.preferences = preferences;
        dialog.passcodeCallback = passcodeCallback;
        dialog.fingerprintCallback = fingerprintCallback;
        dialog.show(fragmentManager, TAG);
    }

    public static void dismissExisting(FragmentManager fragmentManager) {
        Fragment existing = fragmentManager.findFragmentByTag(TAG);
        if (existing instanceof LockPromptDialog) {
            ((LockPromptDialog) existing).dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Also covers a prompt that the system recreated, which lost the callbacks it was given.
        if (passcodeCallback == null && context instanceof PasscodeCallback) {
            passcodeCallback = (PasscodeCallback) context;
        }
        if (fingerprintCallback == null && context instanceof FingerprintCallback) {
            fingerprintCallback = (FingerprintCallback) context;
        }
        if (preferences == null) {
            preferences = new AppPreferences(context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = (Mode) requireArguments().getSerializable(ARG_MODE);
        setShowsDialog(mode != Mode.FINGERPRINT_ACTIVATE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        passwordInput = new EditText(requireContext());
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setHint(R.string.passphrase_hint);

        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.require_passphrase_title)
                .setMessage(R.string.require_passphrase_information)
                .setView(passwordInput)
                .setPositiveButton(R.string.continue_button, null)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.cancel();
                    }
                })
                .create();
        // The button is taken over so that a wrong passphrase leaves the dialog open.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitPassword();
                    }
                });
            }
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mode != Mode.PASSWORD && !biometricStarted) {
            biometricStarted = true;
            // Posted, as the biometric prompt adds a fragment of its own while this one is still
            // being started.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        startBiometricPrompt();
                    }
                }
            });
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (passcodeCallback != null) {
            passcodeCallback.onPasswordDialogDone(this);
        }
    }

    private void submitPassword() {
        if (passcodeCallback != null && passcodeCallback.verifyPassword(passwordInput.getText().toString())) {
            onUnlocked(null);
        } else {
            passwordInput.setError(getString(R.string.lock_prompt_wrong_passphrase));
        }
    }

    private void onUnlocked(String value) {
        if (passcodeCallback != null) {
            passcodeCallback.onPasscodeEntered(value);
        } else {
            dismiss();
        }
    }

    /**
     * An activation that fails or is cancelled leaves the biometric lock as it was. In FINGERPRINT
     * mode the passphrase dialog stays for the user instead.
     */
    private void onBiometricFailed() {
        if (mode != Mode.FINGERPRINT_ACTIVATE) {
            return;
        }
        if (fingerprintCallback != null) {
            fingerprintCallback.onFingerprintStateChanged(preferences.isBiometricLockEnabled());
            fingerprintCallback.onFingerprintDialogDone(this);
        } else {
            dismiss();
        }
    }

    private void startBiometricPrompt() {
        final Cipher cipher;
        try {
            cipher = createCipher();
        } catch (GeneralSecurityException | IOException e) {
            // No key can be used, for example when the fingerprints changed since the activation.
            onBiometricFailed();
            return;
        }

        BiometricPrompt prompt = new BiometricPrompt(this, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                if (!isAdded()) {
                    return;
                }
                if (mode == Mode.FINGERPRINT_ACTIVATE) {
                    onUnlocked(Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP));
                } else {
                    onUnlocked(preferences.getBiometricLockValue());
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (isAdded()) {
                    onBiometricFailed();
                }
            }
        });

        int negativeText = mode == Mode.FINGERPRINT_ACTIVATE ? android.R.string.cancel : R.string.lock_prompt_use_passphrase;
        BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.settings_biometric_lock))
                .setNegativeButtonText(getString(negativeText))
                .build();
        prompt.authenticate(info, new BiometricPrompt.CryptoObject(cipher));
    }

    /**
     * An activation makes a new key that needs the user's fingerprint for each use, and a cipher
     * that encrypts with it. An unlock opens the stored key with the IV kept from the activation.
     */
    private Cipher createCipher() throws GeneralSecurityException, IOException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        if (mode == Mode.FINGERPRINT_ACTIVATE) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setUserAuthenticationRequired(true)
                    .build());
            cipher.init(Cipher.ENCRYPT_MODE, generator.generateKey());
        } else {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Key key = keyStore.getKey(KEY_ALIAS, null);
            byte[] iv = Base64.decode(preferences.getBiometricLockValue(), Base64.NO_WRAP);
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
        }
        return cipher;
    }
}
