// Stand-in for a merged okhttp lambda under a renamed name: the supplier of a handshake's peer certificates
// (the int selects the merged case; case 1 hands back the list it was given).
package tls;

import java.security.cert.Certificate;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CertificateListSupplier implements Function0<List<Certificate>> {
    private final List<Certificate> certificates;
    private final int form;

    public CertificateListSupplier(List<Certificate> certificates, int form) {
        this.certificates = certificates;
        this.form = form;
    }

    @Override
    public List<Certificate> invoke() {
        return certificates;
    }
}
