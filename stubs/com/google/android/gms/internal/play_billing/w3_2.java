// Stand-in for a Play Billing internal value under a short name: b() is the value a mapper reads
// from it; concrete values come from the billing library's own code.
package com.google.android.gms.internal.play_billing;

public abstract class w3_2 {
    public abstract Object b();
}
