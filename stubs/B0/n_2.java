// Stand-in for Guava's Joiner: joins parts with a separator.
package B0;

public final class n_2 {
    private final String separator;

    public n_2(String separator) {
        this.separator = separator;
    }

    /** join. */
    public String D(Iterable parts) {
        StringBuilder joined = new StringBuilder();
        boolean first = true;
        for (Object part : parts) {
            if (!first) {
                joined.append(separator);
            }
            first = false;
            joined.append(part);
        }
        return joined.toString();
    }
}
