/*
 * Robolectric unit tests for small framework helpers: keyed parcel sections, the rotary scroll
 * event value type, haptic feedback, test tag providers, a default back-dispatcher spec, and the
 * numbered variants of CleanupTask and ToggleTask. Each test builds its own objects and checks one
 * observable effect, so the tests share no state and can run in any order.
 */
package app;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Parcel;
import android.view.View;
import app.haptic.HapticPerformer;
import app.input.InputSession;
import app.motion.MotionController;
import app.parcel.ParcelSectionWriter;
import app.proxy.TestTagProvider;
import app.scroll.RotaryScrollEvent;
import app.state.*;
import app.tasks.*;
import app.ui.FocusView;
import java.util.*;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class FrameworkPartsTest {
    /**
     * Writes a parent section with keys 1, 10, 2 and 3. Inside key 1 it nests a child with keys 1
     * and 2. It then rewinds the same parcel and reads it back with a fresh writer.
     */
    @Test public void parcelSectionsAreFoundAgainByKey() throws Exception {
        Parcel p = Parcel.obtain();
        var w = new ParcelSectionWriter(p);
        w.writeKeyHeader(1);
        var child = w.createChild();
        child.writeKeyHeader(1); p.writeInt(41);
        child.writeKeyHeader(2); p.writeInt(42);
        w.writeKeyHeader(10); p.writeInt(100);
        w.writeKeyHeader(2); p.writeInt(22);
        w.writeKeyHeader(3);
        p.setDataPosition(0);
        var r = new ParcelSectionWriter(p);
        assertTrue(r.seekToKey(1));
        // The child reader starts inside section 1, so seeking key 2 there reads the nested 42,
        // not the outer 22.
        assertTrue(r.createChild().seekToKey(2)); assertEquals(42, p.readInt());
        assertTrue(r.seekToKey(10)); assertEquals(100, p.readInt());
        assertTrue(r.seekToKey(2)); assertEquals(22, p.readInt());
        // Once the reader has passed key 10, a later seek for it returns false instead of
        // rewinding.
        assertFalse(r.seekToKey(10)); // "2" sorts after "10"
        // Past the last section, whose length is never patched: an answer, not an endless walk.
        assertFalse(java.util.concurrent.CompletableFuture.supplyAsync(() -> r.seekToKey(4)).get(10, java.util.concurrent.TimeUnit.SECONDS));
    }

    @Test public void rotaryEventEqualsHashAndText() {
        var e = new RotaryScrollEvent(1f, 0f, 5, 2);
        // Equality accepts -0f where 0f was stored, which Float.equals would reject.
        assertEquals(new RotaryScrollEvent(1f, -0f, 5, 2), e);
        assertNotEquals(new RotaryScrollEvent(1f, 0f, 5, 3), e);
        // The hash folds the fields in declaration order with multiplier 31: ((h(1f)*31 +
        // h(0f))*31 + h(5L))*31 + 2.
        assertEquals(((Float.hashCode(1f) * 31 + Float.hashCode(0f)) * 31 + Long.hashCode(5)) * 31 + 2, e.hashCode());
        assertEquals("RotaryScrollEvent(verticalScrollPixels=1.0,horizontalScrollPixels=0.0,uptimeMillis=5,deviceId=2)", e.toString());
    }

    @Test public void hapticPerformsFeedback9OnItsView() {
        View v = new View(RuntimeEnvironment.getApplication());
        new HapticPerformer(v).performHaptic();
        // Robolectric's shadow records the constant that was last passed to performHapticFeedback
        // on this view.
        assertEquals(9, Shadows.shadowOf(v).lastHapticFeedbackPerformed());
    }

    @Test public void testTagsAreFixedOrFresh() {
        assertEquals("DEFAULT_TEST_TAG", TestTagProvider.DEFAULT.invoke());
        for (TestTagProvider t : Arrays.asList(TestTagProvider.RANDOM_A, TestTagProvider.RANDOM_B)) {
            Object tag = t.invoke();
            // Each RANDOM provider makes a new UUID on every call, so two calls never compare
            // equal.
            assertTrue(tag instanceof UUID && !tag.equals(t.invoke()));
        }
    }

    @Test public void backDispatcherOwnerDefaultsToNone() {
        assertNull(Defaults.DEFAULT_SPEC.getCurrent());
    }

    @Test public void cleanupTasksReleaseTheirTargets() {
        var motion = new MotionController();
        var holder = new Holder("x");
        var pool = new ItemPool();
        pool.pin(); pool.pin();
        var session = new InputSession();
        int[] calls = {0};
        // The first constructor argument picks which release action CleanupTask applies to its
        // target, and each case is checked by its own side effect.
        new CleanupTask(1, motion).run(); assertTrue(motion.released);
        new CleanupTask(2, holder).run(); assertNull(holder.current);
        // The pool was pinned twice, yet a single run still empties it completely.
        new CleanupTask(3, pool).run(); assertEquals(0, pool.items.count());
        new CleanupTask(4, session).run(); assertTrue(session.closed);
        new CleanupTask(5, new app.ui.CallbackHolder(() -> calls[0]++)).run(); assertEquals(1, calls[0]);
    }

    @Test public void toggleTasksFlipValueOrMoveFocus() {
        var got = new ArrayList<>();
        // Variant 1 passes the negation of its stored flag to the callback, so true arrives as
        // false.
        new ToggleTask(1, (Function1) got::add, true).invoke();
        assertEquals(Arrays.asList(false), got);
        Activity a = Robolectric.setupActivity(Activity.class);
        var v = new FocusView(a);
        var box = new android.widget.LinearLayout(a);
        box.addView(new FocusView(a));
        box.addView(v);
        a.setContentView(box);
        // False makes the view take focus and true makes it give focus up.
        new ToggleTask(v, false).invoke();
        assertTrue(v.isFocused());
        new ToggleTask(v, true).invoke();
        assertFalse(v.isFocused());
    }
}
