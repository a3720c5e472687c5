// Stand-in: media3's track selection override under its obfuscated name, holding media3's TrackSelectionOverride.
package q1;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;

import java.util.List;

public class l0_2 {
    public final TrackSelectionOverride override;

    public l0_2(TrackGroup group, List<Integer> trackIndices) {
        override = new TrackSelectionOverride(group, trackIndices);
    }
}
