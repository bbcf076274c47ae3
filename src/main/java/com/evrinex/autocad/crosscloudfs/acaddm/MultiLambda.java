/*
 * Packs several two-argument lambdas into one Function2, choosing the body by caseIndex and
 * reading up to three captured objects. Case 0 records an item id and a version id in the d fields
 * of the first two captures, then forwards them to an InfoCallback2. Cases 1, 2, 3, 5 and the
 * default emit Compose content through the given Composer. Case 4 applies a float change to a
 * captured state's d field. Every case returns the same shared result object.
 */
package com.evrinex.autocad.crosscloudfs.acaddm;

import ao.a0_2;

import app.dispatch.h0_2;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2;

import g1.u_2;

import java.util.Arrays;

import k0.g0_2;
import k0.r_2;

import androidx.compose.runtime.Composer;
import app.drawing.open.u0_2;

import kotlin.jvm.internal.Intrinsics;
import app.checks.t_2;
import app.checks.w_2;

import y1.g1_2;

import ui.scroll2.a1_2;
import ui.scroll2.c1_2;

import androidx.compose.ui.platform.UriHandler;
import z1.p_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MultiLambda extends Lambda implements Function2 {
    public final int caseIndex;
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;

    /**
     * caseIndex picks the branch in invoke; any value outside 0 to 5 runs the default branch.
     */
    public MultiLambda(Object first, Object second, Object third, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.capture1 = first;
        this.capture2 = second;
        this.capture3 = third;
    }

    @Override
    public Object invoke(Object param0, Object param1) {
        switch (this.caseIndex) {
            case 0:
                String itemId = (String) param0;
                String versionId = (String) param1;
                // Null ids are rejected before either capture is updated, so a failed check leaves
                // both unchanged.
                Intrinsics.checkNotNullParameter(itemId, "itemId");
                Intrinsics.checkNotNullParameter(versionId, "versionId");
                ((w_2) this.capture1).d = itemId;
                ((w_2) this.capture2).d = versionId;
                ((InfoCallback2) this.capture3).onPublish(itemId, versionId);
                return a0_2.a;
            case 1:
                Composer composer = (Composer) param0;
                int changed = ((Number) param1).intValue();
                // When the low two bits of changed equal 2 and the composer is skipping, the group
                // is skipped instead of drawn; for example, changed = 6 gives 6 & 3 = 2. Cases 2
                // and 5 use the same test.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    n0.d_2.a(g0_2.a.a(u_2.d(u_2.a(((u0_2) this.capture1).getValue()))), v0.b_2.c(-1699085201, new r_2((h0_2) this.capture2, (v0.a_2) this.capture3, 1), composer), composer, 56);
                }
                return a0_2.a;
            case 2:
                Composer composer2 = (Composer) param0;
                int changed2 = ((Number) param1).intValue();
                if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Arrays.copyOf with length 0 passes an empty array, whatever capture3 holds.
                    u7.a_2.y((String) this.capture1, (String) this.capture2, composer2, Arrays.copyOf((Object[]) this.capture3, 0));
                }
                return a0_2.a;
            case 3:
                Composer composer3 = (Composer) param0;
                ((Number) param1).intValue();
                // Case 3 ignores the int argument and always draws, with no skip check; the
                // default branch does the same.
                oj.a_2.a((Function0) this.capture1, (v2.j) this.capture2, (v0.a_2) this.capture3, composer3, n0.d_2.S(433));
                return a0_2.a;
            case 4:
                float value = ((Number) param0).floatValue();
                ((Number) param1).floatValue();
                t_2 state = (t_2) this.capture1;
                // Only the change since the last stored value is applied; for example, state.d =
                // 10 and value = 14 give a delta of 4.
                float delta = value - state.d;
                c1_2 density = (c1_2) this.capture2;
                a1_2 velocity = (a1_2) this.capture3;
                long offset = density.g(density.c(delta));
                c1_2 target = velocity.a;
                float consumed = density.c(density.f(c1_2.a(target, target.h, offset, 1)));
                // state.d advances by the amount actually consumed, which can differ from delta,
                // so the next call measures its delta from there.
                state.d += consumed;
                return a0_2.a;
            case 5:
                Composer composer4 = (Composer) param0;
                int changed3 = ((Number) param1).intValue();
                if ((changed3 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    z1.u0_2.a((p_2) this.capture1, (UriHandler) this.capture2, (Function2) this.capture3, composer4, 0);
                }
                return a0_2.a;
            default:
                Composer composer5 = (Composer) param0;
                ((Number) param1).intValue();
                z1.u0_2.a((g1_2) this.capture1, (UriHandler) this.capture2, (Function2) this.capture3, composer5, n0.d_2.S(1));
                return a0_2.a;
        }
    }

    /**
     * Second constructor: takes the third capture typed as Function2 and ignores its fourth
     * argument.
     */
    public MultiLambda(Object first, Object second, Function2 function, int unused, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.capture1 = first;
        this.capture2 = second;
        this.capture3 = function;
    }
}
