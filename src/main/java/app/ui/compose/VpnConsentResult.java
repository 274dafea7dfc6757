/*
 * Callback for the result of the VPN consent activity: it calls MainActivity.connect only when the
 * user accepted. Any other result code, such as a cancel, returns Unit without doing anything.
 */
package app.ui.compose;

import android.app.Activity;
import android.app.Instrumentation;
import com.lanlenix.optiproxy.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Result of the VPN consent screen: connects when the user allowed it. */
public final class VpnConsentResult extends Lambda implements Function1 {
    public final MainActivity activity;

    public VpnConsentResult(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object result) {
        // The cast assumes the caller always passes an Instrumentation.ActivityResult.
        if (((Instrumentation.ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            activity.connect();
        }
        return Unit.INSTANCE;
    }
}
