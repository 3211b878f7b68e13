/*
 * Shows a centered, cancelable dialog listing the languages the current account supports, with the
 * entry matching the saved current language marked as selected. The constructor builds the list of
 * LocaleSetting items from SessionConfig.accountInfo and the stored current-language JSON.
 * createContentView inflates the layout and creates binding, and initViews reads that binding to
 * wire the close icon and fill a vertical RecyclerView through LanguageAdapter. A pick in the
 * adapter goes to LanguageSelectCallback, which dismisses this dialog and then forwards the locale
 * to the callback field.
 */
package app.personcenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.core.LanguageDialogBinding;
import app.info.AppCoreInfo;
import app.config.SessionConfig;
import app.dialog.style.BaseDialog;
import app.codec.LanguageCodec;
import app.listener.DialogClickListener;
import app.model4.AppConfig;
import app.model4.LocaleSetting;
import app.model4.SupportedLanguage;
import app.recycler.loadmore.BaseListAdapter;
import norsaren.adapter.LanguageAdapter;

public class LanguageDialog extends BaseDialog {
	/**
	 * LocaleSetting items built once in the constructor; empty when there is no account info, and
	 * holds only the items added before any exception.
	 */
	public final ArrayList languages;
	/**
	 * Outer listener passed to the constructor; LanguageSelectCallback calls it after dismissing
	 * the dialog, and skips it when it is null.
	 */
	public LanguageAdapter.OnLanguageSelectedListener callback;
	/**
	 * Set only in createContentView; initViews dereferences it, so it must run after the content
	 * view is created.
	 */
	public LanguageDialogBinding binding;

	@Override
	public View createContentView() {
		// Each required child is looked up in turn, and resId always holds the id of the latest
		// lookup, so the exception below names the first view that was missing.
		View rootView = this.getLayoutInflater().inflate(R.layout.earn_daily_dialog_select_language, null, false);
		int resId = R.id.earn_daily_iv_close;
		ImageView closeIcon = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, resId);
		if (closeIcon != null) {
			resId = R.id.earn_daily_language_recycler_view;
			RecyclerView recyclerView = (RecyclerView) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, resId);
			if (recyclerView != null) {
				LinearLayout layout = (LinearLayout) rootView;
				binding = new LanguageDialogBinding(layout, closeIcon, recyclerView);
				return (View) layout;
			}
		}
		// Reached only when the close icon or the list is absent from the inflated layout.
		String missingId = rootView.getResources().getResourceName(resId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public BaseDialog.DialogConfig createConfig() {
		BaseDialog.DialogConfig config = new DialogConfig();
		config.fullScreen = false;
		config.cancelable = true;
		config.gravity = Gravity.CENTER;
		// The dialog can be cancelled, for example with back, but a touch outside it does not
		// close it.
		config.canceledOnTouchOutside = false;
		config.widthRatio = 0.83F;
		return config;
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		ImageView closeIcon = binding.closeIcon;
		closeIcon.setOnClickListener(new DialogClickListener(this, 1));
		getContext();
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		// A vertical linear layout manager stacks the languages one per row.
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		binding.recyclerView.setLayoutManager(layoutManager);
		Context context = this.getContext();
		// Wraps this dialog so the adapter's selection reaches both the dismiss step and the outer
		// callback.
		LanguageSelectCallback listener = new LanguageSelectCallback(this);
		BaseListAdapter adapter = new LanguageAdapter(context, listener);
		// Items are added before the adapter is attached, so the list shows fully populated on
		// first layout.
		adapter.addItems(languages);
		binding.recyclerView.setAdapter(adapter);
	}

	public LanguageDialog(Activity activity, LanguageAdapter.OnLanguageSelectedListener listener) {
		super(activity);
		ArrayList items = new ArrayList();

		// Any exception while reading config or parsing the stored language is printed and
		// swallowed; the dialog still opens with whatever items were added before the failure,
		// possibly none.
		try {
			AppConfig accountInfo = SessionConfig.accountInfo;
			List languages;
			if (accountInfo == null) {
				languages = new ArrayList();
			} else {
				// Without account info the loop below runs zero times and the dialog shows an
				// empty list.
				languages = accountInfo.getSupportLanguages();
			}

			// The saved current language is stored as a JSON string under CURRENT_LANGUAGE, with
			// an empty string as the default.
			String current = AppCoreInfo.getInstance().getString("CURRENT_LANGUAGE", "");
			LocaleSetting locale = LanguageCodec.fromJson(current, LocaleSetting.class);
			if (locale == null) {
				// When parsing yields null, a fresh LocaleSetting stands in, so the comparison
				// below never runs on a null locale.
				locale = new LocaleSetting();
			}

			for (int i = 0; i < languages.size(); ++i) {
				SupportedLanguage supportedLanguage = (SupportedLanguage) languages.get(i);
				String name = supportedLanguage.getName();
				String code = supportedLanguage.getCode();
				// The country field is filled from the same code as the language field.
				String country = supportedLanguage.getCode();
				LocaleSetting localeSetting = new LocaleSetting();
				localeSetting.setLanguage(code);
				localeSetting.setLanguageName(name);
				localeSetting.setLanguageCountry(country);
				boolean selected;
				// An item is selected when either the saved language or the saved country equals
				// its code; for example a saved language of "en" marks the item whose code is
				// "en".
				if (!locale.getLanguage().equals(code) && !locale.getLanguageCountry().equals(code)) {
					selected = false;
				} else {
					selected = true;
				}

				localeSetting.setSelected(selected);
				items.add(localeSetting);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Assigned after the try block so both fields are set even when building the list failed.
		this.languages = items;
		this.callback = listener;
	}
}
