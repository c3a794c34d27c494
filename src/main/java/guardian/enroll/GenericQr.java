package guardian.enroll;

import android.net.Uri;
import android.util.Log;

class GenericQr {

    private static final String TAG = GenericQr.class.getName();
    private final String rawData;
    private final String secret;
    private final String algorithm;
    private final int digits;
    private final int period;
    private final String user;
    private final String issuer;

    private GenericQr(String rawData, String secret, String algorithm, int digits, int period, String user, String issuer) {
        this.rawData = rawData;
        this.secret = secret;
        this.algorithm = algorithm;
        this.digits = digits;
        this.period = period;
        this.user = user;
        this.issuer = issuer;
    }


    /**
     * TOTP data parser.
     */
    public static GenericQr parse(String rawData) {
        Uri data = Uri.parse(rawData);

        if (!"otpauth".equals(data.getScheme())) {
            Log.w(TAG, "Invalid data: scheme != otpauth ('" + data.getScheme() + "') in " + rawData);
            return null;
        }

        if (!"totp".equals(data.getAuthority())) {
            Log.w(TAG, "Invalid data: authority != totp ('" + data.getAuthority() + "')");
            return null;
        }

        String digitsStr = data.getQueryParameter("digits");
        // Used when the parameter is absent. A value that is present but not an integer rejects
        // the whole URI. No range check happens here, so 0 or 12 passes through.
        int digits = 6;
        if (digitsStr != null) {
            try {
                digits = Integer.parseInt(digitsStr);
            } catch (NumberFormatException nfe) {
                Log.w(TAG, "Invalid data: 'digits' should be an integer", nfe);
                return null;
            }
        }

        // As with digits, zero or negative values are accepted here and only rejected later by the
        // enrollment validation.
        int period = 30;
        String periodStr = data.getQueryParameter("period");
        if (periodStr != null) {
            try {
                period = Integer.parseInt(periodStr);
            } catch (NumberFormatException nfe) {
                Log.w(TAG, "Invalid data: 'period' should be an integer", nfe);
                return null;
            }
        }

        // The algorithm is kept exactly as written: it is neither checked nor uppercased at this
        // point.
        String algorithm = data.getQueryParameter("algorithm");
        if (algorithm == null) {
            algorithm = "SHA1";
        }
        String path = data.getPath();
        // The path must be "/" plus at least one character. A URI whose label is empty, giving the
        // path "/", is rejected.
        if (path == null || path.length() < 2) {
            Log.w(TAG, "Invalid data: path should contain the label");
            return null;
        }

        String issuer = data.getQueryParameter("issuer");
        // Drops the leading slash, so "/Acme:alice" becomes "Acme:alice".
        String user = path.substring(1);

        //Check for issuer prefix: "issuer:user"
        String[] parts = user.split(":");

        // Only parts[0] and parts[1] are used, so a label such as "a:b:c" loses its third segment.
        // For example, "Acme:alice" with no issuer parameter, or with issuer=Acme, gives issuer
        // "Acme" and user "alice".
        if (parts.length > 1) {
            //There's a prefix
            if (issuer == null || issuer.equals(parts[0])) {
                //The issuer is the prefix
                issuer = parts[0];
                // In the mismatch branch below, user keeps the whole label. With issuer=Other and
                // label "Acme:alice", the user stays "Acme:alice" and the issuer is "Other".
                user = parts[1];
            } else {
                //There's an issuer in the params that differs from the prefix
                Log.w(TAG, "Using only explicit issuer parameter: if both 'issuer' and issuer prefix at 'label' are present, they should be equal");
            }
        } else {
            // With label "Acme" and no issuer parameter, the issuer becomes "Acme" and the user
            // becomes null.
            if (issuer == null) {
                //There's no issuer in the params and no prefix: the label is the issuer
                issuer = user;
                user = null;
            }
        }

        //issuer is mandatory
        if (issuer == null) {
            Log.w(TAG, "Invalid data: it must have an 'issuer' or issuer prefix at 'label'");
            return null;
        }

        // Only presence is checked here. The secret's Base32 form and length are checked later by
        // GuardianEnrollment.validateOtpParams.
        String secret = data.getQueryParameter("secret");
        if (secret == null) {
            Log.w(TAG, "Invalid data: it must have a 'secret'");
            return null;
        }

        return new GenericQr(rawData, secret, algorithm, digits, period, user, issuer);
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public int getDigits() {
        return digits;
    }

    public String getIssuer() {
        return issuer;
    }

    public int getPeriod() {
        return period;
    }

    public String getSecret() {
        return secret;
    }

    public String getUser() {
        return user;
    }


    @Override
    public String toString() {
        return "GenericQR{" +
                "\n\tsecret='" + secret + '\'' + ",\n" +
                "\tperiod='" + period + '\'' + ",\n" +
                "\tdigits='" + digits + '\'' + ",\n" +
                "\talgorithm='" + this.algorithm + '\'' + ",\n" +
                "\tissuer='" + issuer + '\'' + ",\n" +
                "\tuser='" + user + '\'' + ",\n" +
                "\trawData='" + rawData + '\'' + "\n" +
                '}';
    }
}
