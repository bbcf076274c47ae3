/*
 * Either writes into a captured u0_2 state or draws from it, with the behaviour chosen by kind.
 * Kinds 0, 1 and 2 and the default each call setValue with a value taken from the argument. Kind 3
 * instead reads the state, converts it to a colour with u_2.a, and issues a single drawScope.m
 * call.
 */
package app.ui.compose;

import android.content.res.Configuration;

import g1.u_2;

import java.util.List;

import k0.s2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.drawing.open.u0_2;

public final class StateUpdateLambda extends Lambda implements Function1 {
    public final int kind;
    public final u0_2 $state;

    public StateUpdateLambda(u0_2 state, int kind) {
        super(1);
        this.kind = kind;
        this.$state = state;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                i0.f_2 substitution = (i0.f_2) obj;
                // Uses b when the c flag is set and a otherwise.
                g2.e_2 text = substitution.c ? substitution.b : substitution.a;
                this.$state.setValue(text);
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                u0_2 state = this.$state;
                // Only kind 1 allows a null state; kinds 0, 2, 3 and the default use it directly.
                if (state != null) {
                    state.setValue(list);
                }
                return Unit.INSTANCE;
            case 2:
                g2.a0_2 layoutResult = (g2.a0_2) obj;
                this.$state.setValue(layoutResult);
                return Unit.INSTANCE;
            case 3:
                i1.d_2 drawScope = (i1.d_2) obj;
                long color = u_2.a(this.$state.getValue());
                float lineLength = drawScope.S(s2_2.a_4);
                float lineWidth = drawScope.S(s2_2.b);
                // The two end points start at halfWidth and at lineLength minus halfWidth. With a
                // length of 20 and a width of 4, these are 2 and 18, and both points share the
                // same f1.c_2.e(drawScope.Z()) value.
                float halfWidth = lineWidth / 2;
                drawScope.m(lineWidth, color, so.a_2.b(halfWidth, f1.c_2.e(drawScope.Z())), so.a_2.b(lineLength - halfWidth, f1.c_2.e(drawScope.Z())));
                return Unit.INSTANCE;
            default:
                Configuration configuration = (Configuration) obj;
                // Stores a new Configuration built from the received one, so later changes to the
                // incoming object do not reach the state.
                Configuration configurationCopy = new Configuration(configuration);
                this.$state.setValue(configurationCopy);
                return Unit.INSTANCE;
        }
    }
}
