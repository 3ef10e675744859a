// Stand-in for Flutter's MethodChannel.Result: c success, b error, a not implemented.
package e4;

public interface h_2 {
    void c(Object result);

    void b(String code, String message, Object details);

    void a();
}
