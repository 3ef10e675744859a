package hash;

/** One step of a generated hashCode: adds a nullable string's hash (0 for null) and multiplies. */
public final class HashCodes {
    public static int combine(int result, String value, int multiplier) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
