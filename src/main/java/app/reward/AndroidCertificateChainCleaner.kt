/*
 * Turns a peer's certificate chain into the chain that Android's trust manager extensions validate
 * for the hostname. Any validation failure is rethrown as SSLPeerUnverifiedException. Equality and
 * hashing follow the identity of the wrapped trust manager.
 */
package app.reward

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/** A [CertificateChainCleaner] that's Android-specific.  */
class AndroidCertificateChainCleaner(
  private val trustManager: X509TrustManager,
  private val extensions: X509TrustManagerExtensions,
) : CertificateChainCleaner() {
  override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
    val certificates = (chain as List<X509Certificate>).toTypedArray()

    try {
      // The returned list is the chain produced by the extensions, not the input list. "RSA" is
      // passed as the auth type.
      return extensions.checkServerTrusted(certificates, "RSA", hostname)
    } catch (e: CertificateException) {
      val exception = SSLPeerUnverifiedException(e.message)
      // The constructor takes only a message, so initCause keeps the original CertificateException
      // for callers.
      exception.initCause(e)
      throw exception
    }
  }

  override fun equals(other: Any?): Boolean = other is AndroidCertificateChainCleaner &&
    other.trustManager === trustManager

  /**
   * This matches equals, which compares the trust manager by reference, so equal cleaners get
   * equal hashes.
   */
  override fun hashCode(): Int = System.identityHashCode(trustManager)
}
