/*
 * Restart lambda shared by two composables: kind picks the one to call again, and a and b carry
 * its two arguments untyped. The casts make the pairing a rule: kind 7 needs a String and a
 * Function3, and any other kind needs a ProxyConfig or null and a Function0. Any other pairing
 * makes invoke throw ClassCastException.
 */
package app.ui.compose;

import app.proxy2.ProxyConfig;
import com.lanlenix.optiproxy.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/** Restart lambdas: kind 7 composes section(title, content) again, kind 8 proxyDialog(current, onDismiss). */
public final class SectionOrDialogRestart extends Lambda implements Function2 {
    public final MainActivity activity;
    public final Object a;
    public final Object b;
    public final int changed;
    public final int kind;

    public SectionOrDialogRestart(MainActivity activity, Object a, Object b, int changed, int kind) {
        super(2);
        this.activity = activity;
        this.a = a;
        this.b = b;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Computed once for both branches: changed with bit 0 set, passed through
        // runtime.ChangedFlags.update.
        int updated = runtime.ChangedFlags.update(changed | 1);
        if (kind == 7) {
            activity.section((String) a, (Function3) b, (B.m_2) composer, updated);
        } else {
            activity.proxyDialog((ProxyConfig) a, (Function0) b, (B.m_2) composer, updated);
        }
        return Unit.INSTANCE;
    }
}
