/*
 * Declares one abstract operation that takes a certificate chain and a hostname and returns a list
 * of certificates.
 */
package app.reward;

import java.security.cert.Certificate;
import java.util.List;

public abstract class CertificateChainCleaner {
	public abstract List<Certificate> clean(List<? extends Certificate> chain, String hostname);
}
