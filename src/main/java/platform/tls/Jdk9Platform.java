/*
 * OkHttp Platform that negotiates ALPN through the application-protocol API of SSLParameters and
 * SSLSocket added in Java 9. A static block decides once, at class load, whether that API is
 * present, and Companion.buildIfSupported creates an instance only then. configureTlsExtensions
 * writes the offered protocol names onto the socket, and getSelectedProtocol reads back the
 * negotiated one, mapping a missing or empty result to null.
 */
package platform.tls;

import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.platform.Platform;

public class Jdk9Platform extends Platform {


    public static final Companion Companion = new Companion(null);
    private static final boolean isAvailable;

    public static final boolean isJdk9Available() {
        return isAvailable;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostName, List protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        // Changes to this object take effect only once written back with setSSLParameters below.
        SSLParameters sslParameters = sslSocket.getSSLParameters();
        // The list is passed through Platform.alpnProtocolNames before being applied as ALPN protocol names.
        Collection protocolNames = Platform.Companion.alpnProtocolNames(protocols);
        sslParameters.setApplicationProtocols((String[]) protocolNames.toArray(new String[0]));
        sslSocket.setSSLParameters(sslParameters);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        try {
            String applicationProtocol = sslSocket.getApplicationProtocol();
            if (applicationProtocol == null) {
                return null;
            }
            // An empty string means no protocol was negotiated, so it is reported as null just
            // like a missing value.
            return Intrinsics.areEqual(applicationProtocol, "") ? null : applicationProtocol;
        } catch (UnsupportedOperationException e) {
            // SSLSocket implementations that don't override getApplicationProtocol throw this,
            // which is read as "no protocol".
            return null;
        }
    }

    static {
        Integer version;
        String property = System.getProperty("java.specification.version");
        boolean supported = true;
        if (property != null) {
            // "11" parses to 11 and passes. "1.8" is not an integer, so it yields null and falls
            // through to the method probe below.
            version = kotlin.text.StringsKt.toIntOrNull(property);
        } else {
            version = null;
        }
        if (version == null) {
            // unknown version: probe for the JDK 9 ALPN API instead
            try {
                SSLSocket.class.getMethod("getApplicationProtocol");
            } catch (NoSuchMethodException e) {
                supported = false;
            }
        } else if (version.intValue() < 9) {
            // A numeric version below 9 rules the API out without probing.
            supported = false;
        }
        isAvailable = supported;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isAvailable() {
            return Jdk9Platform.isJdk9Available();
        }

        /**
         * Returns null when the class-load check found no Java 9 ALPN API.
         */
        public final Jdk9Platform buildIfSupported() {
            if (isAvailable()) {
                return new Jdk9Platform();
            }
            return null;
        }
    }
}
