// Stands for AndroidX's ComponentActivity: result launchers, a back dispatcher and a lifecycle coroutine scope.
package b;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import app.activity.BackCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public class r_2 extends Activity {
    /** Result callbacks (kotlin Function1) by request code - 1. */
    private final List<Function1> results = new ArrayList<>();
    private final CopyOnWriteArrayList<BackCallback> backCallbacks = new CopyOnWriteArrayList<>();
    private final CoroutineScope lifecycleScope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    /** registerForActivityResult: f.a requests a permission (Boolean result), f.b_2 starts an activity. */
    public final e.h_2 g(Object callback, Object contract) {
        results.add((Function1) callback);
        // AndroidX's registry picks random request codes; here they are 1, 2, 3 in registration
        // order, and the result handlers map them back by subtracting one.
        int code = results.size();
        boolean permission = contract instanceof f.a;
        return new e.h_2() {
            public void a(Object input) {
                if (permission) {
                    requestPermissions(new String[] {(String) input}, code);
                } else {
                    startActivityForResult((Intent) input, code);
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode >= 1 && requestCode <= results.size()) {
            // AndroidX hands callbacks the contract's parsed result; this stub passes every
            // activity result as a raw Instrumentation.ActivityResult.
            results.get(requestCode - 1).invoke(new Instrumentation.ActivityResult(resultCode, data));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode >= 1 && requestCode <= results.size()) {
            results.get(requestCode - 1).invoke(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    public CoroutineScope getLifecycleScope() {
        return lifecycleScope;
    }

    /** Registers cb with the back dispatcher; cb.remove() unregisters it. */
    public void addBackCallback(BackCallback cb) {
        backCallbacks.add(cb);
        cb.cancellables.add(() -> backCallbacks.remove(cb));
    }

    /** Runs the last enabled back callback, else the default (finish). */
    @Override
    public void onBackPressed() {
        for (int i = backCallbacks.size() - 1; i >= 0; i--) {
            BackCallback cb = backCallbacks.get(i);
            if (cb.enabled) {
                cb.run();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        ViewGroup content = findViewById(android.R.id.content);
        for (int i = 0; content != null && i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof g0.q0_2) {
                ((g0.q0_2) child).disposeComposition();
            }
        }
        CoroutineScopeKt.cancel(lifecycleScope, null);
        super.onDestroy();
    }
}
