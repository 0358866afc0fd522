/*
 * Pairs a hostname verifier with an Apache HttpClient SSLSocketFactory and offers builders for
 * that pair. createDefault uses the library's default factory with strict host checks.
 * fromKeyStore trusts a given KeyStore, limits sockets to TLS 1.1 and 1.2 and to a fixed cipher
 * allow-list, and wraps layered sockets in an ObservableSslSocket registered with a
 * ByteCountListener. The constructor installs the stored verifier on the factory. Nested classes
 * supply the socket factories, a verifier that forwards to strict matching, and a trust manager
 * backed by the platform trust store.
 */
package com.talrimex.telenormywallet;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;

public final class TlsSocketConfig {
    /**
     * Allow-list of cipher suites. enableStrongCiphers keeps only the entries a socket supports,
     * in this array's order.
     */
    public static final String[] cipherSuites;
    public final X509HostnameVerifier hostnameVerifier;
    public final SSLSocketFactory socketFactory;

    public final X509HostnameVerifier getHostnameVerifier() {
        return this.hostnameVerifier;
    }

    public final SSLSocketFactory getSocketFactory() {
        return this.socketFactory;
    }

    public TlsSocketConfig(X509HostnameVerifier hostnameVerifier, SSLSocketFactory socketFactory) {
        super();
        this.hostnameVerifier = hostnameVerifier;
        this.socketFactory = socketFactory;
        // Installing the verifier here means every instance, whichever builder made it, checks
        // hostnames with the verifier returned by getHostnameVerifier.
        this.socketFactory.setHostnameVerifier(this.hostnameVerifier);
    }

    /**
     * Shared hook that both socket factories call after creating a socket. It applies the cipher
     * allow-list.
     */
    public static void configureSocket(SSLSocket socket) {
        enableStrongCiphers(socket);
    }

    public static void enableStrongCiphers(SSLSocket socket) {
        // contains compares suite names by String equality. Example: a socket that supports
        // TLS_RSA_WITH_AES_128_GCM_SHA256 and TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256 ends up with
        // the ECDHE suite first, because that is the order in cipherSuites. If nothing matches,
        // the socket is left with an empty enabled set.
        List supportedCiphers = Arrays.asList(socket.getSupportedCipherSuites());
        List enabledCiphers = new ArrayList();
        for (String suite : cipherSuites) {
            if (supportedCiphers.contains(suite)) {
                enabledCiphers.add(suite);
            }
        }
        socket.setEnabledCipherSuites((String[]) enabledCiphers.toArray(new String[0]));
    }

    public static TlsSocketConfig createDebug(ByteCountListener config) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, CertificateException, IOException {
        // Always throws IllegalStateException, whatever listener is passed in.
        throw new IllegalStateException("Debug HTTP security config in production build");
    }

    public static TlsSocketConfig fromKeyStore(KeyStore cert, ByteCountListener config) throws NoSuchAlgorithmException, CertificateException, IOException, KeyStoreException, KeyManagementException, UnrecoverableKeyException {
        // Trust comes from the given KeyStore rather than the platform store. The
        // default-algorithm TrustManagerFactory is initialised with it, so server chains are
        // checked against that KeyStore's certificates.
        TrustManagerFactory trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustFactory.init(cert);
        TrustManager[] tm = trustFactory.getTrustManagers();
        // Uses the protocol-restricting factory. The same KeyStore also goes to the Apache
        // superclass constructor, but the sockets themselves come from a new SSLContext built from
        // these trust managers.
        SSLSocketFactory factory = new TlsSocketConfig.ProtocolTlsSocketFactory(cert, tm, config);
        // Browser-compatible matching is looser than the strict verifier used by createDefault. In
        // Apache's rules it lets a wildcard certificate name match subdomains at more than one
        // level.
        X509HostnameVerifier verifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
        return new TlsSocketConfig(verifier, factory);
    }

    public static TlsSocketConfig createDefault() throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, CertificateException, IOException {
        // Uses the library's default factory and trust, with strict hostname matching. No protocol
        // or cipher restriction is applied and no byte listener is attached.
        SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
        X509HostnameVerifier verifier = SSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
        socketFactory.setHostnameVerifier(verifier);
        return new TlsSocketConfig(verifier, socketFactory);
    }

    static {
        cipherSuites = new String[]{"SSL_RSA_WITH_3DES_EDE_CBC_SHA", "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA", "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256", "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256", "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA", "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384", "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384", "TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256", "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA", "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256", "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA", "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384", "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384", "TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256", "TLS_RSA_WITH_AES_128_CBC_SHA", "TLS_RSA_WITH_AES_128_CBC_SHA256", "TLS_RSA_WITH_AES_128_GCM_SHA256", "TLS_RSA_WITH_AES_256_CBC_SHA", "TLS_RSA_WITH_AES_256_CBC_SHA256", "TLS_RSA_WITH_AES_256_GCM_SHA384"};
    }

    /**
     * Socket factory that applies the cipher allow-list but leaves protocols as the platform
     * enables them.
     */
    public static class TlsSocketFactory extends SSLSocketFactory {
        public final SSLContext sslContext;
        public final ByteCountListener config;

        @Override
        public Socket createSocket() throws IOException {
            // Sockets come from this class's own SSLContext, not from the Apache superclass's
            // context, so the trust managers passed to the constructor decide trust.
            SSLSocket socket = (SSLSocket) this.sslContext.getSocketFactory().createSocket();
            TlsSocketConfig.configureSocket(socket);
            return socket;
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
            TlsSocketConfig.configureSocket(sslSocket);
            // Only this layered path wraps the socket in ObservableSslSocket and registers config.
            // The unconnected socket from createSocket() is returned unwrapped.
            return new ObservableSslSocket(sslSocket).addListener(this.config);
        }

        public TlsSocketFactory(KeyStore cert, TrustManager[] trustManagers, ByteCountListener config) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
            super(cert);
            this.sslContext = SSLContext.getInstance("TLS");
            // Key managers are null, so the provider's default key manager is used. A new
            // SecureRandom serves this context's handshakes.
            this.sslContext.init(null, trustManagers, new SecureRandom());
            this.config = config;
        }
    }

    /**
     * Same construction as TlsSocketFactory, except that every socket also gets its protocols set
     * to TLS 1.1 and 1.2 before the cipher allow-list is applied.
     */
    public static class ProtocolTlsSocketFactory extends SSLSocketFactory {
        public final SSLContext sslContext;
        public final ByteCountListener config;

        public final void enableTlsProtocols(SSLSocket socket) {
            if (socket != null) {
                // Replaces the enabled protocol set outright, so any other protocol the platform
                // would enable is turned off. SSLSocket throws IllegalArgumentException if either
                // listed version is unsupported.
                socket.setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
            }
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
            this.enableTlsProtocols(sslSocket);
            TlsSocketConfig.configureSocket(sslSocket);
            // Wrapped only on this layered path, as in TlsSocketFactory. The socket from
            // createSocket() below gets the protocol and cipher settings but no listener.
            return new ObservableSslSocket(sslSocket).addListener(this.config);
        }

        @Override
        public Socket createSocket() throws IOException {
            SSLSocket socket = (SSLSocket) this.sslContext.getSocketFactory().createSocket();
            this.enableTlsProtocols(socket);
            TlsSocketConfig.configureSocket(socket);
            return socket;
        }

        public ProtocolTlsSocketFactory(KeyStore cert, TrustManager[] trustManagers, ByteCountListener config) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
            super(cert);
            this.sslContext = SSLContext.getInstance("TLS");
            this.sslContext.init(null, trustManagers, new SecureRandom());
            this.config = config;
        }
    }

    /**
     * Each verify overload passes its arguments unchanged to Apache's strict verifier, so this
     * class accepts and rejects exactly what strict matching does.
     */
    public static class TrustedDomainHostnameVerifier implements X509HostnameVerifier {
        public static final X509HostnameVerifier strictVerifier;

        // Whether the host lies under this domain.
        public final boolean isTrustedHost(String host) {
            // The leading dot in the suffix means subdomains match but the bare domain itself does
            // not. The comparison is case-sensitive, and a null host throws NullPointerException.
            return host.endsWith(".payments.example");
        }

        @Override
        public boolean verify(String host, SSLSession session) {
            return strictVerifier.verify(host, session);
        }

        @Override
        public void verify(String host, SSLSocket ssl) throws IOException {
            strictVerifier.verify(host, ssl);
        }

        @Override
        public void verify(String host, X509Certificate cert) throws SSLException {
            strictVerifier.verify(host, cert);
        }

        @Override
        public void verify(String host, String[] cns, String[] subjectAlts) throws SSLException {
            strictVerifier.verify(host, cns, subjectAlts);
        }

        static {
            // Set once when the class initialises and shared by every instance.
            strictVerifier = SSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
        }
    }

    // Checks certificate chains against the platform's default trust store.
    public static class TrustAllManager implements X509TrustManager {
        /**
         * Builds a fresh TrustManagerFactory on each call, and the null KeyStore selects the
         * platform default trust store. It returns the first X509TrustManager found.
         * NoSuchAlgorithmException and KeyStoreException are rewrapped as CertificateException so
         * the interface methods can throw them, and finding no X509TrustManager is reported the
         * same way.
         */
        private static X509TrustManager platformTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (NoSuchAlgorithmException e) {
                throw new CertificateException(e);
            } catch (KeyStoreException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No X509TrustManager available");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Each check rebuilds the platform manager and then delegates, so a rejected chain
            // surfaces as the platform's own CertificateException.
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // getAcceptedIssuers cannot declare CertificateException, so if the platform manager
            // cannot be built it returns an empty array.
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                return new X509Certificate[0];
            }
        }

        public TrustAllManager() {
        }
    }
}
