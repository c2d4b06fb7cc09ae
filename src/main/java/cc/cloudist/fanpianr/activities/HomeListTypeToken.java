package cc.cloudist.fanpianr.activities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import cc.cloudist.fanpianr.models.Album;

/**
 * Gson type token that captures List<Album> so home feed JSON can be read as an album list.
 */
class HomeListTypeToken extends TypeToken<List<Album>> {
	final HomeActivity activity;

	HomeListTypeToken(HomeActivity activity) {
		this.activity = activity;
	}

}
