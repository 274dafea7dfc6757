/*
 * Draws one entry of the app list for the index it is called with. It looks up the AppRow in items
 * and emits a horizontal layout whose modifier carries an AppToggle for that row. Inside that
 * layout come a selection control and a column with the label above the package name. The
 * control's checked value is whether selectedPackages contains the row's pkg, and AppToggle
 * receives that same j0_2, so both read one shared state. Layout nodes are opened, and their
 * groups closed, in strict nesting order.
 */
package app.ui.compose;

import B.N0_2;
import B.j0_2;
import B.v0_2;

import com.lanlenix.optiproxy.MainActivity;

import app.layout.H_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import z.A0_2;
import z.D_2;
import z.I_2;

public final class AppRowItem extends Lambda implements Function4 {
    public final List items;
    public final MainActivity activity;
    public final j0_2 selectedPackages;

    public AppRowItem(ArrayList arrayList, MainActivity mainActivity, j0_2 selected) {
        super(4);
        this.items = arrayList;
        this.activity = mainActivity;
        this.selectedPackages = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int dirty;
        r.b_2 itemScope = (r.b_2) obj;
        int index = ((Number) obj2).intValue();
        B.m_2 composer = (B.m_2) obj3;
        int flags = ((Number) obj4).intValue();
        // Bits 2 and 4 of flags report whether itemScope changed; when the caller left bits 2, 4
        // and 8 clear, the composer is asked and 4 (changed) or 2 (unchanged) is set.
        if ((flags & 14) == 0) {
            flags |= !((B.s_2) composer).g(itemScope) ? 2 : 4;
        }
        int i = flags;
        // The index change is recorded the same way one field higher: 32 if changed, 16 if not.
        if ((i & 112) == 0) {
            dirty = i | (((B.s_2) composer).e(index) ? 32 : 16);
        } else {
            dirty = i;
        }
        // Skipping needs the exact pattern 146 under mask 731: scope unchanged (2), index
        // unchanged (16) and bit 128 from the caller. Example: flags 128 with both unchanged gives
        // 128|2|16 = 146, so the body is skipped when B() allows. Flags 0 gives 18, and the row is
        // always drawn.
        if ((dirty & 731) == 146) {
            B.s_2 skipComposer = (B.s_2) composer;
            if (skipComposer.B()) {
                skipComposer.P();
                return Unit.INSTANCE;
            }
        }
        // index must lie within items, or get throws IndexOutOfBoundsException.
        AppRow appRow = (AppRow) this.items.get(index);
        B.s_2 rowComposer = (B.s_2) composer;
        rowComposer.U(-2111337190);
        N.l_2 modifier = N.l_2.b;
        N.o_2 rowModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.f(androidx.compose.foundation.layout.b_2.a_2, new AppToggle(appRow, this.activity, this.selectedPackages, 4)), 6);
        N.f_2 verticalAlignment = N.a.k;
        rowComposer.U(693286680);
        H_2 rowPolicy = q.H_2.a(q.f_2.a, verticalAlignment, rowComposer);
        rowComposer.U(-1323940314);
        int rowHash = rowComposer.P;
        v0_2 rowLocals = rowComposer.p();
        f0.j_2.e.getClass();
        f0.h_2 constructor = f0.i_2.b;
        J.c_2 rowContent = androidx.compose.ui.layout.a.h(rowModifier);
        // The applier check is done once and reused for the inner column; without a B.d_2 applier,
        // I_2.A() is called and the method throws.
        boolean hasApplier = rowComposer.a instanceof B.d_2;
        if (!hasApplier) {
            I_2.A();
            throw null;
        }
        rowComposer.X();
        if (rowComposer.O) {
            rowComposer.o(constructor);
        } else {
            rowComposer.j0();
        }
        // The measure policy, the locals and then the hash setter are applied in this order for
        // the row; the column below repeats the same sequence with its own values.
        f0.g_2 setPolicy = f0.i_2.e;
        I_2.N(rowComposer, rowPolicy, setPolicy);
        f0.g_2 setLocals = f0.i_2.d;
        I_2.N(rowComposer, rowLocals, setLocals);
        f0.g_2 setHash = f0.i_2.f;
        // The hash is written only when O is set or the stored value differs from rowHash, so an
        // unchanged hash costs no update.
        if (rowComposer.O || !Intrinsics.areEqual(rowComposer.K(), Integer.valueOf(rowHash))) {
            B.n_2.l(rowHash, rowComposer, rowHash, setHash);
        }
        B.n_2.m(0, rowContent, new N0_2(rowComposer), rowComposer, 2058660585);
        // Membership is read from the current set on every run, so the checked value follows
        // whatever selectedPackages holds at that moment.
        D_2.a(((Set) this.selectedPackages.getValue()).contains(appRow.pkg), null, null, false, null, null, rowComposer, 48, 60);
        N.o_2 columnModifier = androidx.compose.foundation.layout.a.k(modifier, 8, 0.0f, 0.0f, 14);
        rowComposer.U(-483455358);
        H_2 columnPolicy = q.o_2.a(rowComposer);
        rowComposer.U(-1323940314);
        int columnHash = rowComposer.P;
        v0_2 columnLocals = rowComposer.p();
        J.c_2 columnContent = androidx.compose.ui.layout.a.h(columnModifier);
        if (!hasApplier) {
            I_2.A();
            throw null;
        }
        rowComposer.X();
        if (rowComposer.O) {
            rowComposer.o(constructor);
        } else {
            rowComposer.j0();
        }
        I_2.N(rowComposer, columnPolicy, setPolicy);
        I_2.N(rowComposer, columnLocals, setLocals);
        if (rowComposer.O || !Intrinsics.areEqual(rowComposer.K(), Integer.valueOf(columnHash))) {
            B.n_2.l(columnHash, rowComposer, columnHash, setHash);
        }
        B.n_2.m(0, columnContent, new N0_2(rowComposer), rowComposer, 2058660585);
        // The label is drawn first; the package line below it uses AppColors.muted and a size
        // built from 11.
        A0_2.b(appRow.label, null, T.q_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, rowComposer, 384, 0, 131066);
        A0_2.b(appRow.pkg, null, AppColors.muted, b1.h_2.d0(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, rowComposer, 3456, 0, 131058);
        // These t calls close the column's groups and then the row's, innermost first; any opening
        // call added above needs a matching close here, in the same position.
        rowComposer.t(false);
        rowComposer.t(true);
        rowComposer.t(false);
        rowComposer.t(false);
        rowComposer.t(false);
        rowComposer.t(true);
        rowComposer.t(false);
        rowComposer.t(false);
        rowComposer.t(false);
        return Unit.INSTANCE;
    }
}
