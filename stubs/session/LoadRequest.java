// Stand-in for media3 session's ControllerInfo: the controller a session request comes from.
package session;

public class LoadRequest {
}
