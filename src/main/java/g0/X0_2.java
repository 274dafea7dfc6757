package g0;

import android.app.Activity;
import android.app.Instrumentation;
import com.lanlenix.optiproxy.MainActivity;

/** Result of the VPN consent screen: connects when the user allowed it. */
public final class X0_2 extends i1.h_2 implements h1.c_2 {
    public final MainActivity activity;

    public X0_2(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object n(Object result) {
        if (((Instrumentation.ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            activity.connect();
        }
        return Y0.l_2.a;
    }
}
