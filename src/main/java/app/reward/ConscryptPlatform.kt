/*
 * Adapts Conscrypt-backed TLS sockets for connection setup. FACTORY claims a socket only when
 * ConscryptConfig reports Conscrypt as supported and the socket itself is a Conscrypt socket, and
 * then it hands out a ConscryptPlatform. Each socket operation checks the socket type again, so a
 * non-Conscrypt socket gets no ALPN setup and no selected protocol. This platform never supplies a
 * trust manager from a socket factory.
 */
package app.reward

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import org.conscrypt.Conscrypt

class ConscryptPlatform : TlsPlatform {

    companion object {
        /**
         * Creates adapters for sockets provided by Conscrypt when Conscrypt is supported.
         */
        val FACTORY = object : SocketAdapterFactory {
            override fun isSupported(sslSocket: SSLSocket): Boolean {
                return ConscryptConfig.isSupported && Conscrypt.isConscrypt(sslSocket)
            }

            // The socket is not kept, so every call returns a fresh instance that holds no state.
            override fun create(sslSocket: SSLSocket): TlsPlatform {
                return ConscryptPlatform()
            }
        }
    }

    override fun isConscrypt(socket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(socket)
    }

    override fun isAvailable(): Boolean {
        return ConscryptConfig.isSupported
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return when {
            isConscrypt(socket) -> Conscrypt.getApplicationProtocol(socket)
            else -> null
        }
    }

    override fun configureProtocols(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (!isConscrypt(socket)) return

        // Enable session tickets.
        Conscrypt.setUseSessionTickets(socket, true)

        val parameters = ProtocolMapper.mapProtocols(protocols).toTypedArray()

        // Enable ALPN.
        Conscrypt.setApplicationProtocols(socket, parameters)
    }

    /**
     * Because this returns null and hasTrustManager returns false, callers must get a trust
     * manager some other way.
     */
    override fun getTrustManager(factory: SSLSocketFactory): X509TrustManager? = null

    override fun hasTrustManager(factory: SSLSocketFactory): Boolean = false
}
