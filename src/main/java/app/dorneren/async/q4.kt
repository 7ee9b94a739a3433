/*
 * Implements d32 on Android using the platform SSLSockets API. It reports which sockets it
 * supports, reads the negotiated application protocol, and turns on session tickets and sets the
 * application protocol names on a socket. b() reports availability through a.a(), which needs API
 * level 29 or higher.
 */
package app.dorneren.async

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
class q4 : d32 {

    override fun a(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    override fun b(): Boolean {
        return a.a()
    }

    @SuppressLint("NewApi")
    override fun c(sslSocket: SSLSocket): String? {
        val protocol = sslSocket.applicationProtocol
        return when (protocol) {
            // An empty negotiated protocol is returned as null, the same as no protocol.
            null, "" -> null
            else -> protocol
        }
    }

    @SuppressLint("NewApi")
    override fun d(
        sslSocket: SSLSocket, hostname: String?, protocols: List<or1>
    ) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            val sslParameters = sslSocket.sslParameters
            val names: List<String> = zo1.c.a(protocols)
            sslParameters.applicationProtocols = names.toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // An IllegalArgumentException from the platform is rethrown as IOException, so callers
            // handle one failure type.
            throw IOException("Android internal error", iae)
        }
    }

    object a {
        // SSLSockets is only available from API level 29
        fun a(): Boolean {
            // Both checks must pass; zo1.c.c() is evaluated first.
            return zo1.c.c() && Build.VERSION.SDK_INT >= 29
        }
    }
}
