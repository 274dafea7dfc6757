// Stands for Compose's DialogLayout: the view that shows a dialog's own composition.
package app.proxy;

import android.content.Context;
import android.widget.FrameLayout;

public class DialogLayout extends FrameLayout {
    public app.ui.Disposable composition;

    public DialogLayout(Context context) {
        super(context);
    }
}
