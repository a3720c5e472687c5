// Stand-in: media3's GL surface view host under an obfuscated name: its surface, texture and listeners.
package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public class SurfaceViewHost {
    public interface SurfaceListener {
        void onSurfaceDestroyed();
    }

    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final List<SurfaceListener> listeners = new ArrayList<>();
}
