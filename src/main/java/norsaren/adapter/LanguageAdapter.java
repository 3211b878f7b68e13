/*
 * Binds LocaleSetting items to language rows, each showing the language name and a selected or
 * unselected icon. Each bound row gets a LanguageClickListener tied to its item, which applies the
 * switch and then calls the listener this adapter holds. The listener is held only through a
 * SoftReference, so it may be cleared while the adapter lives.
 */
package norsaren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;
import app.binding.RelativeItemBinding;
import app.model4.LocaleSetting;
import app.recycler.loadmore.BaseListAdapter;

import java.lang.ref.SoftReference;

public final class LanguageAdapter extends BaseListAdapter {
    public final Context context;
    /**
     * get can return null once the reference is cleared, which LanguageClickListener checks before
     * calling.
     */
    public final SoftReference<OnLanguageSelectedListener> listener;

    public LanguageAdapter(Context context, OnLanguageSelectedListener listener) {
        this.context = context;
        this.listener = new SoftReference<>(listener);
    }

    /**
     * A null item leaves the recycled row showing whatever it had before. A fresh click listener
     * is set on every bind, so a reused row never reports the item it held earlier.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
        super.onBindViewHolder(languageHolder, position);
        LocaleSetting localeSetting = (LocaleSetting) getItem(position);
        if (localeSetting != null) {
            if (localeSetting.isSelected()) {
                languageHolder.binding.iconImage.setImageResource(R.drawable.earn_daily_ic_language_select);
            } else {
                languageHolder.binding.iconImage.setImageResource(R.drawable.earn_daily_ic_language_unselect);
            }
            languageHolder.binding.titleText.setText(localeSetting.getLanguageName());
            languageHolder.binding.rootLayout.setOnClickListener(new LanguageClickListener(this, localeSetting));
        }
    }

    /**
     * Inflates with the context stored at construction. missingId is set before each lookup, so
     * the exception names the first absent child, and the root must be a RelativeLayout or the
     * cast throws.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.earn_daily_item_profile_language_sel, parent, false);
        int missingId = R.id.earn_daily_iv_language_select;
        ImageView iconImage = (ImageView) AppHelpers.findChildViewById(view, R.id.earn_daily_iv_language_select);
        if (iconImage != null) {
            missingId = R.id.earn_daily_tv_language_name;
            TextView titleText = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_language_name);
            if (titleText != null) {
                RelativeLayout rootLayout = (RelativeLayout) view;
                RelativeItemBinding binding = new RelativeItemBinding(rootLayout, iconImage, titleText);
                return new LanguageAdapter.LanguageViewHolder(binding);
            }
        }
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public RelativeItemBinding binding;

        public LanguageViewHolder(RelativeItemBinding relativeItemBinding) {
            super(relativeItemBinding.rootLayout);
            binding = relativeItemBinding;
        }
    }

    /**
     * Called with the chosen setting only after the locale has been stored and the tracked
     * activities recreated.
     */
    public interface OnLanguageSelectedListener {
        void onLanguageSelected(LocaleSetting localeSetting);
    }
}
