/*
 * Binds SimpleResultBox to concrete payload types through nested final subclasses, some of which
 * add fields beside the boxed payload. Lists of activity entries, categories, bonuses and banners,
 * a single offer item, a user balance and a grouped task result each get their own named class.
 */
package app.model5;

import java.util.List;

import app.model4.UserBalance;
import app.request.simple.SimpleResultBox;
import app.task.model.Announcement;
import app.task.model.ActivityEntry;
import app.task.model.BannerItem;
import app.task.model.Bonus;
import app.task.model.Category;
import app.task.model.TaskGroupWithRecommend;
import app.task.model.TaskInfo;
import app.task.model.RewardOfferItem;

/**
 * Typed {@link SimpleResultBox} subclasses.
 */
public class ListHolder<D> extends SimpleResultBox<D> {

    public static final class TaskListHolder extends ListHolder<List<ActivityEntry>> {

        /**
         * Extra data carried beside the ActivityEntry list payload; taskCount and tasks are plain
         * fields set independently of each other and of the boxed list.
         */
        public int taskCount;
        public List<TaskInfo> tasks;
    }

    public static final class CategoryListHolder extends ListHolder<List<Category>> {
    }

    public static final class TaskItemHolder extends ListHolder<RewardOfferItem> {
    }

    public static final class UpdateInfo extends ListHolder<List<Bonus>> {

        /**
         * Empty-string and false defaults mean a holder whose fields were never filled still gives
         * non-null text and reads as a non-forced update.
         */
        public String title = "";
        public String content = "";
        public boolean forceUpdate = false;
        public String versionCode = "";
    }

    public static final class ConfigHolder extends ListHolder<UserBalance> {

        /**
         * Announcement list carried alongside the UserBalance payload.
         */
        public List<Announcement> items;
    }

    public static final class BannerListHolder extends ListHolder<List<BannerItem>> {
    }

    public static final class AppInfoHolder extends ListHolder<TaskGroupWithRecommend> {
    }
    
}
