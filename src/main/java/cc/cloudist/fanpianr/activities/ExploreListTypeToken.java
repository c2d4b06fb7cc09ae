/*
 * Gson type token that captures List<Album> as a generic type, so JSON can be read into an album
 * list.
 */
package cc.cloudist.fanpianr.activities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import cc.cloudist.fanpianr.models.Album;

class ExploreListTypeToken extends TypeToken<List<Album>> {
	final ExploreActivity activity;

	ExploreListTypeToken(ExploreActivity activity) {
		this.activity = activity;
	}
}
