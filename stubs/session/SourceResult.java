// Stand-in for media3 session's task on the player that takes media items with a start position; one thing with SourceCallback, which carries it.
package session;

public interface SourceResult extends SourceCallback {
}
