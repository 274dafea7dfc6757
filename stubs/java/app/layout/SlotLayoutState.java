// Stands for Compose's SubcomposeLayout state: the measure scopes and the slots a measure pass subcomposes.
package app.layout;

import app.unit.LayoutDirection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SlotLayoutState {
    public final LayoutNode layoutNode;
    public final Scope scope = new Scope(false);
    public final Scope lookaheadScope = new Scope(true);
    public int currentIndex;
    public int currentLookaheadIndex;
    /** Slot ids in the order the main pass subcomposed them. */
    public final List<Object> slotIds = new ArrayList<>();
    /** Each slot's content. */
    public final Map<Object, Object> contents = new HashMap<>();
    /** The measurables each slot gives, as the host composed them. */
    public final Map<Object, List> measurables = new HashMap<>();

    public SlotLayoutState(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    /** Disposes the slots from index on (those the last pass did not use). */
    public void disposeFrom(int index) {
        // Compose may keep disposed slots in a reuse pool; this stub drops them outright.
        while (slotIds.size() > index) {
            Object id = slotIds.remove(slotIds.size() - 1);
            contents.remove(id);
            measurables.remove(id);
        }
    }

    /** The scope a subcompose measure policy runs in; each subcompose call takes the next slot. */
    public final class Scope implements MeasuringScope {
        public LayoutDirection layoutDirection = LayoutDirection.Ltr;
        public float density = 1f;
        public float fontScale = 1f;
        public final boolean lookahead;

        Scope(boolean lookahead) {
            this.lookahead = lookahead;
        }

        public LayoutDirection getLayoutDirection() {
            return layoutDirection;
        }

        public float getDensity() {
            return density;
        }

        public float getFontScale() {
            return fontScale;
        }

        public boolean isLookingAhead() {
            return lookahead;
        }

        public List subcompose(Object slotId, Object content) {
            if (lookahead) {
                currentLookaheadIndex++;
            } else {
                int index = currentIndex++;
                if (index < slotIds.size()) {
                    slotIds.set(index, slotId);
                } else {
                    slotIds.add(slotId);
                }
                contents.put(slotId, content);
            }
            // Unlike Compose, nothing is composed here: the result is the list preset in
            // measurables for this id, or an empty list when there is none.
            List list = measurables.get(slotId);
            return list != null ? list : Collections.emptyList();
        }
    }
}
