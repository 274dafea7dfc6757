/*
 * Composable content lambdas taking a composer and changed flags, which read a State holding
 * further composable content. Kinds 0 and 2 invoke that content with flags 0. Kind 1 wraps a
 * kind-0 instance over the same state in a SimpleStack whose modifier applies
 * SettingsLambda.FIRST, which sets IS_POPUP.
 */
package app.proxy;

import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.State;

import app.composables.ComposableLambdas;

import app.semantics.SemanticsModifier;

import app.ui.UiModifier;

import app.util.Utils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class WindowContent extends Lambda implements Function2 {
	public final int kind;
	public final State state;

	public WindowContent(State state, int i) {
		super(2);
		this.kind = i;
		this.state = state;
	}

	public final void Content(Composer composer, int i) {
		Integer num = 0;
		int i2 = kind;
		State state = this.state;
		switch (i2) {
			case 0:
				// The group is skipped only when (i & 11) equals 2 and the composer is skipping;
				// otherwise the content runs. For example, i = 2 can skip, but i = 3 gives 3 and
				// always runs.
				if ((i & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
					((Function2) state.getValue()).invoke(composer, num);
				} else {
					((ComposerImpl) composer).skipToGroupEnd();
				}
				break;
			case 1:
				if ((i & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
					// A new kind-0 WindowContent over the same state becomes the stack's content,
					// so the state value is read inside the child group.
					Utils.SimpleStack(SemanticsModifier.semantics(UiModifier.EMPTY, SettingsLambda.FIRST), ComposableLambdas.composableLambda(composer, -533674951, new WindowContent(state, 0)), composer, 48, 0);
				} else {
					((ComposerImpl) composer).skipToGroupEnd();
				}
				break;
			default:
				if ((i & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
					((Function2) state.getValue()).invoke(composer, num);
				} else {
					((ComposerImpl) composer).skipToGroupEnd();
				}
				break;
		}
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Unit unit = Unit.INSTANCE;
		switch (kind) {
			case 0:
				Content((Composer) obj, ((Number) obj2).intValue());
				return unit;
			case 1:
				Content((Composer) obj, ((Number) obj2).intValue());
				return unit;
			default:
				Content((Composer) obj, ((Number) obj2).intValue());
				return unit;
		}
	}
}
