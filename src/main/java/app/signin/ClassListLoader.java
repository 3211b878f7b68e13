/*
 * Loads one page of TaskInfo items through PagedDataLoader, optionally filtered by class id, and
 * passes each non-null page's items to TaskReporter and WebViewLauncher before returning the page.
 */
package app.signin;

import android.util.ArrayMap;

import app.ad.TaskReporter;
import app.net.api.PageResult;
import app.task.model.TaskInfo;
import app.task.timer.WebViewLauncher;

import list.callback.PagedLoadAction;
import list.view.PagedDataLoader;

public final class ClassListLoader extends PagedLoadAction<TaskInfo> {
  public final int requestCode;
  public final int classId;

  public ClassListLoader() {
    requestCode = 10104;
    // A value of -1 means no class filter, so loadPage passes null args.
    classId = - 1;
  }

  @Override
  public final PageResult<TaskInfo> loadPage(int requestCode, String key) {
    ArrayMap<String, Object> args = null;
    if(classId >= 0){
      args = new ArrayMap<>(1);
      args.put("classid", classId);
    }
    // The command comes from the field, while the requestCode parameter and key from the paging
    // caller are passed on with it.
    PageResult<TaskInfo> pageResult = PagedDataLoader.buildPagedLoader(this.requestCode, 10, requestCode, key, args, TaskInfo.class);
    if(pageResult != null) {
      TaskReporter.reportAll(pageResult.getItems());
      WebViewLauncher.postTasks(pageResult.getItems());
    }
    return pageResult;
  }

  public ClassListLoader(int requestCode, int classId) {
    this.requestCode = 10106;
    this.classId = classId;
  }
}
