// Stands for Compose's ComposeView: a FrameLayout that runs a composition and renders its node tree as Android views.
package g0;

import B.UiNode;
import B.s_2;
import N.ModifierElement;
import T.Shape;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class q0_2 extends FrameLayout {
    private s_2 composition;

    public q0_2(Context context) {
        super(context);
    }

    /**
     * The argument is ignored here; ComposeView makes it the parent of the composition it creates.
     */
    public void setParentCompositionContext(Object parent) {
    }

    /** Starts a composition of content that re-renders this view after every pass. */
    public void setContent(Function2 content) {
        disposeComposition();
        composition = new s_2(content, () -> show(composition.root, this));
        composition.context = getContext();
        // Composes at once, even while the view is detached; ComposeView waits until the view is
        // attached to a window.
        composition.compose();
    }

    public void disposeComposition() {
        if (composition != null) {
            composition.dispose();
            composition = null;
        }
    }

    /** Compose's fill modifiers take all the room offered, so the content gets it exactly. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(exactly(widthSpec), exactly(heightSpec));
    }

    private static int exactly(int spec) {
        return MeasureSpec.getMode(spec) == MeasureSpec.AT_MOST ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(spec), MeasureSpec.EXACTLY) : spec;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposeComposition();
    }

    /** Replaces the views of into with those of root's children. */
    public static void show(UiNode root, ViewGroup into) {
        // Every pass drops and rebuilds all views, so state kept only in views, such as focus and
        // the cursor, is lost; Compose updates its nodes in place.
        into.removeAllViews();
        for (UiNode child : root.children) {
            add(into, root, child);
        }
    }

    private static void add(ViewGroup parent, UiNode parentNode, UiNode node) {
        Context ctx = parent.getContext();
        float density = ctx.getResources().getDisplayMetrics().density;
        View view = build(ctx, node);
        List<ModifierElement> mods = ModifierElement.flatten(node.modifier, null);
        int lastBackground = -1;
        for (int i = 0; i < mods.size(); i++) {
            if (mods.get(i).kind.equals("background")) {
                lastBackground = i;
            }
        }
        int w = ViewGroup.LayoutParams.WRAP_CONTENT;
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        float weight = 0;
        float[] margin = new float[4];
        float[] padding = new float[4];
        Object clip = null;
        n.O0_2 scroll = null;
        for (int i = 0; i < mods.size(); i++) {
            ModifierElement m = mods.get(i);
            switch (m.kind) {
                case "fillWidth":
                    w = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
                case "fillSize":
                    w = h = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
                case "height":
                    h = Math.round(m.dp(0) * density);
                    break;
                case "size":
                    w = h = Math.round(m.dp(0) * density);
                    break;
                case "weight":
                    weight = m.dp(0);
                    break;
                case "padding":
                    // Padding outside a background is a margin; inside it (or with none) it is padding.
                    float[] into = i < lastBackground ? margin : padding;
                    for (int k = 0; k < 4; k++) {
                        into[k] += m.dp(k);
                    }
                    break;
                case "clip":
                    // A clip only shapes a background that comes after it; the view's content is
                    // never clipped, as Compose's clip would do.
                    clip = m.values[0];
                    break;
                case "background":
                    view.setBackground(drawable((Long) m.values[0], clip != null ? clip : m.values[1], density));
                    break;
                case "click":
                    view.setClickable(true);
                    view.setOnClickListener(v -> ((Function0) m.values[0]).invoke());
                    break;
                case "scroll":
                    scroll = (n.O0_2) m.values[0];
                    break;
                default:
                    break;
            }
        }
        if (padding[0] + padding[1] + padding[2] + padding[3] > 0) {
            view.setPadding(px(padding[0], density), px(padding[1], density), px(padding[2], density), px(padding[3], density));
        }
        View outer = view;
        if (scroll != null) {
            ScrollView sv = new ScrollView(ctx);
            sv.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            n.O0_2 state = scroll;
            sv.setOnScrollChangeListener((v, x, y, ox, oy) -> state.value = y);
            sv.post(() -> sv.scrollTo(0, state.value));
            outer = sv;
        }
        ViewGroup.MarginLayoutParams lp;
        if (parent instanceof LinearLayout) {
            boolean vertical = ((LinearLayout) parent).getOrientation() == LinearLayout.VERTICAL;
            if (weight > 0) {
                if (vertical) {
                    h = 0;
                } else {
                    w = 0;
                }
            }
            lp = new LinearLayout.LayoutParams(w, h, weight);
        } else {
            lp = new FrameLayout.LayoutParams(w, h, Boolean.TRUE.equals(parentNode.props.get("center")) ? Gravity.CENTER : Gravity.NO_GRAVITY);
        }
        lp.setMargins(px(margin[0], density), px(margin[1], density), px(margin[2], density), px(margin[3], density));
        parent.addView(outer, lp);
    }

    private static View build(Context ctx, UiNode node) {
        java.util.Map<String, Object> p = node.props;
        boolean enabled = !Boolean.FALSE.equals(p.get("enabled"));
        switch (node.kind) {
            case "text": {
                TextView t = new TextView(ctx);
                t.setText((String) p.get("text"));
                long color = (Long) p.get("color");
                t.setTextColor(argb(color != 0 ? color : z.E_2.theme.onSurface));
                float sp = b1.h_2.sp((Long) p.get("size"));
                if (sp > 0) {
                    t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
                }
                if ((Boolean) p.get("bold")) {
                    t.setTypeface(Typeface.DEFAULT_BOLD);
                }
                if ((Boolean) p.get("center")) {
                    t.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                return t;
            }
            case "button": {
                Button b = new Button(ctx);
                b.setAllCaps(false);
                b.setBackground(null);
                // All text descendants are merged into one label and any other content is dropped;
                // Compose's TextButton lays out whatever its content emits.
                b.setText(texts(node, new StringBuilder()).toString().trim());
                UiNode first = firstText(node);
                long color = first != null ? (Long) first.props.get("color") : 0;
                b.setTextColor(argb(color != 0 ? color : z.E_2.theme.primary));
                b.setEnabled(enabled);
                b.setAlpha(enabled ? 1f : 0.4f);
                Function0 onClick = (Function0) p.get("onClick");
                b.setOnClickListener(v -> onClick.invoke());
                return b;
            }
            case "field": {
                EditText e = new EditText(ctx);
                if ((Boolean) p.get("number")) {
                    e.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                e.setSingleLine(true);
                e.setText((String) p.get("value"));
                // The label becomes a hint that vanishes once text is typed; Material3's
                // OutlinedTextField moves its label onto the outline instead.
                e.setHint(texts(node, new StringBuilder()).toString().trim());
                e.setTextColor(argb(z.E_2.theme.onSurface));
                e.setHintTextColor(0xFF9E9E9E);
                e.setEnabled(enabled);
                Function1 onChange = (Function1) p.get("onChange");
                if (onChange != null) {
                    e.addTextChangedListener(new TextWatcher() {
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        public void afterTextChanged(Editable s) {
                            onChange.invoke(s.toString());
                        }
                    });
                }
                return e;
            }
            case "checkbox": {
                CheckBox c = new CheckBox(ctx);
                c.setChecked((Boolean) p.get("checked"));
                Function1 onChange = (Function1) p.get("onChange");
                c.setEnabled(enabled);
                // Without its own handler the box only shows the state; a click reaches the row.
                c.setClickable(onChange != null);
                c.setFocusable(onChange != null);
                if (onChange != null) {
                    c.setOnCheckedChangeListener((v, checked) -> onChange.invoke(checked));
                }
                return c;
            }
            case "spacer":
                return new View(ctx);
            default: {
                ViewGroup g;
                if (node.kind.equals("box") || node.kind.equals("root")) {
                    g = new FrameLayout(ctx);
                } else {
                    // A list node ends up here as a plain vertical LinearLayout that builds every
                    // item and does not scroll by itself, unlike LazyColumn.
                    LinearLayout l = new LinearLayout(ctx);
                    boolean row = node.kind.equals("row");
                    l.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                    if (row) {
                        // Rows always centre their children vertically, whatever alignment was
                        // given; Compose's Row uses the given alignment, top by default.
                        l.setGravity(Gravity.CENTER_VERTICAL);
                    }
                    g = l;
                }
                for (UiNode child : node.children) {
                    add(g, node, child);
                }
                return g;
            }
        }
    }

    /** The texts of node's text descendants, joined by spaces. */
    private static StringBuilder texts(UiNode node, StringBuilder out) {
        for (UiNode child : node.children) {
            if (child.kind.equals("text")) {
                out.append(child.props.get("text")).append(' ');
            }
            texts(child, out);
        }
        return out;
    }

    private static UiNode firstText(UiNode node) {
        for (UiNode child : node.children) {
            UiNode found = child.kind.equals("text") ? child : firstText(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static GradientDrawable drawable(long color, Object shape, float density) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(argb(color));
        if (shape instanceof Shape) {
            Shape s = (Shape) shape;
            if (s.circle) {
                d.setShape(GradientDrawable.OVAL);
            } else {
                d.setCornerRadius(s.cornerDp * density);
            }
        }
        return d;
    }

    private static int argb(long packed) {
        // Takes the top 32 bits as ARGB, which matches Compose's packing only for sRGB colours.
        return (int) (packed >>> 32);
    }

    private static int px(float dp, float density) {
        return Math.round(dp * density);
    }
}
