package app.session;

import app.payload.Payload;
import app.request.Request;

/** A session that requests are delivered to once it has begun. */
public class Session {
    public boolean begun;
    public Request request;
    public Payload payload;

    public void begin() {
        begun = true;
    }

    public void deliver(Request request, Payload payload) {
        this.request = request;
        this.payload = payload;
    }

    /** Hands a session on. */
    public static final class Handle {
        public final Session session;

        public Handle(Session session) {
            this.session = session;
        }
    }
}
