/*
 * Text watcher that switches the picker between browsing and searching as the query changes. A
 * non-empty query hides the hint and the index list, shows the result list and filters the adapter
 * with the text; an empty one restores the hint and index list and hides the results.
 */
package cc.cloudist.fanpianr.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import cc.cloudist.fanpianr.adapters.SearchResultAdapter;

class CitySearchWatcher implements TextWatcher {
	final CitiesActivity activity;
	final LinearLayout hintLayout;
	final SearchResultAdapter searcher;
	
	CitySearchWatcher(CitiesActivity activity, LinearLayout hintLayout, SearchResultAdapter adapter) {
		this.activity = activity;
		this.hintLayout = hintLayout;
		this.searcher = adapter;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only the length is tested, so a query of spaces counts as non-empty and is passed to
		// filter.
		if (s.length() != 0) {
			hintLayout.setVisibility(View.GONE);
			activity.indexList.setVisibility(View.GONE);
			activity.cityList.setVisibility(View.VISIBLE);
			searcher.filter(s.toString());
		} else {
			// On empty text the index view returns and filter is not called.
			hintLayout.setVisibility(View.VISIBLE);
			activity.indexList.setVisibility(View.VISIBLE);
			activity.cityList.setVisibility(View.GONE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
