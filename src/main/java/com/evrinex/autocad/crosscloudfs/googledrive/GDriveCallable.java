/*
 * Wraps one of three calls in a Callable. The three untyped fields are cast to the argument types
 * the chosen call needs, so kind and argument order must agree at construction, or call fails with
 * ClassCastException.
 */
package com.evrinex.autocad.crosscloudfs.googledrive;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;

import ij.k_2;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.checks.w_2;

/*
 * Runs the call selected by kind with the stored arguments.
 * */
public final class GDriveCallable implements Callable {

    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;

    public GDriveCallable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 delegate to GDriveProvider, return its result unchanged and let
                // its IOException propagate.
                return GDriveProvider.searchFiles((k_2) this.first, (String) this.second, (w_2) this.third);
            case 1:
                return GDriveProvider.moveItemRequest((k_2) this.first, (Item) this.second, (Item) this.third);
            default:
                xj.e_2 scheduler = (xj.e_2) this.first;
                Callable callable = (Callable) this.second;
                wt.a_2 completer = (wt.a_2) this.third;
                // Any other kind wraps the callable and the completer together, with 18, and
                // returns the result of submit on the first argument's d field.
                return scheduler.d.submit(new b1.b_2(callable, 18, completer));
        }
    }
}
