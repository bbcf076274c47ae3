/*
 * Keeps a keyframe list in ValueHolder, always passing 4 as the holder's first argument, and
 * builds a fresh animation object from that list on every createValue call.
 */
package app.animation;

import app.request.ValueHolder;
import i7.e_2;
import i7.f_2;
import i7.h_2;
import i7.l_2;

import java.util.ArrayList;

public final class KeyframeFactory extends ValueHolder {

    public KeyframeFactory(int type, ArrayList arrayList) {
        super(4, arrayList);
        this.type2 = type;
    }

    @Override
    public final e_2 createValue() {
        // Unlisted types, such as 7 or -1, fall through to f_2 with flag 2; the cast throws
        // ClassCastException if the held value is not an ArrayList.
        switch (this.type2) {
            case 0:
                return new f_2((ArrayList) this.value, 0);
            case 1:
                return new h_2(0, (ArrayList) this.value);
            case 2:
                return new f_2((ArrayList) this.value, 1);
            case 3:
                return new h_2(1, (ArrayList) this.value);
            case 4:
                return new h_2(2, (ArrayList) this.value);
            case 5:
                return new l_2((ArrayList) this.value);
            default:
                return new f_2((ArrayList) this.value, 2);
        }
    }

    // Selects which keyframe animation createValue builds.
    public final int type2;

}
