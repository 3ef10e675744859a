// Stand-in for Guava's CollectPreconditions.checkEntryNotNull.
package collect;

public final class HeaderValidator {
    public static void validate(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
