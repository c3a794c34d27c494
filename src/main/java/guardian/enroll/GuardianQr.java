package guardian.enroll;

import android.net.Uri;
import android.util.Log;

class GuardianQr {

    private static final String TAG = GuardianQr.class.getName();
    private final String rawData;
    private final String user;
    private final String issuer;
    private final String enrollmentTxId;
    private final String baseUrl;

    private GuardianQr(String rawData, String user, String issuer, String enrollmentTxId, String baseUrl) {
        this.rawData = rawData;
        this.user = user;
        this.issuer = issuer;
        this.enrollmentTxId = enrollmentTxId;
        this.baseUrl = baseUrl;
    }

    public static GuardianQr parse( String rawData) {
        Uri data = Uri.parse(rawData);

        if (!"otpauth".equals(data.getScheme())) {
            Log.w(TAG, "Invalid data: scheme != otpauth ('" + data.getScheme() + "') in " + rawData);
            return null;
        }

        if (!"totp".equals(data.getAuthority())) {
            Log.w(TAG, "Invalid data: authority != totp ('" + data.getAuthority() + "')");
            return null;
        }

        String path = data.getPath();
        if (path == null || path.length() < 2) {
            Log.w(TAG, "Invalid data: path should contain the label");
            return null;
        }

        String label_user = path.substring(1);
        String label_issuer = null;

        // "Acme:alice" gives label issuer "Acme" and user "alice". "alice" gives user "alice" and
        // no label issuer. Segments after the second are dropped.
        String[] parts = label_user.split(":");
        if (parts.length > 1) {
            //There's a label issuer
            label_issuer = parts[0];
            label_user = parts[1];
        }


        String issuer_param = data.getQueryParameter("issuer");
        if (issuer_param != null && label_issuer != null && !issuer_param.equals(label_issuer)) {
            //There's both an issuer query param and label issuer
            Log.w(TAG, "Invalid data: if both 'issuer' and issuer prefix at 'label' are present, they must be equal");
            return null;
        }


        final String issuer;
        if (issuer_param != null) {
            //Prefer the issuer in the query param
            issuer = issuer_param;
        } else {
            issuer = label_issuer;
        }

        // For example, the label "alice" with no issuer parameter ends here.
        if (issuer == null) {
            //issuer is mandatory
            Log.w(TAG, "Invalid data: it must have an 'issuer' or issuer prefix at 'label'");
            return null;
        }

        String enrollment_tx_id = data.getQueryParameter("enrollment_tx_id");
        String base_url = data.getQueryParameter("base_url");

        // Unlike the checks above, this returns null without a warning. A plain TOTP URI fails
        // here and falls through to GenericQr.
        if (enrollment_tx_id == null || base_url == null) {
            return null;
        }

        return new GuardianQr(rawData, label_user, issuer, enrollment_tx_id, base_url);

    }


    public String getBaseUrl() {
        return baseUrl;
    }

    public String getEnrollmentTxId() {
        return enrollmentTxId;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getUser() {
        return user;
    }


    @Override
    public String toString() {
        return "GuardianQR{" +
                "\n\tbase_url='" + baseUrl + '\'' + ",\n" +
                "\tenrollment_tx_id='" + enrollmentTxId + '\'' + ",\n" +
                "\tissuer='" + issuer + '\'' + ",\n" +
                "\tuser='" + user + '\'' + ",\n" +
                "\trawData='" + rawData + '\'' + "\n" +
                '}';
    }
}
