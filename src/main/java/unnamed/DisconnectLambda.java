/*
 * One-argument callback whose action is picked by id: id 0 cancels a captured CancellationSignal,
 * id 1 disconnects a captured HttpURLConnection, and any other id throws NullPointerException. The
 * argument is ignored and Unit is returned.
 */
package unnamed;

import android.os.Build;
import android.os.CancellationSignal;

import java.net.HttpURLConnection;

import k.b.a.q.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class DisconnectLambda extends Lambda implements Function1 {
    public final Object captured;
    public final int id;

    public DisconnectLambda(int id, Object captured) {
        super(1);
        this.id = id;
        this.captured = captured;
    }

    @Override // Function1
    public final Object invoke(Object cause) {
        int id = this.id;
        if (id == 0) {
            ((CancellationSignal) this.captured).cancel();
            return Unit.INSTANCE;
        } else if (id == 1) {
            // Below API 26, disconnect is not called here; the connection is wrapped in j_2 and
            // launched on the IO dispatcher instead.
            if (Build.VERSION.SDK_INT >= 26) {
                ((HttpURLConnection) this.captured).disconnect();
            } else {
                // launch returns at once, so Unit comes back before the j_2 coroutine has run, and
                // the coroutine belongs to the global scope rather than to any caller's scope.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new j_2((HttpURLConnection) this.captured, null));
            }
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
