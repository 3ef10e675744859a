// Stand-in for media3 session's step after media items are loaded: runs the player task unless the session is released, and gives the result code.
package session;

import com.google.common.base.Function;

public final class LoadTask implements Function<Object, Object> {
    public final PlayerCore playerCore;
    public final LoadRequest loadRequest;
    public final SourceCallback task;
    public final int variant;

    public LoadTask(PlayerCore playerCore, LoadRequest loadRequest, SourceCallback task, int variant) {
        this.playerCore = playerCore;
        this.loadRequest = loadRequest;
        this.task = task;
        this.variant = variant;
    }

    @Override
    public Object apply(Object items) {
        if (playerCore.isReleased()) {
            return new PlaybackError(-100);
        }
        task.run(playerCore, loadRequest, items);
        return new PlaybackError(0);
    }
}
