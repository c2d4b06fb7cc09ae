package cc.cloudist.fanpianr.activities;

import java.util.List;

import cc.cloudist.fanpianr.f.Album;

/**
 * Type token for deserializing a cached home List<Album>.
 */
class HomeListTypeToken extends com.b.a.c.a_2<List<Album>> {
	final HomeActivity activity;

	HomeListTypeToken(HomeActivity activity) {
		this.activity = activity;
	}

}
