// Stands for Compose's DialogWrapper under a second name: the one class AlertDialog remembers.
package app.proxy;

public final class DialogHost extends DialogWrapper {
    public DialogHost(android.content.Context context) {
        super(context);
    }
}
