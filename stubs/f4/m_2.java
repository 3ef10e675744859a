// Stand-in for Flutter's MethodChannel.MethodCallHandler.
package f4;

public interface m_2 {
    void r(X1.i_2 call, e4.h_2 result);
}
