// Stand-in: media3's DRM session manager under an obfuscated name: its pre-acquired session references.
package session;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    public final List<SessionReference> references = new ArrayList<>();

    public class SessionReference {
        public final SessionManager this$0 = SessionManager.this;
        public Session session;
        public Object dispatcher;
        public boolean released;
    }
}
