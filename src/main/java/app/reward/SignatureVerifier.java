/*
 * Checks whether an installed package is signed with one of a fixed set of trusted certificates.
 */
package app.reward;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Log;

import androidx.annotation.NonNull;

public class SignatureVerifier {
    public static SignatureVerifier instance;

    public SignatureVerifier(@NonNull Context context) {
        context.getApplicationContext();
    }

    /**
     * Returns null when the package has no signatures or more than one. Otherwise it compares the
     * single signature with each candidate in order and returns the first equal one, or null.
     */
    public static final CertificateData findMatchingSignature(PackageInfo packageInfo, CertificateData... candidates) {
        Signature[] signatures = packageInfo.signatures;
        if (signatures == null) {
            return null;
        }
        if (signatures.length != 1) {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
        }
        CertificateBytes actual = new CertificateBytes(packageInfo.signatures[0].toByteArray());
        for (int i = 0; i < candidates.length; i++) {
            if (candidates[i].equals(actual)) {
                return candidates[i];
            }
        }
        return null;
    }

    public static final boolean isGoogleSigned(@NonNull PackageInfo packageInfo, boolean matchAll) {
        return (packageInfo == null || packageInfo.signatures == null || (matchAll ? findMatchingSignature(packageInfo, TrustedCertificates.certs) : findMatchingSignature(packageInfo, TrustedCertificates.certs[0])) == null) ? false : true;
    }
}
