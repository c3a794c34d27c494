package platform.tls;

import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import platform.tls.j_2;
import t9.k_2;
import t9.l_2;
import t9.m_2;

public final class AndroidTlsPlatform extends j_2 {

    public static final Companion Companion = new Companion(null);
    /**
     * Requires both the superclass check and Android 10 (API 29) or newer; evaluated once when the
     * class loads.
     */
    private static final boolean isSupported = j_2.a.h() && Build.VERSION.SDK_INT >= 29;
    private final List<m_2> protocolProviders;

    public AndroidTlsPlatform() {
        // Order matters: e() and h() both use the first provider in this list that accepts the
        // socket.
        Iterable candidates = (Iterable) b8.m_2.j(new m_2[]{t9.c_2.a.a(), new l_2(t9.h_2.f.d()), new l_2(k_2.a.a()), new l_2(t9.i_2.a.a())});
        ArrayList arrayList = new ArrayList();
        // keep only the providers that are usable on this device
        for (Object obj : candidates) {
            // Providers whose c() returns false are dropped, so the list may end up empty.
            if (((m_2) obj).c()) {
                arrayList.add(obj);
            }
        }
        this.protocolProviders = arrayList;
    }

    public static final boolean isSupportedStatic() {
        return isSupported;
    }

    @Override
    public v9.c_2 c(X509TrustManager trustManager) {
        n8.l_2.e(trustManager, "trustManager");
        v9.c_2 cleaner = t9.d_2.d.a(trustManager);
        // Falls back to the superclass when no platform-specific result is built for this trust
        // manager.
        return cleaner == null ? super.c(trustManager) : cleaner;
    }

    @Override
    public void e(SSLSocket sslSocket, String hostName, List protocols) {
        Object obj;
        n8.l_2.e(sslSocket, "sslSocket");
        n8.l_2.e(protocols, "protocols");
        Iterator it = this.protocolProviders.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((m_2) obj).a(sslSocket)) {
                break;
            }
        }
        m_2 provider = (m_2) obj;
        // When no provider accepts the socket, the protocols are not applied and no error is
        // raised.
        if (provider != null) {
            provider.d(sslSocket, hostName, protocols);
        }
    }

    @Override
    public String h(SSLSocket sslSocket) {
        Object obj;
        n8.l_2.e(sslSocket, "sslSocket");
        Iterator it = this.protocolProviders.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((m_2) obj).a(sslSocket)) {
                break;
            }
        }
        // Null when no provider accepts this socket.
        m_2 provider = (m_2) obj;
        if (provider != null) {
            return provider.b(sslSocket);
        }
        return null;
    }

    @Override
    public boolean j(String hostname) {
        n8.l_2.e(hostname, "hostname");
        // Defers to the platform network security policy for this host.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(n8.g_2 marker) {
            this();
        }

        /**
         * Returns null instead of an instance when the API level or superclass check fails.
         */
        public final j_2 buildIfSupported() {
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
