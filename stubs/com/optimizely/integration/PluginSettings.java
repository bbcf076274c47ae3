// Stand-in for the Optimizely SDK's plugin settings type, which the registry doesn't serve.
package com.optimizely.integration;

public class PluginSettings {
}
