package list.view;

import android.app.Dialog;
import android.view.View;

import app.gain.RulesDialog;
import com.brirotix.offer.base.base.list.LoadMoreHelper;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Type 0 needs a ListViewBinder target, and a click reloads page 1 while its callback is
        // still alive. Any other type needs a RulesDialog, which is dismissed.
        switch (type) {
            case 0: {
                ListViewBinder binder = (ListViewBinder) target;
                @SuppressWarnings("unchecked")
                LoadMoreHelper.LoadMoreCallback<Object> callback = (LoadMoreHelper.LoadMoreCallback<Object>) binder.presenterRef.get();
                if (callback != null) {
                    //加载分页
                    callback.loadPage(1);
                }
            }
            break;
            default: {
                Dialog dialog = (RulesDialog) target;
                int screenHeight = RulesDialog.DEFAULT_HEIGHT;
                dialog.dismiss();
            }
            break;
        }
    }
}
