package com.evrinex.autocadws.platform.wsdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * common registry only for Side menu and Action bar.
 * 
 */
public class AcRegistry {

	public enum AcRegistryComponent {
		ACTION_BAR, SIDE_BAR
	}

	/**
	 * Keyed first by the activity's canonical class name, then by component, so each activity and
	 * component pair holds at most one strategy.
	 */
	private Map<String, Map<AcRegistryComponent, AcStrategy>>	strategyRegistry;
	private static AcRegistry																	instance;

	private AcRegistry() {
		strategyRegistry = new HashMap<String, Map<AcRegistryComponent, AcStrategy>>();
	}

	/**
	 * Created on first call and shared from then on.
	 */
	public static AcRegistry getInstance() {
		if (instance == null) {
			instance = new AcRegistry();
		}
		return instance;
	}

	/**
	 * register a strategy
	 * @param activityClass
	 * @param component
	 * @param startegy
	 */
	public void registerStrategy(Class<? extends Activity> activityClass, AcRegistryComponent component, AcStrategy startegy) {
		// getCanonicalName is null for anonymous and local classes, so all of those share a single
		// null key.
		String className = activityClass.getCanonicalName();
		if (!strategyRegistry.containsKey(className)) {
			strategyRegistry.put(className, new HashMap<AcRegistry.AcRegistryComponent, AcStrategy>());
		}
		Map<AcRegistryComponent, AcStrategy> singleActivityMapping = strategyRegistry.get(className);
		// Registering again for the same activity and component replaces the earlier strategy.
		singleActivityMapping.put(component, startegy);
	}

	/**
	 * get the strategy for an activity and component
	 * @param activityClass
	 * @param component
	 * @return
	 */
	public AcStrategy getStrategy(Class<? extends Activity> activityClass, AcRegistryComponent component) {
		String className = activityClass.getCanonicalName();
		Map<AcRegistryComponent, AcStrategy> singleActivityMapping = strategyRegistry.get(className);

		// Returns null when nothing is registered for the activity or for that component.
		return singleActivityMapping == null ? null : singleActivityMapping.get(component);
	}
}
