/*
 * Puts the first three invite summaries of a list into the three slots of the fragment's rank
 * view. Each slot shows an invite code as its title and that entry's income as its value.
 */
package app.invite2;

import com.brirotix.offer.main.widget.InvitationRankTopView;

import app.mvp.MainThreadDispatcher;
import app.task.model.InviteSummary;

import java.util.List;

public final class RankListCallback extends MainThreadDispatcher.VersionedListener<List<InviteSummary>> {
    public final InvitationFragment fragment;

    public RankListCallback(InvitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValue(List<InviteSummary> list) {
        // The slots fill in order and stop at the first null entry or at the end of the list. A
        // null entry at index 0 leaves every slot untouched, even if later entries exist. A list
        // of two fills slots one and two and leaves slot three showing its earlier text.
        if (list != null && !list.isEmpty() && list.get(0) != null) {
            InvitationRankTopView rankView1 = fragment.binding.rankView;
            // The income is shown through String.valueOf, with no currency formatting.
            String valueStr = String.valueOf(list.get(0).getIncome());
            String inviteCode = list.get(0).getInviteCode();
            rankView1.title1.setText(inviteCode);
            rankView1.value1.setText(valueStr);
            if (list.size() > 1 && list.get(1) != null) {
                InvitationRankTopView rankView2 = fragment.binding.rankView;
                String valueStr2 = String.valueOf(list.get(1).getIncome());
                String inviteCode2 = list.get(1).getInviteCode();
                rankView2.title2.setText(inviteCode2);
                rankView2.value2.setText(valueStr2);
                // Entries after index 2 are ignored.
                if (list.size() > 2 && list.get(2) != null) {
                    InvitationRankTopView rankView3 = fragment.binding.rankView;
                    String valueStr3 = String.valueOf(list.get(2).getIncome());
                    String inviteCode3 = list.get(2).getInviteCode();
                    rankView3.title3.setText(inviteCode3);
                    rankView3.value3.setText(valueStr3);
                }
            }
        }
    }
}
