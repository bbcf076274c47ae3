// Stand-in for Koin's Module under a short name (its class is final): a(factory) indexes a definition
// in the real module (module), which is what Koin loads.
package ou;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;

public class a_2 {
    public final Module module = new Module(false);

    public void a(InstanceFactory factory) {
        this.module.indexPrimaryType(factory);
    }
}
