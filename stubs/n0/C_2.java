// Stand-in for media3's RtspSessionTiming: the start (a) and stop (b) of an npt Range, in ms.
package n0;

public final class C_2 {
    private static final long TIME_UNSET = -9223372036854775807L;

    /** A live session from 0 with no known stop. */
    public static final C_2 c = new C_2(0, TIME_UNSET);

    public final long a;
    public final long b;

    public C_2(long a, long b) {
        this.a = a;
        this.b = b;
    }

    /** Parses "npt=start-[stop]" (seconds, or "now" for the start). */
    public static C_2 a(String range) throws S.T_2 {
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?").matcher(range);
        if (!matcher.matches()) {
            throw S.T_2.b(range, null);
        }
        try {
            long start = matcher.group(1).equals("now") ? 0 : (long) (Float.parseFloat(matcher.group(1)) * 1000);
            long stop = matcher.group(2) == null ? TIME_UNSET : (long) (Float.parseFloat(matcher.group(2)) * 1000);
            if (stop != TIME_UNSET && stop < start) {
                throw S.T_2.b(range, null);
            }
            return new C_2(start, stop);
        } catch (NumberFormatException e) {
            throw S.T_2.b(range, e);
        }
    }
}
