/*
 * Builds two Koin modules once, when the class is first loaded. httpClientModule holds a single
 * HttpClient definition whose body is ServiceDefinitions case 17, and mainModule is filled by two
 * ConfigBlock callbacks run one after the other on the same Module.
 */
package app.di2;

import app.setup.ConfigBlock;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import mu.SingleInstanceFactory;

import ou.Module;

import io.ktor.client.HttpClient;

import app.checks.Reflection;

import org.koin.core.registry.ScopeRegistry;

public abstract class DataModule {
    public static final Module httpClientModule;
    public static final Module mainModule;

    static {
        Module module = new Module();
        // The HttpClient definition sits in the root scope with no qualifier, Singleton kind and
        // no secondary types.
        module.a(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HttpClient.class), null, new ServiceDefinitions(17), Kind.Singleton, java.util.Collections.emptyList())));
        httpClientModule = module;
        ConfigBlock configBlock = new ConfigBlock(25);
        Module mainModuleInstance = new Module();
        configBlock.invoke(mainModuleInstance);
        new ConfigBlock(24).invoke(mainModuleInstance);
        mainModule = mainModuleInstance;
    }
}
