/*
 * Supplies the ViewModelStore of a captured ComponentActivity; ids 0 and 1 behave the same, and
 * other ids throw NullPointerException. The store is fetched from the activity on every call, not
 * cached here.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Object captured;
    public final int id;

    public ViewModelStoreGetter(int id, Object captured) {
        super(0);
        this.id = id;
        this.captured = captured;
    }

    @Override // Function0
    public final Object invoke() {
        int id = this.id;
        if (id == 0) {
            ViewModelStore viewModelStore = ((ComponentActivity) this.captured).getViewModelStore();
            // A null store throws here, so callers receive either a store or an exception.
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        } else if (id == 1) {
            ViewModelStore viewModelStore = ((ComponentActivity) this.captured).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        } else {
            throw null;
        }
    }
}
