// Stand-in for Play services' OnCompleteListener: told when a task completes.
package tasks;

public interface OnCompleteListener {
    void onComplete(EmbedTask task);
}
