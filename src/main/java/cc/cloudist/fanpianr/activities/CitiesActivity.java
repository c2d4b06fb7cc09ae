/*
 * Shows a city picker: a list of city tips with a letter index, a search box that filters cities,
 * and a bar that shows the device's located city. onCreate parses a bundled JSON resource keyed by
 * index letter into one flat tips list. In that list each letter header is followed by the tip
 * part of its cities, and the position of each header is recorded so the side index can jump to
 * it. The search adapter gets the tips without headers plus the matching city names, so the two
 * lists share indexes. Locating starts whether or not the JSON could be read.
 */
package cc.cloudist.fanpianr.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.cloudist.fanpianr.AppUtils;
import cc.cloudist.fanpianr.LocationTask;
import cc.cloudist.fanpianr.R;
import cc.cloudist.fanpianr.adapters.LetterIndexAdapter;
import cc.cloudist.fanpianr.adapters.SearchResultAdapter;
import cc.cloudist.fanpianr.widgets.CitiesListView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CitiesActivity extends Activity {
    ListView cityList;
    CitiesListView indexList;
    /**
     * Index into the tips list of each letter header, in LETTERS order; filled in onCreate and
     * handed to the index adapter.
     */
    List<Integer> sectionPositions = new ArrayList<>();


    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_cities);

        TextView locatedCity = (TextView) this.findViewById(R.id.location);
        this.cityList = (ListView) this.findViewById(R.id.list);
        RelativeLayout locateBar = (RelativeLayout) this.findViewById(R.id.locate);
        View finishBtn = this.findViewById(R.id.back_cities_3);
        finishBtn.setOnClickListener(new CitiesFinishClickListener(this));

        locateBar.setOnClickListener(new LocatedCityClickListener(this, locatedCity));
        locateBar.setOnTouchListener(new CitiesTouchListener(this, locateBar));
        String json = AppUtils.readRawResource(this, R.raw.cities_multi);
        // If the resource can't be read or parsed, citiesJson stays null and all the index and
        // search setup below is skipped, leaving indexList null.
        JSONObject citiesJson = null;
        if (json != null) {
            try {
                citiesJson = new JSONObject(json);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        if (citiesJson != null) {
            List<String> tips = new ArrayList<>();
            List<String> cities = new ArrayList<>();
            // sectionIndex always equals tips.size(), since it steps once per header and once per
            // city; e.g. if A holds two cities, A is at 0, its cities at 1 and 2, and B's header
            // at 3.
            int sectionIndex = 0;
            for (String letter : LetterIndexAdapter.LETTERS) {
                tips.add(letter);
                sectionPositions.add(sectionIndex);
                sectionIndex++;
                try {
                    // A letter missing from the JSON throws here; the catch keeps that letter's
                    // header with no cities under it.
                    JSONArray targetCities = citiesJson.getJSONArray(letter);
                    for (int i = 0; i < targetCities.length(); i++) {
                        String cityText = targetCities.getString(i);
                        // Each entry is split at its first dot: the part before goes to tips, the
                        // part after goes to cities.
                        int position = cityText.indexOf(".");
                        tips.add(cityText.substring(0, position));
                        cities.add(cityText.substring(position + 1));
                        sectionIndex++;
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
            this.indexList = (CitiesListView) this.findViewById(R.id.side);
            LetterIndexAdapter adapter = new LetterIndexAdapter(tips, sectionPositions, this.getLayoutInflater());
            this.indexList.setAdapter(adapter);

            // The search list needs only the city tips, so letter headers are filtered out,
            // ignoring case. cityTips then lines up one-to-one with cities.
            List<String> cityTips = new ArrayList<>();
            for (String text : tips) {
                boolean isLetter = false;
                for (String letter : LetterIndexAdapter.LETTERS) {
                    if (text.equalsIgnoreCase(letter)) {
                        isLetter = true;
                        break;
                    }
                }
                if (!isLetter) {
                    cityTips.add(text);
                }
            }
            final SearchResultAdapter searchResultAdapter = new SearchResultAdapter(this.getLayoutInflater(), cityTips, cities);
            this.cityList.setAdapter(searchResultAdapter);
            this.indexList.setSelectionHandler(new CityIndexHandler(this));
            this.indexList.setOnItemClickListener(new CityItemClickListener(this, tips));
            searchResultAdapter.setOnQueryListener(new CityResultCallback(this));
            final LinearLayout hintLayout = (LinearLayout) this.findViewById(R.id.search_result_layout);
            EditText searchBox = (EditText) this.findViewById(R.id.search_box);

            searchBox.addTextChangedListener(new CitySearchWatcher(this, hintLayout, searchResultAdapter));
        }
        // Location lookup runs even when the city data failed to load; the handler gets
        // locatedCity to show the result.
        LocationTask task = new LocationTask(this, new CityLocationHandler(this, locatedCity));
        task.startLocating();
        findViewById(R.id.back_cities_2).setOnClickListener(new CitiesBackListener(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the default transition when a running instance is brought back with a new
        // intent.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are paired with the Umeng analytics agent's matching calls.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
