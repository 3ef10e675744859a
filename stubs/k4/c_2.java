// Stand-in for a Firebase Flutter plugin's reply callback: a receives the boxed Kotlin result (z4.g_2).
package k4;

public interface c_2 {
    void a(Object result);
}
