package containers;

/**
 * An empty holder object; LongPref's no-argument form keeps one in each of its fields until a
 * real preferences provider and key are given.
 */
public final class Container {
}
