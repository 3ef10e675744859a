// Stand-in for media3 session's session task: runs a request for a controller and gives its future result.
package session;

public interface SourceLoader {
    Object load(PlayerCore playerCore, LoadRequest loadRequest, int sequenceNumber);
}
