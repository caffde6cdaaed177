package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import m.r.c.k_2;
import m.r.c.l_2;

public final class ViewModelStoreGetter extends l_2 implements m.r.b.a {
    public final Object captured;
    public final int id;

    public ViewModelStoreGetter(int id, Object captured) {
        super(0);
        this.id = id;
        this.captured = captured;
    }

    @Override // m.r.b.a
    public final Object invoke() {
        int id = this.id;
        // Ids 0 and 1 behave the same: both return the captured activity's ViewModelStore.
        if (id == 0) {
            ViewModelStore viewModelStore = ((ComponentActivity) this.captured).getViewModelStore();
            k_2.c(viewModelStore, "viewModelStore");
            return viewModelStore;
        } else if (id == 1) {
            ViewModelStore viewModelStore = ((ComponentActivity) this.captured).getViewModelStore();
            k_2.c(viewModelStore, "viewModelStore");
            return viewModelStore;
        } else {
            // Any other id throws NullPointerException.
            throw null;
        }
    }
}
