// Stand-in for Koin's FactoryInstanceFactory under a short name (its class is final): a new instance
// on every get, created by Koin's own InstanceFactory.create.
package mu;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceContext;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.scope.Scope;

public class a_2 extends InstanceFactory {
    public a_2(BeanDefinition beanDefinition) {
        super(beanDefinition);
    }

    @Override
    public Object get(InstanceContext context) {
        return create(context);
    }

    @Override
    public boolean isCreated(InstanceContext context) {
        return false;
    }

    @Override
    public void drop(Scope scope) {
    }

    @Override
    public void dropAll() {
    }
}
