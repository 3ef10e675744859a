// Stand-in for Kotlin's Result.Failure: the exception (a) of a failed result.
package z4;

public final class f_2 {
    public final Throwable a;

    public f_2(Throwable a) {
        this.a = a;
    }
}
