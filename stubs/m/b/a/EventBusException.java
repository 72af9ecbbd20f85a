// Stand-in for org.greenrobot.eventbus.EventBusException (package m.b.a).
package m.b.a;

public class EventBusException extends RuntimeException {
    public EventBusException(String detailMessage) {
        super(detailMessage);
    }

    public EventBusException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
