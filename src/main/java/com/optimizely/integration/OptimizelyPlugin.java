package com.optimizely.integration;

import java.util.List;

import com.optimizely.Optimizely;
import org.json.JSONObject;

/**
 * Interface for an object that runs, configures and manages a third party service.
 */
public interface OptimizelyPlugin {
    /**
     * Return a name identifying this plugin instance
     * @return identifying name
     */
    public String getName();

    /**
     * Configure this plugin using the json configuration.
     * @param optimizelyEngine The engine hosting this plugin
     * @param pluginConfig the JSON configuration for this plugin
     * @return whether the configuration succeeded
     */
    public boolean configure(Optimizely optimizelyEngine, JSONObject pluginConfig);

    /**
     * Return the configured tags for this plugin.
     * @return tags
     */
    public List<String> getTags();

    /**
     * @return the settings object for this plugin
     */
    public PluginSettings getSettings();

    /**
     * transform the object into a given instance required by the plugin.
     * @param object to transform
     * @param <T> object type
     * @return transformed object
     */
    public <T> Object transform(T object);

    /**
     * stop this plugin from operating.
     */
    public void stop();
}
