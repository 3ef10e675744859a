// Stand-in for the Crashlytics Flutter plugin: a answers a reply with a failure.
package m4;

public class d_2 {
    /** Answers reply with the exception as a failed result. */
    public static void a(k4.c_2 reply, Exception e) {
        reply.a(new z4.g_2(new z4.f_2(e)));
    }
}
