/*
 * Socket adapter that recognizes SSL socket factories of one given class and pulls out their
 * X509TrustManager by reflection. It reads the factory's sslParameters field, typed by
 * paramsClass, then that object's x509TrustManager field, falling back to a field named
 * trustManager.
 */
package app.reward;

import kotlin.jvm.internal.DefaultConstructorMarker;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import kotlin.jvm.internal.Intrinsics;

public final class SslSocketAdapter extends BaseSocketAdapter {
    public static final Companion Companion = new Companion(null);
    public final Class<? super SSLSocketFactory> sslSocketFactoryClass;
    public final Class<?> paramsClass;

    public SslSocketAdapter(Class<? super SSLSocket> sslSocketClass, Class<? super SSLSocketFactory> sslSocketFactoryClass, Class<?> paramsClass) throws NoSuchMethodException {
        super(sslSocketClass);
        this.sslSocketFactoryClass = sslSocketFactoryClass;
        this.paramsClass = paramsClass;
    }

    // Reads the trust manager out of the factory's sslParameters by reflection.
    @Override
    public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) throws IllegalAccessException {
        Object sslParameters = ReflectUtil.getField(sslSocketFactory, this.paramsClass, "sslParameters");
        // A missing sslParameters value throws here before any trust manager field is read.
        Intrinsics.checkNotNull(sslParameters);
        X509TrustManager x509TrustManager = ReflectUtil.getField(sslParameters, X509TrustManager.class, "x509TrustManager");
        // The second field name is read only when the first yields null.
        return x509TrustManager == null ? ReflectUtil.getField(sslParameters, X509TrustManager.class, "trustManager") : x509TrustManager;
    }

    @Override
    public boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
        // isInstance also accepts subclasses of the given factory class and returns false for
        // null.
        return this.sslSocketFactoryClass.isInstance(sslSocketFactory);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
