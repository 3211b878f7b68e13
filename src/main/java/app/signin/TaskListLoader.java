/*
 * Besides paging, it forwards AdvertHolder events to TaskCompleteTask. After each page with items,
 * it updates the static completedTaskIds and logs analytics for newly finished offers. The id list
 * is loaded lazily from InviteInfoStore on first use and written back after each such page, so all
 * instances in the process share it.
 */
package app.signin;

import app.account.OfferEventTracker;
import app.events.BackgroundExecutor;
import app.invite.IntegerListTypeToken;
import app.invite.InviteInfoStore;
import app.model5.DataHolder;
import app.mvp.ValueHolder;
import app.net.api.PageResult;
import app.reflect.AppUtils;
import app.task.model.RewardOfferItem;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import list.callback.PagedLoadAction;
import list.view.PagedDataLoader;
import app.codec.LanguageCodec;

/**
 * Paged RewardOfferItem list for command 10103. It also keeps the persisted list of completed task ids
 * in step with the loaded items.
 */
public final class TaskListLoader extends PagedLoadAction<RewardOfferItem> {
  /**
   * Ids of finished items already logged, kept in step with "TASK_COMPLETED_RECORD".
   */
  public static List<Integer> completedTaskIds;

  @Override
  public final void onResult(ValueHolder<?> event) {
    // The base class handles paging events first, and AdvertHolder is the extra case handled here.
    super.onResult(event);
    if(event instanceof DataHolder.AdvertHolder) {
      DataHolder.AdvertHolder dataHolder = (DataHolder.AdvertHolder) event;
      BackgroundExecutor.execute(new TaskCompleteTask(this, dataHolder));
    }
  }

  @Override
  public final PageResult<RewardOfferItem> loadPage(int requestCode, String key) {
    // Uses command 10103, with 50 and the caller's requestCode and key.
    PageResult<RewardOfferItem> pageResult = PagedDataLoader.buildPagedLoader(10103, 50, requestCode, key, null,
        RewardOfferItem.class);
    if(pageResult != null) {
      List<RewardOfferItem> items = pageResult.getItems();
      if(items != null) {
        // On first use only, restores the ids from storage, defaulting to an empty JSON array when
        // nothing is saved.
        if(completedTaskIds == null) {
          String json = InviteInfoStore.getInstance().getString("TASK_COMPLETED_RECORD", "[]");
          Type type = new IntegerListTypeToken().getType();
          completedTaskIds = (List) new Gson().fromJson(json, type);
        }
        // Falls back to an empty list if parsing yields null.
        if(completedTaskIds == null) {
          completedTaskIds = new ArrayList<>();
        }
        if(completedTaskIds != null) {
          // drop recorded ids that are no longer in the loaded list
          for(int m = 0; m < completedTaskIds.size(); m++) {
            // Each recorded id scans the whole page, so the cost is the number of ids times the
            // number of items.
            Iterator<RewardOfferItem> iitem = items.iterator();
            boolean has = true;
            while(iitem.hasNext()) {
              if(iitem.next().getTaskId() == completedTaskIds.get(m)) {
                has = false;
                break;
              }
            }
            if(has) {
              completedTaskIds.remove(m);
              // Steps back so the element shifted into index m is checked too. For example, with
              // record [5, 7] and page ids {7, 9}, 5 is removed, m returns to 0, and 7 is found
              // and kept.
              --m;
            }
          }
        }
        for(RewardOfferItem item : items) {
          // Each id is recorded before logging, so a finished offer logs its events only once
          // while it stays in the record.
          if(item.getAdFinished() == 1 && !completedTaskIds.contains(item.getTaskId())) {
            completedTaskIds.add(item.getTaskId());
            ArrayList<?> pendingIds = OfferEventTracker.id2;
            AppUtils.logAnalyticsEvent("offer_finish");
            // Type 1 offers also log offerwall_finish, on top of offer_finish.
            if(item.getType() == 1) {
              AppUtils.logAnalyticsEvent("offerwall_finish");
            }
          }
        }
        // On the next first load, this saved text is read back with Gson as a list of integers.
        String s = LanguageCodec.encode(completedTaskIds);
        InviteInfoStore.getInstance().putString("TASK_COMPLETED_RECORD", s);
      }
    }
    return pageResult;
  }
}
