/*
 * Handles the dialog's right button by running the dialog's right action when one is set and then
 * closing the dialog.
 */
package app.ui;

import android.view.View;

import com.valtavo.rocket.proxy.app.ui.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    public ConfirmClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function0<Unit> action = dialog.rightAction;
        if (action != null) {
            action.invoke();
        }

        // The dialog closes after the action runs, even when no right action was set.
        dialog.dismissAllowingStateLoss();
    }

    public final ConfirmDialog dialog;
}
