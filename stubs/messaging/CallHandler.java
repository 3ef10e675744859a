// Stand-in for Flutter's MethodCallHandler as the plugin names it; one thing with f4.m_2.
package messaging;

import calls.Call;
import channels.CallResult;

public interface CallHandler extends f4.m_2 {
    void onCall(Call call, CallResult result);

    @Override
    default void r(X1.i_2 call, e4.h_2 result) {
        onCall((Call) call, (CallResult) result);
    }
}
