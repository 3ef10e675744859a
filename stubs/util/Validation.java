// Stand-in for the Play services Preconditions.checkNotEmpty.
package util;

public final class Validation {
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
