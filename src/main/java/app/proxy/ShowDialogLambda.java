/*
 * Single-argument callbacks over a DialogWrapper. Kind 0 shows the dialog for a request and
 * returns a CleanupTask bound to the same wrapper. Any other kind handles a back callback.
 */
package app.proxy;

import app.activity.BackCallback;

import kotlin.Unit;

import app.runtime.DialogRequest;

import app.tasks.CleanupTask;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogLambda extends Lambda implements Function1 {
	public final int kind;
	public final DialogWrapper state;

	public ShowDialogLambda(DialogWrapper dialogHost, int i) {
		super(1);
		this.kind = i;
		this.state = dialogHost;
	}

	@Override
	public final Object invoke(final Object obj) {
		int i = kind;
		DialogWrapper dialogHost = state;
		switch (i) {
			case 0:
				DialogRequest request = (DialogRequest) obj;
				dialogHost.show();
				return new CleanupTask(6, dialogHost);
			default:
				BackCallback callback = (BackCallback) obj;
				// The sheet is dismissed only while the dialog state says it is open, so repeated
				// back presses after closing do nothing.
				if (dialogHost.dialogState.isOpen) {
					dialogHost.sheet.dismiss();
				}
				return Unit.INSTANCE;
		}
	}
}
