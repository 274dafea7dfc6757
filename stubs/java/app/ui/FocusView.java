// Stands for a view whose focus is toggled (cleared or requested) by the code.
package app.ui;

import android.content.Context;
import android.view.View;

public class FocusView extends View {
    public FocusView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }
}
