// Stand-in for Crashlytics' KeysMap: a trims a value and cuts it to the limit; null stays null.
package d3;

public class e_2 {
    public static String a(int limit, String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > limit ? trimmed.substring(0, limit) : trimmed;
    }
}
