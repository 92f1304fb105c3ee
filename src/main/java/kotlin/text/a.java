/*
 * Finds the next delimiter for a string split, as a Function2 taking the text and a start index
 * and returning Pair(match index, match length), or null when nothing matches. The field a_3 picks
 * how b is read: 0 treats b as a char array and matches any single character in it, and any other
 * value treats b as a List of String delimiters. With several string delimiters, every position
 * from the start is tried in turn, and each delimiter is tried in list order at that position.
 * Only the position and length come back, so a caller can slice the text without knowing which
 * delimiter matched.
 */
package kotlin.text;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import unnamed.ExceptionThrower;

public final class a implements Function2 {
    /**
     * Selects the search: 0 reads b as char[] delimiters; any other value reads b as a List of
     * String delimiters.
     */
    public final int a_3;
    public final Object b;

    public a(Object obj, int i) {
        this.a_3 = i;
        this.b = obj;
    }

    /**
     * obj is the text and obj2 the boxed start index; the result is a Pair of the earliest
     * matching index at or after the start and the matched length, or null.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.a_3;
        Object obj3 = this.b;
        Pair pair = null;
        switch (i) {
            case 0: {
                char[] delimiters = (char[]) obj3;
                CharSequence text = (CharSequence) obj;
                int intValue = (Integer) obj2;
                // The search is case-sensitive, and a char delimiter is always one character long,
                // so the length is fixed at 1. Example: text "a,b;c", delimiters {',', ';'}, start
                // 0 gives Pair(1, 1).
                int c = StringsKt__StringsKt.indexOfAny(text, delimiters, intValue, false);
                if (c >= 0) {
                    pair = new Pair(Integer.valueOf(c), 1);
                }
                break;
            }
            default: {
                List delimitersList = (List) obj3;
                CharSequence text = (CharSequence) obj;
                int intValue = (Integer) obj2;
                Pair match;
                search: {
                    // A lone delimiter is searched with a plain indexOf, and the start index is
                    // passed as given. The multi-delimiter path below clamps a negative start to 0
                    // instead.
                    if (delimitersList.size() == 1) {
                        // Single delimiter: take the only element and search for it directly
                        Iterable iterable = delimitersList;
                        Object single;
                        // size() is already 1 on this path, so these checks pass and element 0
                        // becomes the delimiter.
                        if (iterable instanceof List) {
                            List list = (List) iterable;
                            int size = list.size();
                            if (size == 0) {
                                throw new NoSuchElementException("List is empty.");
                            }
                            if (size != 1) {
                                ExceptionThrower.throwIllegalArgument("List has more than one element.");
                                return pair;
                            }
                            single = list.get(0);
                        } else {
                            Iterator iterator = iterable.iterator();
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection is empty.");
                            }
                            single = iterator.next();
                            if (iterator.hasNext()) {
                                ExceptionThrower.throwIllegalArgument("Collection has more than one element.");
                                return pair;
                            }
                        }
                        String str = (String) single;
                        int n = StringsKt.indexOf(text, str, intValue, false);
                        if (n >= 0) {
                            match = new Pair(Integer.valueOf(n), str);
                        } else {
                            match = null;
                        }
                    } else {
                        // Positions run from the clamped start to text.length() inclusive, so an
                        // empty delimiter can match at the very end. A start past the end gives an
                        // empty range and a null result.
                        intValue = intValue < 0 ? 0 : intValue;
                        IntProgression progression = IntProgression.Companion.fromClosedRange(intValue, text.length(), 1);
                        boolean z = text instanceof String;
                        int step = progression.getStep();
                        int last = progression.getLast();
                        // Strings are compared with String.regionMatches and other CharSequences
                        // with regionMatchesImpl; both comparisons are case-sensitive.
                        if (z) {
                            if (step > 0 && intValue <= last || step < 0 && last <= intValue) {
                                while (true) {
                                    // At each position the delimiters are tried in list order and
                                    // the first hit wins. At the same position an earlier, shorter
                                    // delimiter beats a later, longer one: ["a", "ab"] on "ab"
                                    // yields length 1.
                                    Iterator iterator = delimitersList.iterator();
                                    Object found;
                                    String candidate;
                                    do {
                                        if (!iterator.hasNext()) {
                                            found = null;
                                            break;
                                        }
                                        found = iterator.next();
                                        candidate = (String) found;
                                    } while (!candidate.regionMatches(0, (String) text, intValue, candidate.length()));
                                    String str2 = (String) found;
                                    if (str2 != null) {
                                        match = new Pair(Integer.valueOf(intValue), str2);
                                        break search;
                                    }
                                    // The step is always 1 here, so the loop ends after testing
                                    // the last position, which is text.length().
                                    if (intValue == last) {
                                        break;
                                    }
                                    intValue += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && intValue <= last || step < 0 && last <= intValue) {
                            while (true) {
                                Iterator iterator = delimitersList.iterator();
                                Object found;
                                String candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                    candidate = (String) found;
                                } while (!StringsKt__StringsKt.regionMatchesImpl(candidate, 0, text, intValue, candidate.length(), false));
                                String str3 = (String) found;
                                if (str3 != null) {
                                    match = new Pair(Integer.valueOf(intValue), str3);
                                    break search;
                                }
                                if (intValue == last) {
                                    break;
                                }
                                intValue += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // Example: text "a,b;c", delimiters [",", ";"], start 2. Position 2 fails both
                // delimiters, position 3 matches ";", and the result is Pair(3, 1).
                if (match != null) {
                    // Only the matched delimiter's length is kept, not the delimiter itself.
                    pair = new Pair(match.getFirst(), Integer.valueOf(((String) match.getSecond()).length()));
                }
                break;
            }
        }
        return pair;
    }
}
