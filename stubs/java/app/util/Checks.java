// Stands for the AndroidX helpers the code calls under one readable name: lifecycleScope and the ViewTree owners; and the app's URL decoding of a proxy user and password.
package app.util;

import android.view.View;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import kotlinx.coroutines.CoroutineScope;

public final class Checks {
    /** View tag ids of the ViewTree owners, beside 0x7f050055 (view model store owner) that MainActivity sets. */
    public static final int LIFECYCLE_OWNER_TAG = 0x7f050052;
    public static final int SAVED_STATE_OWNER_TAG = 0x7f050054;

    private Checks() {
    }

    /** Percent-decodes a URL user or password ('+' stays '+'); text with a bad escape is kept as it is. */
    public static String urlDecode(String text) {
        try {
            return URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    public static CoroutineScope lifecycleScope(b.r_2 owner) {
        return owner.getLifecycleScope();
    }

    /** ViewTreeLifecycleOwner.set */
    public static void setTreeOwner(View view, Object owner) {
        view.setTag(LIFECYCLE_OWNER_TAG, owner);
    }

    /** The nearest value of the tag on the view or its parents (the ViewTree owners' get). */
    public static Object findTag(View view, int tag) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Object value = ((View) v).getTag(tag);
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
