/*
 * Provides a stateless function, shared as one instance created when the class loads, that returns
 * a path component's name.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive;

import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItemPathComponent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

// Maps a path component to its name.
public final class ItemNameSelector extends Lambda implements Function1 {

    public static final ItemNameSelector instance;


    public ItemNameSelector(int arity) {
        super(arity);
    }


    @Override
    public final Object invoke(Object it) {
        DriveItemPathComponent component = (DriveItemPathComponent) it;
        // A null argument fails here with an exception naming parameter it.
        Intrinsics.checkNotNullParameter(component, "it");
        return component.getName();
    }


    static {
        // Arity 1 matches the single argument of Function1.
        instance = new ItemNameSelector(1);
    }

}
