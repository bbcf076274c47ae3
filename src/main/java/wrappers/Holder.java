/*
 * Common supertype; Value implements it, and defaultValue holds NoValue.INSTANCE.
 */
package wrappers;

public interface Holder {

    NoValue defaultValue = NoValue.INSTANCE;
}
