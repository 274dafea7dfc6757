/*
 * One Function1 class whose kind picks the action taken on a PopupLayout. Kind 0 copies a host's
 * composition into the popup as its parent composition. Kind 1 stores a new content size and then
 * repositions the popup. Any other kind runs a Function0 on the popup's handler thread.
 */
package app.proxy;

import android.os.Handler;
import android.os.Looper;

import app.layout.ComposeHost;

import app.platform.ActionRunnable;

import kotlin.Unit;

import app.unit.Size;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PopupLambda extends Lambda implements Function1 {
	public final int kind;
	public final PopupLayout state;

	public PopupLambda(PopupLayout popupLayout, int i) {
		super(1);
		this.kind = i;
		this.state = popupLayout;
	}

	@Override
	public final Object invoke(final Object obj) {
		Unit unit = Unit.INSTANCE;
		int i = kind;
		PopupLayout popupLayout = state;
		switch (i) {
			case 0:
				ComposeHost composition = ((ComposeHost) obj).getComposition();
				// checkNotNull throws if the host has no composition yet, so the popup never
				// receives a null parent.
				Intrinsics.checkNotNull(composition);
				popupLayout.setParentComposition(composition);
				return unit;
			case 1:
				long packedValue = ((Size) obj).packedValue;
				popupLayout.setPopupContentSize_fhxjrPA(new Size(packedValue));
				popupLayout.updatePosition();
				return unit;
			default:
				final Function0 function0 = (Function0) obj;
				Handler handler = popupLayout.getHandler();
				// When the caller is already on the handler's looper, the action runs at once;
				// otherwise it is posted. If getHandler returns null, both looper lookups are
				// null. The action then runs directly only when the calling thread also has no
				// looper, and is otherwise not run at all.
				Looper looper = handler != null ? handler.getLooper() : null;
				Looper myLooper = Looper.myLooper();
				if (looper == myLooper) {
					function0.invoke();
				} else {
					Handler handler2 = popupLayout.getHandler();
					if (handler2 != null) {
						handler2.post(new ActionRunnable(function0, 1));
					}
				}
				return unit;
		}
	}
}
