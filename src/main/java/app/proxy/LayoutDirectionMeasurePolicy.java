/*
 * Measure policy that, on every measure pass, copies its stored layout direction into the popup
 * layout and then reports a layout with SettingsLambda.THIRD as its placement block.
 */
package app.proxy;

import app.layout.MeasurePolicy;
import app.layout.MeasureResult;
import app.layout.MeasureScope;

import app.unit.LayoutDirection;

import java.util.List;

import kotlin.collections.MapsKt;

public final class LayoutDirectionMeasurePolicy implements MeasurePolicy {
	public final PopupLayout state;
	public final LayoutDirection layoutDirection;

	public LayoutDirectionMeasurePolicy(PopupLayout popupLayout, LayoutDirection layoutDirection) {
		this.state = popupLayout;
		this.layoutDirection = layoutDirection;
	}

	@Override
	public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
		PopupLayout popupLayout = state;
		popupLayout.setParentLayoutDirection(layoutDirection);
		// Children and constraints are ignored, so the result is always 0 by 0 with no alignment
		// lines.
		return measureScope.layout(0, 0, MapsKt.emptyMap(), SettingsLambda.THIRD);
	}
}
