package ui;

import B.j0_2;
import com.lanlenix.optiproxy.MainActivity;

/** The proxy dialog's confirm button under the name MainActivity uses. */
public final class ProxyDialogConfirm extends app.ui.compose.ProxyScreenBody {
    public ProxyDialogConfirm(j0_2 busy, j0_2 input, j0_2 dialogError, MainActivity activity, h1.a onDismiss) {
        super(busy, input, dialogError, activity, onDismiss);
    }
}
