package cc.cloudist.fanpianr.activities;

import java.util.List;

import cc.cloudist.fanpianr.f.Album;

/**
 * Type token for deserializing a cached List<Album>.
 */
class ExploreListTypeToken extends com.b.a.c.a_2<List<Album>> {
	final ExploreActivity activity;

	ExploreListTypeToken(ExploreActivity activity) {
		this.activity = activity;
	}
}
