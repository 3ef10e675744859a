// Stand-in for FlutterFire's messaging plugin, the owner of the messaging calls' results.
package messaging;

public class MessageOwner {
}
