// Stands for Compose's DialogWrapper: an android.app.Dialog whose DialogLayout shows the dialog's composition.
package app.proxy;

import android.app.Dialog;
import android.content.Context;
import app.activity.BackCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogWrapper {
    public final Dialog dialog;
    public final DialogLayout dialogLayout;
    /** The dialog properties: isOpen is dismissOnBackPress. */
    public final Properties dialogState = new Properties();
    /** The dismiss request: dismiss() runs the latest onDismissRequest. */
    public final Request sheet = new Request();
    private B.s_2 composition;
    private Function2 content;

    public DialogWrapper(Context context) {
        BackCallback back = new BackCallback(true) {
            public void run() {
                new ShowDialogLambda(DialogWrapper.this, 1).invoke(this);
            }
        };
        // Compose's DialogWrapper is itself a ComponentDialog with no title and a transparent
        // window background; this plain Dialog sets neither.
        dialog = new Dialog(context) {
            @Override
            public void onBackPressed() {
                if (back.enabled) {
                    back.run();
                }
            }
        };
        dialog.setCancelable(false);
        dialogLayout = new DialogLayout(context);
        dialog.setContentView(dialogLayout);
        // The root renders the content held here through the app's WindowContent kind 2.
        composition = new B.s_2(new WindowContent(() -> this.content, 2), () -> g0.q0_2.show(this.composition.root, dialogLayout));
        composition.context = context;
        dialogLayout.composition = composition;
    }

    /** Takes the latest content and dismiss request; compose() then shows them. */
    public void update(Function2 content, Function0 onDismissRequest) {
        // Compose's updateParameters also applies the dialog properties and layout direction; this
        // stub keeps only these two values.
        this.content = content;
        sheet.onDismissRequest = onDismissRequest;
    }

    public void compose() {
        if (dialogLayout.composition != null) {
            composition.compose();
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static final class Properties {
        public boolean isOpen = true;
    }

    public static final class Request {
        public Function0 onDismissRequest;

        public void dismiss() {
            onDismissRequest.invoke();
        }
    }
}
