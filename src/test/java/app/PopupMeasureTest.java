/*
 * Robolectric tests for a popup window host and its layout helpers: placing the popup against a
 * parent's window bounds, running actions on the main thread, semantics flags, cleanup, a stacking
 * measure policy and a slot-based measure node. setUp attaches an anchor view to a live activity
 * and sets the decor view's tree owner before it builds the PopupLayout, so the owner lookup
 * checked in cleanup finds the activity. Tests that post work drain the main looper with idle()
 * before asserting.
 */
package app;

import static java.util.Arrays.asList;
import static java.util.Collections.*;
import static org.junit.Assert.*;
import static app.proxy.StackMeasurePolicy.*;
import static app.proxy.SettingsLambda.*;
import static app.unit.LayoutDirection.Rtl;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.*;
import app.layout.*;
import app.proxy.*;
import app.semantics.*;
import app.tasks.CleanupTask;
import app.unit.*;
import app.util.Checks;
import java.util.*;
import kotlin.jvm.functions.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PopupMeasureTest {
    Activity activity;
    PopupLayout popup;

    /**
     * Builds a minimal ComposeHost with fixed window bounds and an optional parent, so the
     * placement code sees a chain of coordinates without any real layout.
     */
    static ComposeHost coords(Rect r, ComposeHost parent) {
        return new ComposeHost() {
            public ComposeHost getComposition() { return parent; }
            public Rect boundsInWindow() { return r; }
        };
    }

    /**
     * Test child that is both the measurable and its own placeable. It records the last
     * constraints given to measure so tests can check that they arrive unchanged.
     */
    static class K extends Placeable implements Measurable {
        long got;
        K(int w, int h) { super(w, h); }
        public Placeable measure(long c) { got = c; return this; }
    }

    static final MeasuringScope RTL = new MeasuringScope() {
        public LayoutDirection getLayoutDirection() { return Rtl; }
    };

    static List<Integer> size(MeasureResult r) { return asList(r.getWidth(), r.getHeight()); }

    @Before public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        View anchor = new View(activity);
        activity.setContentView(anchor);
        Checks.setTreeOwner(activity.getWindow().getDecorView(), activity);
        popup = new PopupLayout(anchor);
    }

    /**
     * Drains the main looper after show, so anything show posted has run before the assertions.
     */
    void show() { popup.show(); idle(); }
    static void idle() { Shadows.shadowOf(Looper.getMainLooper()).idle(); }

    @Test public void parserShowsPopupWithTagAndDirection() {
        show();
        // Without the app's RTL support flag, Android keeps views left-to-right, so the Rtl
        // direction could not take effect.
        activity.getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_SUPPORTS_RTL;
        new ProxyInputParser(popup, () -> null, new PopupProperties(true, true, false, true), "menu", Rtl).invoke();
        idle();
        assertTrue(popup.isAttachedToWindow());
        assertEquals("menu", popup.testTag);
        assertEquals(View.LAYOUT_DIRECTION_RTL, popup.getLayoutDirection());
        // A zero FLAG_NOT_FOCUSABLE bit shows that the properties passed in made the window
        // focusable.
        assertEquals(0, popup.params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Test public void popupFollowsParentAndRunsActions() throws Exception {
        show();
        // Variant 0 stores the parent coordinates. The inner host has empty bounds, and the popup
        // is positioned against the outer rectangle from x 10 to 110.
        new PopupLambda(popup, 0).invoke(coords(new Rect(), coords(new Rect(10, 20, 110, 60), null)));
        // Variant 1 sets the content size. While the direction is left-to-right, x is the parent's
        // left edge, 10.
        new PopupLambda(popup, 1).invoke(Size.of(30, 10));
        assertEquals(10, popup.params.x);
        Measurable unused = c -> { throw new AssertionError(); };
        // Measuring with Rtl switches the popup's direction and returns 0 by 0 without measuring
        // the child, which would throw here.
        assertEquals(asList(0, 0), size(new LayoutDirectionMeasurePolicy(popup, Rtl).measure(RTL, asList(unused), 0L)));
        // The popup is now aligned to the parent's right edge: 110 minus width 40 gives x 70.
        new PopupLambda(popup, 1).invoke(Size.of(40, 10));
        assertEquals(70, popup.params.x);
        var ran = new ArrayList<>();
        // Variant 2 runs the action at once on the main thread but posts it when called from
        // another thread. That is why "posted" shows up only after idle().
        new PopupLambda(popup, 2).invoke((Function0) () -> ran.add("inline"));
        var t = new Thread(() -> new PopupLambda(popup, 2).invoke((Function0) () -> ran.add("posted")));
        t.start();
        t.join();
        assertEquals(asList("inline"), ran);
        idle();
        assertEquals(asList("inline", "posted"), ran);
    }

    @Test public void settingsMarkPopupOrDialogAndRepositionOnlyWhenAttached() {
        var p = new SemanticsBuilder();
        var d = new SemanticsBuilder();
        // FIRST marks the builder as a popup and FOURTH marks it as a dialog, and each sets only
        // that one key.
        FIRST.invoke(p);
        FOURTH.invoke(d);
        assertEquals(singleton(PropertyKeys.IS_POPUP), p.values.keySet());
        assertEquals(singleton(PropertyKeys.IS_DIALOG), d.values.keySet());
        popup.parentComposition = coords(new Rect(10, 20, 110, 60), null);
        popup.popupContentSize = Size.of(30, 10);
        // Before show the popup is not attached, so SIXTH leaves x at 0. After show the same call
        // places it at the parent's left edge, 10.
        SIXTH.invoke(popup);
        assertEquals(0, popup.params.x);
        show();
        SIXTH.invoke(popup);
        assertEquals(10, popup.params.x);
    }

    @Test public void cleanupDisposesAndRemovesPopup() {
        show();
        boolean[] disposed = {false};
        // The composition is a lambda here so that its disposal can be observed.
        popup.composition = () -> disposed[0] = true;
        assertSame(activity, Checks.findTag(popup, Checks.LIFECYCLE_OWNER_TAG));
        // Cleanup variant 7 disposes the composition, clears the field, drops the lifecycle owner
        // tag and detaches the popup from the window.
        new CleanupTask(7, popup).run();
        assertTrue(disposed[0]);
        assertNull(popup.composition);
        assertNull(Checks.findTag(popup, Checks.LIFECYCLE_OWNER_TAG));
        assertFalse(popup.isAttachedToWindow());
    }

    @Test public void screenContentRendersStateAsPopup() {
        app.runtime.State st = () -> (Function2) (c, n) -> ((B.s_2) c).leaf("text");
        var comp = new B.s_2((c, n) -> {
            // WindowContent 0 emits the state's content directly. WindowContent 1 wraps it in a
            // box whose semantics mark it as a popup, which gives the children text, box, text.
            new WindowContent(st, 0).invoke(c, 0);
            return new WindowContent(st, 1).invoke(c, 0);
        }, () -> { });
        comp.compose();
        B.UiNode box = comp.root.children.get(1);
        assertEquals(asList("text", "box", "text"), asList(comp.root.children.get(0).kind, box.kind, box.children.get(0).kind));
        assertTrue(((SemanticsModifier) box.modifier).config().values.containsKey(PropertyKeys.IS_POPUP));
    }

    @Test public void stackSizesToWidestAndTallest() {
        long c = Constraints.of(10, 100, 20, 200);
        var kids = asList(new K(20, 30), new K(40, 10), new K(40, 5));
        // Both policies pass these constraints to every child unchanged, as each k.got shows. The
        // size comes from the widest child, 40, and the tallest, 30, which are different children.
        var r = MAX_BOUNDS.measure(RTL, kids, c);
        assertEquals(asList(40, 30), size(r));
        r.placeChildren();
        for (K k : kids) { assertEquals(c, k.got); assertTrue(k.placed); }
        assertEquals(asList(40, 30), size(FIT_CHILDREN.measure(RTL, kids, c)));
        // With no children, MAX_BOUNDS takes 10 by 20 from the constraints, while FIT_CHILDREN
        // gives 0 by 0.
        assertEquals(asList(10, 20), size(MAX_BOUNDS.measure(RTL, emptyList(), c)));
        assertEquals(asList(0, 0), size(FIT_CHILDREN.measure(RTL, emptyList(), c)));
        var one = new K(7, 8);
        r = FIT_CHILDREN.measure(RTL, singletonList(one), c);
        r.placeChildren();
        assertEquals(asList(7, 8), size(r));
        assertTrue(one.placed);
    }

    @Test public void slotNodePicksScopeAndCountsSlotsFromZero() {
        var node = new LayoutNode(LayoutDirection.Ltr, 0);
        var st = new SlotLayoutState(node);
        var scopes = new ArrayList<>();
        // The measure lambda reads the packed constraint value as the number of slots to
        // subcompose, and records which scope it was handed.
        var policy = new MeasurePolicyNode(st, (scope, c) -> {
            scopes.add(scope);
            // Slot ids are s0, s1 and so on, so counting starts at zero on every pass.
            for (int i = 0; i < ((PackedConstraints) c).value; i++) ((SlotLayoutState.Scope) scope).subcompose("s" + i, null);
            return ((MeasureScope) scope).layout(3, 4, emptyMap(), THIRD);
        }, "no intrinsics");
        policy.measure(RTL, emptyList(), 2L).placeChildren();
        assertSame(st.scope, scopes.get(0));
        assertEquals(Rtl, st.scope.layoutDirection);
        // A pass with 1 after a pass with 2 leaves only s0, so slots beyond the current pass's
        // count are dropped.
        policy.measure(RTL, emptyList(), 1L).placeChildren();
        assertEquals(asList("s0"), st.slotIds);
        // Once the node is its own lookahead root, later passes hand the lambda the lookahead
        // scope.
        node.lookaheadRoot = node;
        policy.measure(RTL, emptyList(), 2L).placeChildren();
        policy.measure(RTL, emptyList(), 1L).placeChildren();
        assertSame(st.lookaheadScope, scopes.get(3));
        // After passes of 2 and then 1 slot, the lookahead index is 1, the slot count of the last
        // pass.
        assertEquals(1, st.currentLookaheadIndex);
        // When the measuring scope is the lookahead scope itself, the lambda gets the normal scope
        // again.
        policy.measure(st.lookaheadScope, emptyList(), 0L);
        assertSame(st.scope, scopes.get(4));
    }
}
