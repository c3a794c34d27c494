/*
 * Generates the current time-based one-time password for an account from its Base32 secret,
 * algorithm, digit count and period. A secret that fails Base32 decoding is rethrown as an
 * unchecked exception. An IllegalStateException is wrapped with the account's string form as its
 * message.
 */
package app.loginrequest;

import app.account.Account;
import app.otp.Totp;
import com.auth0.android.guardian.sdk.otp.utils.Base32;
import com.auth0.guardian.loginrequest.LoginPushHandlerException;

import java.lang.reflect.UndeclaredThrowableException;

public class OtpGenerator {

    public String generateOtp(Account account) {

        byte[] key;

        try {
            key = Base32.decode(account.readSecret());
        } catch (Base32.DecodingException e) {
            throw new UndeclaredThrowableException(e);
        } catch (IllegalStateException e) {
            String msg = null == account ? "account == null" : account.toString();
            throw new LoginPushHandlerException(msg, e);
        }

        Totp totp = new Totp(
                account.readAlgorithm(),
                key,
                account.readDigits(),
                account.readPeriod()
        );

        return totp.generate();
    }
}
