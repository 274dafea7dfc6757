/*
 * Runs one teardown action, chosen by kind, against a target object. The actions are cancelling a
 * back callback's cancellables, releasing a motion controller, pooled items or an input session,
 * clearing a holder, invoking a callback, or disposing a dialog's or popup's composition. The
 * target must have the type its kind expects, or run throws ClassCastException; every kind above 6
 * falls into the popup branch.
 */
package app.tasks;

import app.proxy.DialogWrapper;
import app.proxy.PopupLayout;

import app.runtime.DisposableResult;

import app.util.Checks;

import app.ui.CallbackHolder;
import app.ui.Disposable;

import java.util.concurrent.CopyOnWriteArrayList;

import app.motion.MotionController;

import app.state.Holder;
import app.state.ItemPool;

import app.input.InputSession;

public final class CleanupTask implements DisposableResult {

    public final int kind;
    public final Object target;

    public CleanupTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                DelegatingState state = (DelegatingState) target;
                // Iterating a CopyOnWriteArrayList walks a snapshot, so a cancel that removes
                // itself from the list does not disturb the loop.
                for (app.activity.Cancellable cancellable : (CopyOnWriteArrayList<app.activity.Cancellable>) state.cancellables) {
                    cancellable.cancel();
                }
                return;
            case 1:
                ((MotionController) target).release();
                return;
            case 2:
                ((Holder) target).current = null;
                return;
            case 3:
                ItemPool pool = (ItemPool) target;
                // The count is read once up front, so release runs once per item present at the
                // start (4 items give 4 calls) even if releasing shrinks the pool.
                int count = pool.items.count();
                for (int i = 0; i < count; i++) {
                    pool.release();
                }
                return;
            case 4:
                ((InputSession) target).close();
                return;
            case 5:
                ((CallbackHolder) target).callback.invoke();
                return;
            case 6:
                DialogWrapper dialogHandler = (DialogWrapper) target;
                dialogHandler.dismiss();
                app.proxy.DialogLayout dialog = dialogHandler.dialogLayout;
                Disposable composition = dialog.composition;
                if (composition != null) {
                    composition.dispose();
                }
                dialog.composition = null;
                dialog.requestLayout();
                return;
            default:
                PopupLayout dialogFrame = (PopupLayout) target;
                // The composition is disposed and cleared before the view loses its tree owner and
                // is removed from the window at once.
                composition = dialogFrame.composition;
                if (composition != null) {
                    composition.dispose();
                }
                dialogFrame.composition = null;
                dialogFrame.requestLayout();
                Checks.setTreeOwner(dialogFrame, null);
                dialogFrame.windowManager.removeViewImmediate(dialogFrame);
                return;
        }
    }
}
