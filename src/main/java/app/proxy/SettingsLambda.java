/*
 * Six shared single-argument callbacks, created once as static instances and chosen by kind. Kinds
 * 0 and 3 mark a semantics scope: kind 0 sets IS_POPUP and kind 3 sets IS_DIALOG, because the
 * inner switch tests the same kind. Kinds 1, 2 and 4 only cast their argument and return Unit.
 * Kind 5 repositions a popup layout, but only while it is attached to a window.
 */
package app.proxy;

import app.layout.LayoutNode;

import app.semantics.PropertyKeys;
import app.semantics.PropertyKey;
import app.semantics.SemanticsBuilder;
import app.semantics.SemanticsScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingsLambda extends Lambda implements Function1 {
	public static final SettingsLambda FIRST;
	public static final SettingsLambda FIFTH;
	public static final SettingsLambda FOURTH;
	public static final SettingsLambda SECOND;
	public static final SettingsLambda SIXTH;
	public static final SettingsLambda THIRD;
	public final int kind;

	static {
		FIRST = new SettingsLambda(0);
		SECOND = new SettingsLambda(1);
		THIRD = new SettingsLambda(2);
		FOURTH = new SettingsLambda(3);
		FIFTH = new SettingsLambda(4);
		SIXTH = new SettingsLambda(5);
	}

	public SettingsLambda(int i) {
		super(1);
		this.kind = i;
	}

	@Override
	public final Object invoke(final Object obj) {
		Unit unit = Unit.INSTANCE;
		int i = kind;
		switch (i) {
			case 0:
				SemanticsScope semanticsScope = (SemanticsScope) obj;
				// i is 0 on this path, so only the IS_POPUP branch can run; the IS_DIALOG branch
				// is reached from kind 3.
				switch (i) {
					case 0: {
						PropertyKey key = PropertyKeys.IS_POPUP;
						((SemanticsBuilder) semanticsScope).set(key, unit);
						break;
					}
					default: {
						PropertyKey key = PropertyKeys.IS_DIALOG;
						((SemanticsBuilder) semanticsScope).set(key, unit);
						break;
					}
				}
				return unit;
			// Kind 1 unboxes its Number argument and discards the value; an argument that is not a
			// Number throws ClassCastException.
			case 1:
				((Number) obj).longValue();
				return unit;
			case 2:
				LayoutNode layoutNode = (LayoutNode) obj;
				return unit;
			case 3:
				SemanticsScope semanticsScope2 = (SemanticsScope) obj;
				// i is 3 here, so the default branch runs and sets IS_DIALOG.
				switch (i) {
					case 0: {
						PropertyKey key = PropertyKeys.IS_POPUP;
						((SemanticsBuilder) semanticsScope2).set(key, unit);
						break;
					}
					default: {
						PropertyKey key = PropertyKeys.IS_DIALOG;
						((SemanticsBuilder) semanticsScope2).set(key, unit);
						break;
					}
				}
				return unit;
			case 4:
				LayoutNode layoutNode2 = (LayoutNode) obj;
				return unit;
			default:
				PopupLayout popupLayout = (PopupLayout) obj;
				// updatePosition runs only while the popup is attached, so calls before attach or
				// after detach do nothing.
				if (popupLayout.isAttachedToWindow()) {
					popupLayout.updatePosition();
				}
				return unit;
		}
	}
}
