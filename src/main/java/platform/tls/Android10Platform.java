/*
 * OkHttp Platform for Android 10 (API level 29) and later. It passes TLS extension setup and ALPN
 * protocol lookup to the first socket adapter that matches a given socket. The constructor builds
 * the adapter list once, and configureTlsExtensions and getSelectedProtocol both scan it the same
 * way. Certificate chain cleaning prefers Android's cleaner and falls back to the base Platform's,
 * while cleartext permission comes from the system NetworkSecurityPolicy.
 * Companion.buildIfSupported returns an instance only when the static flag, computed once at class
 * load, is true.
 */
package platform.tls;

import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

public final class Android10Platform extends Platform {

    public static final Companion Companion = new Companion(null);
    /**
     * Computed once when the class loads: it requires both an Android runtime and an SDK level of
     * at least Q.
     */
    private static final boolean isSupported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    private final List<SocketAdapter> socketAdapters;

    /**
     * listOfNotNull drops the null that Android10SocketAdapter.buildIfSupported can return. The
     * other three candidates are DeferredSocketAdapters built over provider factories.
     */
    public Android10Platform() {
        // Order matters: configureTlsExtensions() and getSelectedProtocol() both use the first adapter in this list that accepts the
        // socket.
        Iterable candidates = kotlin.collections.CollectionsKt.listOfNotNull(new SocketAdapter[]{okhttp3.internal.platform.android.Android10SocketAdapter.Companion.buildIfSupported(), new DeferredSocketAdapter(okhttp3.internal.platform.android.AndroidSocketAdapter.Companion.getPlayProviderFactory()), new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()), new DeferredSocketAdapter(okhttp3.internal.platform.android.BouncyCastleSocketAdapter.Companion.getFactory())});
        ArrayList supported = new ArrayList();
        // keep only the adapters that are usable on this device
        for (Object candidate : candidates) {
            // Adapters whose isSupported() returns false are dropped, so the list may end up empty.
            if (((SocketAdapter) candidate).isSupported()) {
                supported.add(candidate);
            }
        }
        // Fixed from this point on: neither method below adds to or reorders the list.
        this.socketAdapters = supported;
    }

    /**
     * Companion.isSupported reads this flag, so instances are only created when the class-load
     * check passed.
     */
    public static final boolean isSupportedStatic() {
        return isSupported;
    }

    @Override
    public okhttp3.internal.tls.CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trustManager, "trustManager");
        okhttp3.internal.tls.CertificateChainCleaner cleaner = okhttp3.internal.platform.android.AndroidCertificateChainCleaner.Companion.buildIfSupported(trustManager);
        // Falls back to the base Platform's cleaner when the Android cleaner is unavailable for
        // this trust manager.
        return cleaner == null ? super.buildCertificateChainCleaner(trustManager) : cleaner;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostName, List protocols) {
        Object match;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(protocols, "protocols");
        // A linear first-match scan on every call. The chosen adapter is not remembered between
        // calls.
        Iterator it = this.socketAdapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (((SocketAdapter) match).matchesSocket(sslSocket)) {
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) match;
        // When no adapter accepts the socket, the protocols are not applied and no error is
        // raised.
        if (socketAdapter != null) {
            socketAdapter.configureTlsExtensions(sslSocket, hostName, protocols);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Object match;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        // This is the same first-match scan as configureTlsExtensions. For a given socket, both
        // methods therefore reach the same adapter as long as matchesSocket answers the same way
        // each time.
        Iterator it = this.socketAdapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (((SocketAdapter) match).matchesSocket(sslSocket)) {
                break;
            }
        }
        // Null when no adapter accepts this socket.
        SocketAdapter socketAdapter = (SocketAdapter) match;
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public boolean isCleartextTrafficPermitted(String hostname) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hostname, "hostname");
        // The answer depends on the app's system network security configuration for this host.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Overload that the static Companion field initializer calls with null.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns null on non-Android runtimes and on versions below Q.
         */
        public final Platform buildIfSupported() {
            if (isSupported()) {
                return new Android10Platform();
            }
            return null;
        }

        public final boolean isSupported() {
            return Android10Platform.isSupportedStatic();
        }
    }
}
