package app.util.event;

/**
 * Posted on EventBus. Type 2: the app came back to the foreground; type 3: it went to the
 * background.
 */
public class MessageEvent {
    private final int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
