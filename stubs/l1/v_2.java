// Stand-in for media3's MediaSession.ControllerInfo: a controller connected to the session.
package l1;

public class v_2 {
}
