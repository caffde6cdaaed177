package unnamed;

import app.logging.Logging;

import m.r.c.k_2;
import m.r.c.l_2;

public final class TaggedLogLambda extends l_2 implements m.r.b.l_2 {
    public final Object captured;
    public final int id;

    public TaggedLogLambda(int id, Object captured) {
        super(1);
        this.id = id;
        this.captured = captured;
    }

    @Override // m.r.b.l_2
    public final Object invoke(Object message) {
        int id = this.id;
        // id 0 logs at error and id 1 at verbose, each tagged with captured for that one call
        // only.
        if (id == 0) {
            String text = (String) message;
            k_2.d(text, "it");
            // The text is passed without arguments, so '%' in it is never formatted.
            Logging.tag((String) this.captured).error(text);
            return m.k_2.a;
        } else if (id == 1) {
            String text = (String) message;
            k_2.d(text, "it");
            Logging.tag((String) this.captured).verbose(text);
            return m.k_2.a;
        } else {
            throw null;
        }
    }
}
