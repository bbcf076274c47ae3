package com.evrinex.autocadws.services;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's configuration by sections ("application_config", ...): each section's switches, as
 * the configuration service sets them; a switch that was never set is off.
 */
public final class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    public final Store store = new Store();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** The sections, made on first use. */
    public static final class Store {
        private final Map<String, Section> sections = new HashMap<>();

        public synchronized Section getSection(String name) {
            Section section = sections.get(name);
            if (section == null) {
                section = new Section();
                sections.put(name, section);
            }
            return section;
        }
    }

    /** One section's switches. */
    public static final class Section {
        private final Map<String, Boolean> values = new HashMap<>();

        public synchronized boolean getBoolean(String key) {
            final Boolean value = values.get(key);
            return value != null && value;
        }

        public synchronized void putBoolean(String key, boolean value) {
            values.put(key, value);
        }
    }
}
