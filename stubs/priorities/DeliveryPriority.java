// Stand-in for the data transport API's Priority under a given name.
package priorities;

public enum DeliveryPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
