/*
 * Runnable that does one of two jobs, chosen by kind. Kind 0 is posted to a view by
 * OfferNavFragment, so the nav list width is read after layout, and then the entries go to
 * NavAdapter. Any other kind builds a list request for command 10109 and runs it synchronously,
 * with up to three tries a second apart. A loaded TaskInfo is then handed to the UI thread through
 * ShowRecommendTask; otherwise the holder is marked done.
 */
package app.earn.ui;

import android.util.SparseArray;

import app.norsaren.ShowRecommendTask;
import app.norsaren.TaskRecommendHolder;
import app.net.api.ApiRequest;
import app.net.api.RequestBuilder;
import app.net.api.ResponseStore;
import app.request.ListRequest;
import app.task.model.ActivityEntry;
import app.task.model.TaskInfo;

import com.brirotix.offer.main.ui.NorsaRenMainActivity;

import java.util.List;
import java.util.Objects;

/**
 * Kind 0 fills the nav list after layout; any other kind loads the recommended task with up to three tries.
 */
public final class DailyTaskRunnable implements Runnable {

    public final Object target;
    public final Object payload;
    /**
     * Kind 0 expects an OfferNavFragment and a List<ActivityEntry>. Any other kind expects a
     * TaskRecommendHolder and an NorsaRenMainActivity. A mismatch throws ClassCastException.
     */
    public final int kind;

    public DailyTaskRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind){
            case 0:
                OfferNavFragment target1 = (OfferNavFragment) this.target;
                List<ActivityEntry> payload1 = (List<ActivityEntry>) this.payload;
                // binding.recyclerView.getWidth() 需要在view.post { }中获取才不会为0
                target1.navAdapter.tabWidth = target1.binding.recyclerView.getWidth();
                target1.navAdapter.replaceItems(payload1);
                break;
            default:
                TaskRecommendHolder recommendHolder = (TaskRecommendHolder) this.target;
                NorsaRenMainActivity mainActivity = (NorsaRenMainActivity) this.payload;
                // Fails fast on a null holder before any network work; the activity is not checked
                // and is first used only on success.
                Objects.requireNonNull(recommendHolder);

                TaskInfo taskInfo = null;
                int maxCount = 0;
                boolean isSucc = false;
                RequestBuilder.ParamsEditor editor = ListRequest.create();
                editor.builder.mode = 1;
                editor.findOrCreateCmd(10109);
                RequestBuilder builder = editor.builder;
                ApiRequest request = new ApiRequest();
                request.builder = builder;
                if (request.resultTypes == null) {
                    request.resultTypes = new SparseArray<>();
                }
                // Maps the command's result to TaskInfo so getCurrentResult can be cast after the
                // loop.
                request.resultTypes.put(10109, TaskInfo.class);
                if (request.builder == null) {
                    request.builder = new RequestBuilder();
                }
                if (request.resultTypes == null) {
                    request.resultTypes = new SparseArray<>();
                }
                ResponseStore store = null;
                // maxCount passes the test as 0, 1 and 2, so executeSync runs at most three times.
                // A loaded store ends the loop early; otherwise Thread.sleep waits one second,
                // including after the third failed try.
                while (maxCount++ < 3) {
                    store = request.executeSync();
                    if (store.loaded) {
                        break;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // store holds the last attempt, loaded or not; success needs both hasAnySuccess
                // and a non-null TaskInfo.
                isSucc = store.hasAnySuccess();
                taskInfo = (TaskInfo) store.getCurrentResult();
                store.getCurrentError();

                if (isSucc && taskInfo != null) {
                    mainActivity.runOnUiThread(new ShowRecommendTask(recommendHolder, mainActivity, taskInfo));
                } else {
                    recommendHolder.done = true;
                }

        }
    }


}
