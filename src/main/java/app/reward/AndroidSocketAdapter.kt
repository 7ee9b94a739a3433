/*
 * Configures Android TLS sockets for OkHttp through the platform SSLSockets API, which is usable
 * only when ALPN is supported and the SDK is 29 or higher. configureTls turns on session tickets
 * and sets the ALPN list, which has to happen before the handshake, and getSelectedProtocol reads
 * the server's choice afterward. Building a trust manager and matching a socket factory are both
 * declined here.
 */
package app.reward

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

@SuppressLint("NewApi")
class AndroidSocketAdapter : TlsPlatform {

  override fun isSupportedSocket(socket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(socket)

  override fun isSdkSupported(): Boolean = SdkSupport.isSupported()

  override fun buildTrustManager(factory: SSLSocketFactory): X509TrustManager? {
    return null
  }

  override fun supportsSocketFactory(factory: SSLSocketFactory): Boolean {
    return false
  }

  @SuppressLint("NewApi")
  override fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    try {
      // enable TLS session tickets
      SSLSockets.setUseSessionTickets(socket, true)
      // sslParameters returns a copy, so the edited parameters must be assigned back for the ALPN
      // list to take effect.
      socket.sslParameters = socket.sslParameters.apply {
        // configure ALPN
        applicationProtocols = ProtocolMapper.toProtocolNames(protocols).toTypedArray()
      }
    } catch (iae: IllegalArgumentException) {
      throw IOException("Android internal error", iae)
    }
  }

  @SuppressLint("NewApi")
  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // Both null and an empty name become null, so callers get either a negotiated protocol name or
    // null.
    return when (val protocol: String? =
      socket.applicationProtocol
    ) {
      null ->
        // protocol negotiation failed or is not supported
        null

      "" ->
        // alpn protocol reported as empty, server chose not to select one
        null

      else ->
        protocol
    }
  }

  object SdkSupport {

    /**
     * Calls to [SSLSockets] need API 29 or higher.
     */
    fun isSupported(): Boolean {
      return ProtocolMapper.isAlpnSupported() && Build.VERSION.SDK_INT >= 29
    }
  }
}
