// Stand-in for media3's MediaLoadData: what an event of a media period carries.
package events;

public class Tag {
}
