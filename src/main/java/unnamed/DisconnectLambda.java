package unnamed;

import android.os.Build;
import android.os.CancellationSignal;

import java.net.HttpURLConnection;

import k.b.a.q.j_2;

import m.k_2;
import m.r.c.l_2;

import n.a.i1;
import n.a.s0;

public final class DisconnectLambda extends l_2 implements m.r.b.l_2 {
    public final Object captured;
    public final int id;

    public DisconnectLambda(int id, Object captured) {
        super(1);
        this.id = id;
        this.captured = captured;
    }

    @Override // m.r.b.l_2
    public final Object invoke(Object cause) {
        int id = this.id;
        // id 0 cancels a CancellationSignal and id 1 disconnects an HttpURLConnection. The cause
        // argument is ignored by both.
        if (id == 0) {
            ((CancellationSignal) this.captured).cancel();
            return k_2.a;
        } else if (id == 1) {
            // Below API 26, disconnect is not called here; the connection is wrapped in j_2 and
            // handed to Q instead.
            if (Build.VERSION.SDK_INT >= 26) {
                ((HttpURLConnection) this.captured).disconnect();
            } else {
                k.c.a.a.a.a.Q(i1.e, s0.d_2, null, new j_2((HttpURLConnection) this.captured, null), 2, null);
            }
            return k_2.a;
        } else {
            throw null;
        }
    }
}
