/*
 * MatchIterator turns a MatchInput's finder into the ranges of text between matches. The finder
 * gives the (start, length) of the next match at or after an offset, or null when there is none.
 * split collects those ranges as substrings and checks that next() throws once they run out.
 */
package app.regex;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Pair;
import org.junit.Test;

public class MatchIteratorTest {
    static List<String> split(String text, String delimiter) {
        MatchIterator it = new MatchIterator(new MatchInput(text, (t, from) -> {
            Matcher m = Pattern.compile(delimiter).matcher(t);
            // The pair is (start, length), not (start, end).
            return m.find(from) ? new Pair<>(m.start(), m.end() - m.start()) : null;
        }));
        List<String> parts = new ArrayList<>();
        // Ranges are inclusive at both ends, so getLast() + 1 gives substring's exclusive end.
        it.forEachRemaining(r -> parts.add(text.substring(r.getFirst(), r.getLast() + 1)));
        assertThrows(NoSuchElementException.class, it::next);
        return parts;
    }

    @Test
    public void splitRanges() {
        // The two adjacent commas give an empty range between them.
        assertEquals(List.of("a", "b", "", "c"), split("a,b,,c", ","));
        // empty matches step on by one; the one at the end still yields the empty tail
        assertEquals(List.of("", "a", "b", ""), split("ab", ""));
    }
}
