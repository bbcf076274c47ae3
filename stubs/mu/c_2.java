// Stand-in for Koin's SingleInstanceFactory under a short name (its class is final): one instance per
// definition, created on the first get and kept (b) until dropped. Creation hands on to Koin's own
// InstanceFactory.create.
package mu;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceContext;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.scope.Scope;

public class c_2 extends InstanceFactory {
    /** the instance once created */
    public Object b;

    public c_2(BeanDefinition beanDefinition) {
        super(beanDefinition);
    }

    /** creates a new instance from the definition */
    public Object a(InstanceContext context) {
        return super.create(context);
    }

    /** the kept instance, created on the first call */
    public Object b(InstanceContext context) {
        synchronized (this) {
            if (this.b == null) {
                this.b = a(context);
            }
        }
        return this.b;
    }

    @Override
    public Object create(InstanceContext context) {
        return a(context);
    }

    @Override
    public Object get(InstanceContext context) {
        return b(context);
    }

    @Override
    public boolean isCreated(InstanceContext context) {
        return this.b != null;
    }

    @Override
    public void drop(Scope scope) {
        this.b = null;
    }

    @Override
    public void dropAll() {
        this.b = null;
    }
}
