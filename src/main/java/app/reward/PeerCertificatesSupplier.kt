/*
 * Acts as a lazy provider that returns the connection's handshake peer certificates, each cast to
 * X509Certificate. It throws if there is no handshake yet.
 */
package app.reward

import java.security.cert.X509Certificate

class PeerCertificatesSupplier(val connection: TlsConnection) : () -> List<X509Certificate> {
    override fun invoke(): List<X509Certificate> {
        return connection.handshake!!.peerCertificates.map {
            it as X509Certificate
        }
    }
}
