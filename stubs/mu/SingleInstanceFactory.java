// Koin's SingleInstanceFactory under the short package mu (the same stand-in as mu.c_2, under the real class name).
package mu;

import org.koin.core.definition.BeanDefinition;

public class SingleInstanceFactory extends c_2 {
    public SingleInstanceFactory(BeanDefinition beanDefinition) {
        super(beanDefinition);
    }
}
