package app.ui.compose;

import android.app.Activity;
import android.app.Instrumentation;
import com.lanlenix.optiproxy.MainActivity;
import kotlin.Unit;

/** Result of the VPN consent screen: connects when the user allowed it. */
public final class VpnConsentResult extends i1.h_2 implements h1.c_2 {
    public final MainActivity activity;

    public VpnConsentResult(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object n(Object result) {
        if (((Instrumentation.ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            activity.connect();
        }
        return Unit.INSTANCE;
    }
}
