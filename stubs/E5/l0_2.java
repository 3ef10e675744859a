// Stand-in for Cronet's RequestFinishedInfo.Listener (HttpEngine wrapper): told when a request has finished.
package E5;

public interface l0_2 {
    void onRequestFinished(m_2 info);
}
