// Stand-in for Play services' Task as the Tasks helpers hand it out; one thing with EmbedTask, which carries it.
package tasks;

public class TaskFuture extends EmbedTask {
}
