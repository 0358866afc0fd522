/*
 * Finds the certificate that anchors a given CA certificate. create() resolves the lookup method
 * once and makes it callable, and returns null instead of a finder when the class lacks it.
 * findTrustAnchor then invokes that method for each certificate and unwraps the resulting
 * TrustAnchor to its X509Certificate.
 */
package com.talrimex.telenormywallet;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * A trust anchor finder that uses reflection to call the trust manager's private method
 * {@code findTrustAnchorByIssuerAndSignature}.
 */
public final class ReflectiveTrustAnchorFinder implements TrustAnchorFinder {
    public final X509TrustManager trustManager;
    public final Method findMethod;

    public ReflectiveTrustAnchorFinder(X509TrustManager trustManager, Method findMethod) {
        this.findMethod = findMethod;
        this.trustManager = trustManager;
    }


    public static TrustAnchorFinder create(X509TrustManager trustManager) {
        try {

            // getDeclaredMethod searches only the runtime class itself, not its superclasses, so a
            // subclass of the expected trust manager makes create return null.
            Class<?> aClass = trustManager.getClass();
            Method findByIssuerAndSignatureMethod =
                    aClass.getDeclaredMethod("findTrustAnchorByIssuerAndSignature", X509Certificate.class);
            findByIssuerAndSignatureMethod.setAccessible(true);
            return new ReflectiveTrustAnchorFinder(trustManager, findByIssuerAndSignatureMethod);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    @Override
    public X509Certificate findTrustAnchor(X509Certificate caCert) {
        X509Certificate anchor = null;
        try {
            TrustAnchor trustAnchor = (TrustAnchor) findMethod.invoke(trustManager, caCert);
            // A null TrustAnchor means no anchor was found, and the method returns null.
            anchor = (trustAnchor != null) ? trustAnchor.getTrustedCert() : null;
        } catch (IllegalAccessException e) {
            // setAccessible(true) was already called in create, so an access failure here is
            // treated as impossible.
            throw new AssertionError();
        } catch (InvocationTargetException e) {
        }

        return anchor;
    }
}
