// Stands for Compose's ComposerImpl: groups keyed by their path, remembered slots, restart scopes and emitted nodes.
package B;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class s_2 extends runtime.UiComposerImpl implements runtime.UiComposer, app.ui.Disposable {
    private static final List<s_2> live = new ArrayList<>();
    private static final Runnable PASS = s_2::recomposeAll;
    private static Handler handler;

    public final d_2 a = new d_2() {
    };
    /** Inserting: always false, so the code reads its slots before it writes them. */
    public boolean O;
    /** Compound key hash of the current group. */
    public int P;
    /** The node tree of the last pass. */
    public final UiNode root = new UiNode("root");
    /** The Context (the activity) of the view that shows this composition; set by that view. */
    public android.content.Context context;

    private final Function2 content;
    private final Runnable render;
    private final Map<String, List<Object>> slots = new HashMap<>();
    private final ArrayDeque<Frame> frames = new ArrayDeque<>();
    private final List<Function0> sideEffects = new ArrayList<>();
    private Set<String> visited;
    private boolean pendingRead;
    // The outermost restart scope of the last pass, and where it stood.
    private A0_2 outerScope;
    private Frame outerParent;
    private String outerId;
    private int outerStart;
    private int outerEnd;
    private int restartDepth;

    private static final class Frame {
        final String id;
        final UiNode node;
        final boolean isNode;
        final List<Object> old;
        final List<Object> cur = new ArrayList<>();
        final Map<Object, Integer> counts = new HashMap<>();
        int cursor;
        int insertAt = -1;
        A0_2 scope;
        boolean restart;
        String forcedChildId;

        Frame(String id, UiNode node, boolean isNode, List<Object> old) {
            this.id = id;
            this.node = node;
            this.isNode = isNode;
            this.old = old;
        }
    }

    private static final class Effect {
        final Object key;
        Object result;

        Effect(Object key) {
            this.key = key;
        }
    }

    /** content is the root lambda (composer, changed); render runs after every pass. */
    public s_2(Function2 content, Runnable render) {
        this.content = content;
        this.render = render;
        synchronized (live) {
            live.add(this);
        }
    }

    /** Schedules one pass of every live composition on the main looper; a pass already waiting serves. */
    public static synchronized void invalidate() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.removeCallbacks(PASS);
        handler.post(PASS);
    }

    private static void recomposeAll() {
        List<s_2> all;
        synchronized (live) {
            all = new ArrayList<>(live);
        }
        for (s_2 composer : all) {
            // A composition disposed by an earlier one in this round (a dialog's) is left alone.
            if (live.contains(composer)) {
                composer.recompose();
            }
        }
    }

    /** A full pass from the root lambda. */
    public void compose() {
        outerScope = null;
        root.children.clear();
        Frame top = new Frame("", root, true, null);
        runPass(top, "", () -> content.invoke(this, 0));
    }

    /** Re-runs the outermost restart scope of the last pass in place, or the root when there is none. */
    public void recompose() {
        // Compose re-runs only the scopes that read the changed state. Here every invalidation
        // re-runs this outermost scope whole, after first removing the nodes it emitted last time.
        A0_2 scope = outerScope;
        if (scope == null || scope.d == null) {
            compose();
            return;
        }
        Frame parent = outerParent;
        parent.node.children.subList(outerStart, outerEnd).clear();
        Frame top = new Frame(parent.id, parent.node, parent.isNode, null);
        top.insertAt = outerStart;
        top.forcedChildId = outerId;
        runPass(top, outerId, () -> scope.d.invoke(this, 1));
    }

    private void runPass(Frame top, String prefix, Runnable body) {
        frames.clear();
        frames.push(top);
        visited = new HashSet<>();
        restartDepth = 0;
        body.run();
        frames.clear();
        forget(prefix, visited);
        List<Function0> effects = new ArrayList<>(sideEffects);
        sideEffects.clear();
        for (Function0 effect : effects) {
            effect.invoke();
        }
        if (render != null) {
            render.run();
        }
    }

    private void forget(String prefix, Set<String> keep) {
        Iterator<Map.Entry<String, List<Object>>> it = slots.entrySet().iterator();
        List<List<Object>> gone = new ArrayList<>();
        while (it.hasNext()) {
            Map.Entry<String, List<Object>> e = it.next();
            String k = e.getKey();
            if ((prefix.isEmpty() || k.equals(prefix) || k.startsWith(prefix + "/")) && (keep == null || !keep.contains(e.getKey()))) {
                gone.add(e.getValue());
                it.remove();
            }
        }
        for (List<Object> list : gone) {
            for (Object slot : list) {
                disposeSlot(slot);
            }
        }
    }

    private static void disposeSlot(Object slot) {
        if (slot instanceof Effect) {
            Object result = ((Effect) slot).result;
            if (result instanceof app.runtime.DisposableResult) {
                ((app.runtime.DisposableResult) result).run();
            }
        }
    }

    /** Ends the composition: every remembered effect is disposed. */
    public void dispose() {
        synchronized (live) {
            live.remove(this);
        }
        forget("", null);
    }

    private Frame open(Object key, boolean isNode) {
        Frame parent = frames.peek();
        String id;
        if (parent.forcedChildId != null) {
            id = parent.forcedChildId;
            parent.forcedChildId = null;
        } else {
            int n = parent.counts.merge(key, 1, Integer::sum);
            // Groups are matched by a path made of the parent id, the key and an occurrence count,
            // not by their position in a slot table as in Compose. For example, the second group
            // keyed 5 under "/7#1" is "/7#1/5#2".
            id = parent.id + "/" + key + "#" + n;
        }
        UiNode node = parent.node;
        if (isNode) {
            node = new UiNode("box");
            if (parent.insertAt >= 0) {
                parent.node.children.add(parent.insertAt++, node);
            } else {
                parent.node.children.add(node);
            }
        }
        Frame frame = new Frame(id, node, isNode, slots.get(id));
        if (!isNode) {
            frame.insertAt = parent.insertAt;
        }
        visited.add(id);
        frames.push(frame);
        P = id.hashCode();
        pendingRead = false;
        return frame;
    }

    private Frame close() {
        Frame frame = frames.pop();
        slots.put(frame.id, frame.cur);
        Frame parent = frames.peek();
        if (!frame.isNode && parent != null && parent.insertAt >= 0) {
            parent.insertAt = frame.insertAt;
        }
        if (parent != null) {
            P = parent.id.hashCode();
        }
        pendingRead = false;
        return frame;
    }

    /** startRestartGroup */
    public void V(int key) {
        Frame parent = frames.peek();
        int start = parent.insertAt >= 0 ? parent.insertAt : parent.node.children.size();
        Frame frame = open(key, false);
        Object scope = K();
        if (!(scope instanceof A0_2)) {
            scope = new A0_2();
            g0(scope);
        }
        frame.scope = (A0_2) scope;
        frame.restart = true;
        if (restartDepth++ == 0) {
            outerScope = frame.scope;
            outerParent = parent;
            outerId = frame.id;
            outerStart = start;
        }
    }

    /** endRestartGroup */
    public A0_2 v() {
        // The scope is returned even when no state was read in it. Compose's endRestartGroup
        // returns null for an unused scope, so here every caller ends up setting its restart
        // lambda.
        Frame frame = close();
        if (--restartDepth == 0) {
            Frame parent = frames.peek();
            outerEnd = parent.insertAt >= 0 ? parent.insertAt : parent.node.children.size();
        }
        return frame.scope;
    }

    /** startReplaceableGroup */
    public void U(int key) {
        open(key, false);
    }

    /** Ends a group, or a node when isNode. */
    public void t(boolean isNode) {
        close();
    }

    /** startReusableNode: emits a node under the current one. */
    public void X() {
        open("node", true);
    }

    /** createNode: the node was emitted by X(). */
    public void o(Object factory) {
    }

    /** useNode: the node was emitted by X(). */
    public void j0() {
    }

    /** The node being composed. */
    public UiNode node() {
        return frames.peek().node;
    }

    /** Emits a leaf widget node under the current node. */
    public UiNode leaf(String kind) {
        Frame parent = frames.peek();
        UiNode node = new UiNode(kind);
        if (parent.insertAt >= 0) {
            parent.node.children.add(parent.insertAt++, node);
        } else {
            parent.node.children.add(node);
        }
        return node;
    }

    /** Opens a node of the given kind, composes children through body, and closes it. */
    public UiNode node(Object key, String kind, Runnable body) {
        open(key, false);
        Frame frame = open("node", true);
        frame.node.kind = kind;
        body.run();
        close();
        close();
        return frame.node;
    }

    /** rememberedValue: the next slot of this group from the last pass, or the empty marker. */
    public Object K() {
        Frame frame = frames.peek();
        Object value = frame.old != null && frame.cursor < frame.old.size() ? frame.old.get(frame.cursor) : l_2.h;
        frame.cursor++;
        frame.cur.add(value);
        pendingRead = true;
        return value;
    }

    /** updateRememberedValue: replaces the slot just read, or adds one. */
    public void g0(Object value) {
        Frame frame = frames.peek();
        if (pendingRead && !frame.cur.isEmpty()) {
            Object old = frame.cur.set(frame.cur.size() - 1, value);
            if (old != value) {
                disposeSlot(old);
            }
        } else {
            frame.cur.add(value);
            frame.cursor++;
        }
        pendingRead = false;
    }

    private boolean changed(Object value) {
        if (Objects.equals(K(), value)) {
            return false;
        }
        g0(value);
        return true;
    }

    public boolean e(int value) {
        return changed(value);
    }

    public boolean h(boolean value) {
        return changed(value);
    }

    public boolean g(Object value) {
        return changed(value);
    }

    public boolean i(Object value) {
        Object old = K();
        if (old == value) {
            return false;
        }
        g0(value);
        return true;
    }

    /** The composition locals: none are provided. */
    public v0_2 p() {
        return v0_2.a;
    }

    /** Skipping is never on: every group runs. */
    public boolean B() {
        return false;
    }

    public void P() {
    }

    /** Applies an updater block to the current node. */
    public void apply(Object value, Object block) {
        ((Function2) block).invoke(node(), value);
    }

    /** DisposableEffect: runs effect when key changes; the last result's run() is called when it leaves. */
    public void disposableEffect(Object key, Function1 effect) {
        Object slot = K();
        if (slot instanceof Effect && Objects.equals(((Effect) slot).key, key)) {
            return;
        }
        Effect fresh = new Effect(key);
        g0(fresh);
        // The effect runs at once during composition, while Compose runs it only after the
        // composition is applied. A replaced effect's result has already been disposed by the g0
        // call above.
        fresh.result = effect.invoke(EffectScope.INSTANCE);
    }

    /** SideEffect: runs after the pass. */
    public void sideEffect(Function0 effect) {
        sideEffects.add(effect);
    }

    /** The scope a disposable effect runs in. */
    public static final class EffectScope implements app.runtime.DialogRequest {
        public static final EffectScope INSTANCE = new EffectScope();
    }
}
