// Play billing's ToStringHelper.ValueHolder under a short name: a the value, b the next holder.
package com.google.android.gms.internal.play_billing;

public final class k_2 {
    public Object a;
    public k_2 b;
}
