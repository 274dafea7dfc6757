// Stands for AndroidX activity's OnBackPressedCallback: run() handles back while enabled; remove() unregisters it.
package app.activity;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.functions.Function0;

public abstract class BackCallback {
    /**
     * This is a plain field, so setting it calls no enabledChangedCallback, unlike the isEnabled
     * setter of OnBackPressedCallback.
     */
    public boolean enabled;
    public Function0 enabledChangedCallback;
    public final CopyOnWriteArrayList<Cancellable> cancellables = new CopyOnWriteArrayList<>();

    public BackCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void run();

    public void remove() {
        for (Cancellable cancellable : cancellables) {
            cancellable.cancel();
        }
    }
}
