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

public final class AndroidTlsPlatform extends Platform {

    public static final Companion Companion = new Companion(null);
    /**
     * Requires both the superclass check and Android 10 (API 29) or newer; evaluated once when the
     * class loads.
     */
    private static final boolean isSupported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
    private final List<SocketAdapter> protocolProviders;

    public AndroidTlsPlatform() {
        // Order matters: configureTlsExtensions() and getSelectedProtocol() both use the first provider in this list that accepts the
        // socket.
        Iterable candidates = (Iterable) kotlin.collections.CollectionsKt.listOfNotNull(new SocketAdapter[]{okhttp3.internal.platform.android.Android10SocketAdapter.Companion.buildIfSupported(), new DeferredSocketAdapter(okhttp3.internal.platform.android.AndroidSocketAdapter.Companion.getPlayProviderFactory()), new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()), new DeferredSocketAdapter(okhttp3.internal.platform.android.BouncyCastleSocketAdapter.Companion.getFactory())});
        ArrayList arrayList = new ArrayList();
        // keep only the providers that are usable on this device
        for (Object obj : candidates) {
            // Providers whose isSupported() returns false are dropped, so the list may end up empty.
            if (((SocketAdapter) obj).isSupported()) {
                arrayList.add(obj);
            }
        }
        this.protocolProviders = arrayList;
    }

    public static final boolean isSupportedStatic() {
        return isSupported;
    }

    @Override
    public okhttp3.internal.tls.CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trustManager, "trustManager");
        okhttp3.internal.tls.CertificateChainCleaner cleaner = okhttp3.internal.platform.android.AndroidCertificateChainCleaner.Companion.buildIfSupported(trustManager);
        // Falls back to the superclass when no platform-specific result is built for this trust
        // manager.
        return cleaner == null ? super.buildCertificateChainCleaner(trustManager) : cleaner;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostName, List protocols) {
        Object obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(protocols, "protocols");
        Iterator it = this.protocolProviders.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((SocketAdapter) obj).matchesSocket(sslSocket)) {
                break;
            }
        }
        SocketAdapter provider = (SocketAdapter) obj;
        // When no provider accepts the socket, the protocols are not applied and no error is
        // raised.
        if (provider != null) {
            provider.configureTlsExtensions(sslSocket, hostName, protocols);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Object obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Iterator it = this.protocolProviders.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((SocketAdapter) obj).matchesSocket(sslSocket)) {
                break;
            }
        }
        // Null when no provider accepts this socket.
        SocketAdapter provider = (SocketAdapter) obj;
        if (provider != null) {
            return provider.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public boolean isCleartextTrafficPermitted(String hostname) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hostname, "hostname");
        // Defers to the platform network security policy for this host.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns null instead of an instance when the API level or superclass check fails.
         */
        public final Platform buildIfSupported() {
            if (isAndroidSupported()) {
                return new AndroidTlsPlatform();
            }
            return null;
        }

        public final boolean isAndroidSupported() {
            return AndroidTlsPlatform.isSupportedStatic();
        }
    }
}
