/*
 * Two-argument search callback: from a start index in a char sequence it finds the next match and
 * returns a Pair of its index and length, or null when none is found. Id 0 searches for any char
 * of a captured char array and reports a length of 1. Id 1 searches for any string of a captured
 * list. ignoreCase applies to both, and any other id throws NullPointerException.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class FindAnyOfLambda extends Lambda implements Function2 {
    public final Object captured;
    public final boolean ignoreCase;
    public final int id;

    public FindAnyOfLambda(int id, Object captured, boolean ignoreCase) {
        super(2);
        this.id = id;
        this.captured = captured;
        this.ignoreCase = ignoreCase;
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object start) {
        int id = this.id;
        if (id == 0) {
            CharSequence text = (CharSequence) receiver;
            int startIndex = ((Number) start).intValue();
            Intrinsics.checkNotNullParameter(text, "$receiver");
            // Example: chars {',', ';'} in "a;b" from 0 give index 1, returned as (1, 1); a
            // negative index means no match and gives null.
            int index = StringsKt.indexOfAny(text, (char[]) this.captured, startIndex, this.ignoreCase);
            if (index >= 0) {
                return new Pair<>(Integer.valueOf(index), 1);
            }
            return null;
        } else if (id == 1) {
            CharSequence text = (CharSequence) receiver;
            int startIndex = ((Number) start).intValue();
            Intrinsics.checkNotNullParameter(text, "$receiver");
            List list = (List) this.captured;
            boolean ignoreCase = this.ignoreCase;
            // A position-by-position scan is used when case is ignored or the list does not hold
            // exactly one string; an empty list takes this path too, finds nothing and returns
            // null.
            if (ignoreCase || list.size() != 1) {
                // A negative start is clamped to 0. The range ends at text.length() inclusive, so
                // the end position is tried as well, and only an empty candidate can match there.
                int index = startIndex < 0 ? 0 : startIndex;
                IntProgression range = new IntRange(index, text.length());
                // Both branches run the same scan; a String uses the String overload of
                // regionMatches, any other CharSequence the generic one.
                if (text instanceof String) {
                    int last = range.getLast();
                    int step = range.getStep();
                    // IntRange has step 1, so this only checks that the range is non-empty; a
                    // start past text.length() skips the scan and returns null.
                    if (step >= 0 ? index <= last : index >= last) {
                        while (true) {
                            // At each position the candidates are tried in list order and the
                            // first match wins, even if a later one is longer. Example: ["ab",
                            // "abc"] on "xabc" from 0 gives (1, 2).
                            Iterator it = list.iterator();
                            Object match;
                            while (true) {
                                if (!it.hasNext()) {
                                    match = null;
                                    break;
                                }
                                match = it.next();
                                String candidate = (String) match;
                                int length = candidate.length();
                                // A candidate that would run past the end of the text does not
                                // match here, so it is simply skipped at that position.
                                if (StringsKt.regionMatches(candidate, 0, (String) text, index, length, ignoreCase)) {
                                    break;
                                }
                            }
                            String found = (String) match;
                            if (found != null) {
                                // Result is the match position paired with the matched length
                                return new Pair<>(Integer.valueOf(index), Integer.valueOf(found.length()));
                            }
                            if (index == last) {
                                break;
                            }
                            index += step;
                        }
                    }
                } else {
                    int last = range.getLast();
                    int step = range.getStep();
                    if (step >= 0 ? index <= last : index >= last) {
                        while (true) {
                            Iterator it = list.iterator();
                            Object match;
                            while (true) {
                                if (!it.hasNext()) {
                                    match = null;
                                    break;
                                }
                                match = it.next();
                                String candidate = (String) match;
                                int length = candidate.length();
                                if (StringsKt.regionMatches(candidate, 0, text, index, length, ignoreCase)) {
                                    break;
                                }
                            }
                            String found = (String) match;
                            if (found != null) {
                                return new Pair<>(Integer.valueOf(index), Integer.valueOf(found.length()));
                            }
                            if (index == last) {
                                break;
                            }
                            index += step;
                        }
                    }
                }
            } else {
                // The check above guarantees exactly one element, so single does not throw.
                // Example: ["b"] on "abcb" from 2 gives (3, 1).
                String single = (String) CollectionsKt.single(list);
                int index = StringsKt.indexOf(text, single, startIndex, false);
                if (index >= 0) {
                    return new Pair<>(Integer.valueOf(index), Integer.valueOf(single.length()));
                }
            }
            return null;
        } else {
            throw null;
        }
    }
}
