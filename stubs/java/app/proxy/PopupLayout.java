// Stands for Compose's PopupLayout: a view shown through the WindowManager and placed at its parent's start corner.
package app.proxy;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import app.layout.ComposeHost;
import app.unit.LayoutDirection;
import app.unit.Size;
import app.util.Checks;
import kotlin.jvm.functions.Function0;

public class PopupLayout extends FrameLayout {
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    public app.ui.Disposable composition;
    public Function0 onDismissRequest;
    public PopupProperties properties = new PopupProperties();
    public String testTag = "";
    public LayoutDirection parentLayoutDirection = LayoutDirection.Ltr;
    /** The parent's coordinates, which the popup is placed against. */
    public ComposeHost parentComposition;
    public Size popupContentSize;

    /** composeView is the view of the composition that owns the popup. */
    public PopupLayout(View composeView) {
        super(composeView.getContext());
        windowManager = (WindowManager) composeView.getContext().getSystemService(Context.WINDOW_SERVICE);
        params.gravity = Gravity.START | Gravity.TOP;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.token = composeView.getApplicationWindowToken();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        // Compose's PopupLayout also copies the view model store and saved state owners from
        // composeView; this stub sets only the lifecycle owner.
        Checks.setTreeOwner(this, Checks.findTag(composeView, Checks.LIFECYCLE_OWNER_TAG));
        applyProperties();
    }

    /** Adds the popup to the window. */
    public void show() {
        windowManager.addView(this, params);
    }

    /** updateParameters: the dismiss request, properties, test tag and the popup's own direction. */
    public void showPopup(Function0 onDismissRequest, PopupProperties properties, String testTag, LayoutDirection layoutDirection) {
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.testTag = testTag;
        setLayoutDirection(layoutDirection == LayoutDirection.Rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        applyProperties();
        if (isAttachedToWindow()) {
            windowManager.updateViewLayout(this, params);
        }
    }

    private void applyProperties() {
        int flags = params.flags & ~(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        if (!properties.focusable) {
            flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        if (!properties.clippingEnabled) {
            flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        }
        if (properties.dismissOnClickOutside) {
            flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        }
        params.flags = flags;
    }

    public void setParentLayoutDirection(LayoutDirection direction) {
        parentLayoutDirection = direction;
    }

    /** updateParentLayoutCoordinates: the popup follows the new parent bounds. */
    public void setParentComposition(ComposeHost parent) {
        parentComposition = parent;
        updatePosition();
    }

    public void setPopupContentSize_fhxjrPA(Size size) {
        popupContentSize = size;
    }

    /** Places the popup at the parent's top start corner (the right edge in right-to-left layouts). */
    public void updatePosition() {
        if (parentComposition == null || popupContentSize == null) {
            return;
        }
        // Compose gets this offset from the popup's position provider and the window bounds; this
        // stub has no provider.
        Rect parent = parentComposition.boundsInWindow();
        params.x = parentLayoutDirection == LayoutDirection.Rtl ? parent.right - popupContentSize.getWidth() : parent.left;
        params.y = parent.top;
        if (isAttachedToWindow()) {
            windowManager.updateViewLayout(this, params);
        }
    }

    private boolean dismiss() {
        if (onDismissRequest != null) {
            onDismissRequest.invoke();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && properties.dismissOnBackPress) {
            // Compose dismisses only on a key-up whose key-down it tracked; this stub consumes
            // every other back event and dismisses on any back key-up.
            return event.getAction() != KeyEvent.ACTION_UP || dismiss();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Compose also dismisses on an ACTION_DOWN outside the popup's bounds; only ACTION_OUTSIDE
        // counts here.
        if (properties.dismissOnClickOutside && event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            return dismiss();
        }
        return super.onTouchEvent(event);
    }
}
