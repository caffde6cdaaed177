/*
 * Getters that return one part of a URL, picked by id: 0 host, 1 port, 2 file, 3 protocol. The
 * four static instances cover these ids; any other id throws NullPointerException.
 */
package unnamed;

import java.net.URL;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UrlPartGetter extends Lambda implements Function1 {
    /**
     * The constants are declared out of id order, so go by the id passed to each constructor and
     * not by its position.
     */
    public static final UrlPartGetter FILE_GETTER = new UrlPartGetter(2);
    public static final UrlPartGetter HOST_GETTER = new UrlPartGetter(0);
    public static final UrlPartGetter PORT_GETTER = new UrlPartGetter(1);
    public static final UrlPartGetter PROTOCOL_GETTER = new UrlPartGetter(3);
    public final int id;

    public UrlPartGetter(int id) {
        super(1);
        this.id = id;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        int id = this.id;
        if (id == 0) {
            URL url = (URL) value;
            Intrinsics.checkNotNullParameter(url, "it");
            return url.getHost();
        } else if (id == 1) {
            URL url = (URL) value;
            Intrinsics.checkNotNullParameter(url, "it");
            return Integer.valueOf(url.getPort());
        } else if (id == 2) {
            URL url = (URL) value;
            Intrinsics.checkNotNullParameter(url, "it");
            return url.getFile();
        } else if (id == 3) {
            URL url = (URL) value;
            Intrinsics.checkNotNullParameter(url, "it");
            return url.getProtocol();
        } else {
            throw null;
        }
    }
}
