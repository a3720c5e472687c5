/*
 * A Runnable acting on a LiveActivity. Mode 0 resyncs the group list's selection marks and then
 * updates the channels. Any other mode hides the UI.
 */
package app.callbacks;

import com.ixtevex.android.tv.ui.activity.LiveActivity;
import com.ixtevex.android.tv.ui.custom.CustomLiveListView;

import model.Group;

public final class LiveRefresher implements Runnable {
    public final int mode;
    public final LiveActivity activity;

    public LiveRefresher(LiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        LiveActivity live;
        switch (this.mode) {
            case 0:
                live = this.activity;

                // Marks the groups equal to currentGroup as selected and clears the rest, so no
                // mark from an earlier choice is left behind. currentGroup must be non-null, or
                // the equals call throws.
                for (int i = 0; i < live.groupAdapter.size(); ++i) {
                    Group group = (Group) live.groupAdapter.get(i);
                    Group current = live.currentGroup;
                    group.selected = current.equals(group);
                }

                // The refresh comes after the loop so the list redraws with the new flags.
                // updateChannels follows.
                live.refreshList((CustomLiveListView) live.binding.group, live.groupAdapter);
                live.updateChannels();
                break;
            default:
                live = this.activity;
                live.hideUi();
        }

    }
}
