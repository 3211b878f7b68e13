/*
 * Runs a sign-in panel made of a row of bonuses, a title, a message and one action button.
 * onVisible requests the panel's data through forwardToView, and onResult fills the panel from an
 * UpdateInfo box, sizing a grid to the number of bonuses. Pressing the button sends an
 * ObjectHolder request through SignInOrBankInfoClickListener. The loading flag blocks further
 * presses until onResult receives an AppInfoHolder. A successful one marks the first bonus with
 * status 0 as done, disables the button and opens SignInSuccessDialog with that bonus's coin and
 * the stored title and subtitle.
 */
package app.earn.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;
import app.binding.ListDialogBinding;
import app.presenter.Presenter;
import app.dialog.PresenterFragment;
import app.norsaren.offer.SignInOfferAdapter;
import activities.TypedActivityRequest;
import app.model5.DataHolder;
import app.model5.ListHolder;
import app.mvp.ResultBox;
import app.task.model.Bonus;
import app.task.model.TaskGroupWithRecommend;
import app.task.model.TaskInfo;

import java.util.ArrayList;
import java.util.List;

public class SignInFragment extends PresenterFragment {

    public ListDialogBinding binding;

    /**
     * Reused across results; replaceItems swaps its contents.
     */
    public final SignInOfferAdapter signInAdapter = new SignInOfferAdapter();
    /**
     * Created for the first non-empty bonus list and then kept, so the span count stays fixed at
     * that list's size.
     */
    public GridLayoutManager layoutManager = null;
    /**
     * The click listener sets this before it sends a request, and it is cleared when an
     * AppInfoHolder result comes back, successful or not.
     */
    public boolean loading = false;

    /**
     * Taken from the last successful UpdateInfo and passed to the success dialog; both stay empty
     * until then.
     */
    public String title = "", subtitle = "";

    /**
     * True after any successful UpdateInfo; from then on a failed update no longer hides the
     * panel.
     */
    public boolean loaded = false;

    @Override
    public final void onResult(ResultBox resultBox) {
        if (resultBox instanceof ListHolder.UpdateInfo) {
            ListHolder.UpdateInfo updateInfo = (ListHolder.UpdateInfo) resultBox;
            if (updateInfo.hasValue) {

                binding.rootLayout.setVisibility(View.VISIBLE);

                // These are kept for the success dialog; on screen, titleText shows content and
                // messageText shows updateInfo.title.
                title = updateInfo.content;
                subtitle = updateInfo.versionCode;

                String string = updateInfo.title;
                boolean boolean1 = updateInfo.forceUpdate;
                binding.messageText.setText(string);
                binding.titleText.setText(title);
                // When forceUpdate is true the button is disabled and shows the sign-in-tomorrow
                // text; otherwise it is enabled with the sign-in text. The same flag also sets the
                // adapter's selectOnBind.
                if (boolean1) {

                    binding.actionButton.setEnabled(false);

                    binding.actionButton.setText(R.string.earn_daily_main_page_sign_in_tomorrow);
                } else {

                    binding.actionButton.setEnabled(true);

                    binding.actionButton.setText(R.string.earn_daily_main_page_sign_in);
                }
                binding.iconImage.setVisibility(View.GONE);

                List<Bonus> list = updateInfo.value;
                // A null or empty bonus list hides the whole panel, even though the texts above
                // were already set.
                if (list != null && list.size() != 0) {

                    binding.rootLayout.setVisibility(View.VISIBLE);

                    if (layoutManager == null) {
                        // The span count equals the number of bonuses, so seven bonuses give seven
                        // columns in a single row.
                        layoutManager = new GridLayoutManager(requireContext(), list.size());
                        binding.recyclerView.setLayoutManager(layoutManager);
                        binding.recyclerView.setAdapter(signInAdapter);
                    }

                    signInAdapter.selectOnBind = updateInfo.forceUpdate;
                    signInAdapter.replaceItems(list);
                } else {

                    binding.rootLayout.setVisibility(View.GONE);
                }
                loaded = true;

            } else if (!loaded) {
                // A failed update hides the panel only if no update has ever succeeded.
                binding.rootLayout.setVisibility(View.GONE);
            }
        } else if (resultBox instanceof ListHolder.AppInfoHolder) {
            ListHolder.AppInfoHolder appInfoHolder = (ListHolder.AppInfoHolder) resultBox;
            if (appInfoHolder.hasValue) {

                ArrayList<Bonus> arrayList = signInAdapter.items;

                // first day that has not been signed yet
                int unsignedIndex = -1;
                // Example: statuses 1, 1, 0, 0 give unsignedIndex 2. If no bonus has status 0,
                // nothing is marked and no dialog opens.
                for (int index = 0; index < arrayList.size(); index++) {

                    Bonus bonus = arrayList.get(index);
                    if (bonus.getStatus() == 0) {
                        unsignedIndex = index;
                        break;
                    }
                }

                if (unsignedIndex >= 0) {
                    Bonus signedBonus = arrayList.get(unsignedIndex);
                    // selectOnBind is set to true before only this one position is redrawn.
                    signedBonus.markDone();
                    signInAdapter.selectOnBind = true;
                    signInAdapter.notifyItemChanged(unsignedIndex);

                    binding.actionButton.setEnabled(false);
                    binding.actionButton.setText(R.string.earn_daily_main_page_sign_in_tomorrow);

                    Activity activity = getActivity();
                    // The dialog needs a live activity; if there is none, or it is closing, the
                    // bonus is still marked but no dialog opens.
                    if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {

                        TaskGroupWithRecommend taskGroupWithRecommend = appInfoHolder.value;
                        // A missing group passes a null TaskInfo to the dialog.
                        TaskInfo taskInfo = taskGroupWithRecommend != null ? taskGroupWithRecommend.getRecommendTask() : null;

                        new SignInSuccessDialog(activity, signedBonus.getCoin(), title, subtitle, taskInfo).show();
                    }
                }
            } else {
                showToast(appInfoHolder.errorMessage);
            }
            // Cleared on both outcomes so the button can send again.
            loading = false;
        }
    }

    @Override
    public final View getContentView() {
        // Seven views are looked up; the icon and the title layout must exist even though the
        // binding does not take them.
        View view = getLayoutInflater().inflate(R.layout.earn_daily_fragment_offer_sign_in, null, false);
        int id = R.id.earn_daily_iv_title_close;
        ImageView close = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
        if (close != null) {
            id = R.id.earn_daily_iv_title_icon;
            ImageView icon = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (icon != null) {
                id = R.id.earn_daily_sign_in_btn;
                Button signInBtn = (Button) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                if (signInBtn != null) {
                    id = R.id.earn_daily_sign_in_list_layout;
                    RecyclerView list = (RecyclerView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                    if (list != null) {
                        id = R.id.earn_daily_sign_in_title_layout;
                        ConstraintLayout title = (ConstraintLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                        if (title != null) {
                            id = R.id.earn_daily_tv_money;
                            TextView money = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                            if (money != null) {
                                id = R.id.earn_daily_tv_title;
                                TextView message = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                if (message != null) {
                                    binding = new ListDialogBinding((FrameLayout) view, close, signInBtn, list, money, message);
                                    return view;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The panel stays hidden until a successful UpdateInfo brings a non-empty bonus list.
        binding.rootLayout.setVisibility(View.GONE);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Action 0 makes the listener treat this fragment as the sign-in target.
        binding.actionButton.setOnClickListener(new SignInOrBankInfoClickListener(this, 0));
    }

    @Override
    public final void onVisible(boolean refresh) {
        // Fresh panel data is requested on every visibility.
        forwardToView(new DataHolder.ObjectEventHolder());
    }

    @Override
    public final Presenter createPresenter() {
        return new TypedActivityRequest(this, 1);
    }
}
