// Stand-in for Kotlin's null-check intrinsics as the files name them.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectUtil {
    private ObjectUtil() {
    }

    /** A parameter that must not be null. */
    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** A value returned from Java that must not be null. */
    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Always throws: the lateinit property of that name is read before it was set. */
    public static void requireNonNull(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
