// Renamed kotlin.jvm.internal.PropertyReference1Impl (a member property of a class), handing on to the real class.
package app.checks;

import kotlin.jvm.internal.PropertyReference1Impl;

public class PropertyReference extends PropertyReference1Impl implements app.utils.PropertyRef, app.utils.e_2 {
    public PropertyReference(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
