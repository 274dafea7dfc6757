/*
 * Two shared measure policies that measure every child with the same constraints j and size the
 * layout from the largest child width and height. The resulting placeables, in list order, go to a
 * placement lambda (PlaceLambda or PlaceCallback). The policies differ in the empty case and in
 * how they scan sizes.
 */
package app.proxy;

import app.layout.MeasurePolicy;
import app.layout.MeasureResult;
import app.layout.MeasureScope;
import app.layout.Measurable;
import app.layout.Placeable;

import app.placement.PlaceLambda;

import app.measure.PlaceCallback;

import app.unit.Constraints;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * MAX_BOUNDS (kind 0) measures every child with the incoming constraints and sizes to the widest
 * and tallest, or with no children to the constraints' minimum. FIT_CHILDREN (kind 1) does the
 * same, but with no children it takes 0 by 0.
 */
public final class StackMeasurePolicy implements MeasurePolicy {
	public static final StackMeasurePolicy FIT_CHILDREN;
	public static final StackMeasurePolicy MAX_BOUNDS;
	public final int kind;

	static {
		MAX_BOUNDS = new StackMeasurePolicy(0);
		FIT_CHILDREN = new StackMeasurePolicy(1);
	}

	public StackMeasurePolicy(int i) {
		this.kind = i;
	}

	@Override
	public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
		Map emptyMap = MapsKt.emptyMap();
		MeasureResult measureResult;
		int i = kind;
		switch (i) {
			case 0: {
				// Children are measured in list order, and that order is kept for placement.
				ArrayList arrayList = new ArrayList(list.size());
				int size = list.size();
				for (int i2 = 0; i2 < size; i2++) {
					arrayList.add(((Measurable) list.get(i2)).measure(j));
				}
				Object widest;
				// With no children, MAX_BOUNDS falls back to the minimum width and height of the
				// constraints (0 by 0 under loose constraints), as Compose's own dialog layout does.
				if (arrayList.isEmpty()) {
					widest = null;
				} else {
					// Keeps the first child with the greatest width, since a later child must be
					// strictly wider to replace it: widths 40, 70, 70 pick the second child.
					widest = arrayList.get(0);
					int i3 = ((Placeable) widest).width;
					int lastIndex = CollectionsKt.getLastIndex(arrayList);
					if (1 <= lastIndex) {
						int i4 = 1;
						while (true) {
							Object next = arrayList.get(i4);
							int i5 = ((Placeable) next).width;
							if (i3 < i5) {
								widest = next;
								i3 = i5;
							}
							if (i4 == lastIndex) {
								break;
							}
							i4++;
						}
					}
				}
				Placeable placeable = (Placeable) widest;
				int i6 = placeable != null ? placeable.width : Constraints.minWidth(j);
				// Height is scanned separately from width, so the two may come from different
				// children: sizes 100x20 and 50x80 give a layout of 100 by 80.
				Object tallest = null;
				if (!arrayList.isEmpty()) {
					tallest = arrayList.get(0);
					int i8 = ((Placeable) tallest).height;
					int lastIndex2 = CollectionsKt.getLastIndex(arrayList);
					if (1 <= lastIndex2) {
						int i7 = 1;
						while (true) {
							Object next2 = arrayList.get(i7);
							int i9 = ((Placeable) next2).height;
							if (i8 < i9) {
								tallest = next2;
								i8 = i9;
							}
							if (i7 == lastIndex2) {
								break;
							}
							i7++;
						}
					}
				}
				Placeable placeable2 = (Placeable) tallest;
				// PlaceLambda kind 3 receives every placeable, not only the widest or tallest.
				measureResult = measureScope.layout(i6, placeable2 != null ? placeable2.height : Constraints.minHeight(j), emptyMap, new PlaceLambda(3, arrayList));
				break;
			}
			default: {
				int size2 = list.size();
				// There are three paths. No children give 0 by 0 with SettingsLambda.FIFTH. One
				// child is measured and placed through PlaceCallback. Two or more go through one
				// combined width and height scan.
				if (size2 != 0) {
					if (size2 != 1) {
						ArrayList arrayList2 = new ArrayList(list.size());
						int size3 = list.size();
						for (int i10 = 0; i10 < size3; i10++) {
							arrayList2.add(((Measurable) list.get(i10)).measure(j));
						}
						int lastIndex3 = CollectionsKt.getLastIndex(arrayList2);
						// i11 first serves as the loop index and is then overwritten with the
						// maximum width. The maxima start at 0, so unlike MAX_BOUNDS no constraint
						// minimum takes part.
						int i11 = 0;
						int i13;
						if (lastIndex3 >= 0) {
							int i12 = 0;
							i13 = 0;
							while (true) {
								Placeable placeable8 = (Placeable) arrayList2.get(i11);
								i12 = Math.max(i12, placeable8.width);
								i13 = Math.max(i13, placeable8.height);
								if (i11 == lastIndex3) {
									break;
								}
								i11++;
							}
							i11 = i12;
						} else {
							i13 = 0;
						}
						measureResult = measureScope.layout(i11, i13, emptyMap, new PlaceLambda(4, arrayList2));
					} else {
						Measurable measurable = (Measurable) list.get(0);
						Placeable placeable9 = measurable.measure(j);
						// The layout matches the single child's size exactly; PlaceCallback kind 7
						// receives that placeable.
						measureResult = measureScope.layout(placeable9.width, placeable9.height, emptyMap, new PlaceCallback(placeable9, 7));
					}
				} else {
					measureResult = measureScope.layout(0, 0, emptyMap, SettingsLambda.FIFTH);
				}
				break;
			}
		}
		return measureResult;
	}
}
