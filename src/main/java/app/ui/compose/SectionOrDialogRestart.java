package app.ui.compose;

import app.proxy2.ProxyConfig;
import com.lanlenix.optiproxy.MainActivity;
import kotlin.Unit;

/** Restart lambdas: kind 7 composes section(title, content) again, kind 8 proxyDialog(current, onDismiss). */
public final class SectionOrDialogRestart extends i1.h_2 implements h1.e_2 {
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
    public Object j(Object composer, Object flags) {
        int updated = runtime.ChangedFlags.update(changed | 1);
        if (kind == 7) {
            activity.section((String) a, (h1.f_2) b, (B.m_2) composer, updated);
        } else {
            activity.proxyDialog((ProxyConfig) a, (h1.a) b, (B.m_2) composer, updated);
        }
        return Unit.INSTANCE;
    }
}
