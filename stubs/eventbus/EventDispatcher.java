// Stand-in for an event bus that PiP events are posted to.
package eventbus;

public interface EventDispatcher {
    void sendEvent(Object event);
}
