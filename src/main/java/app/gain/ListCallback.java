package app.gain;

import java.util.List;

import app.mvp.MainThreadDispatcher;
import app.task.model.RewardOption;

public final class ListCallback extends MainThreadDispatcher.VersionedListener<List<RewardOption>> {
    @Override
    public void onValue(List<RewardOption> data) {
        // The option list needs no handling here.
    }
}
