/*
 * Adapts BouncyCastle JSSE sockets for TLS setup. It reads the ALPN protocol the socket negotiated
 * and writes the protocol list to offer. The companion factory picks this adapter only when the
 * platform supports BouncyCastle and the socket is a BCSSLSocket.
 */
package app.dorneren.async

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun isSupported(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return (sslSocket as BCSSLSocket).applicationProtocol.let {
            // A null or empty protocol both become null, so callers get a single "none negotiated"
            // value.
            if (it == null || it == "") null else it
        }
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<out Protocol>
    ) {
        // Sockets of any other type are left untouched rather than failing on the cast.
        if (matchesSocket(sslSocket)) {
            (sslSocket as BCSSLSocket).run {
                val sslParameters = parameters
                sslParameters.setApplicationProtocols(
                    Platform.alpnProtocolNames(protocols).toTypedArray()
                )

                // The changed parameters are written back through the setter, so the socket is
                // configured with the new protocol list.
                parameters = sslParameters
            }
        }
    }

    companion object {

        val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {

            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                // Adds the platform-support check to the type check that the adapter's own
                // matchesSocket does.
                return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                // Ignores the socket and returns a new adapter on each call.
                return BouncyCastleSocketAdapter()
            }
        }
    }
}
