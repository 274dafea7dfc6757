/*
 * Callback whose run does nothing, for callers that require one.
 */
package app.proxy;

import app.runtime.Callback;

public final class NoOpCallback implements Callback {
	@Override
	public final void run() {
	}
}
