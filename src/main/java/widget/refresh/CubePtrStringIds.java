/*
 * Integer constants for string resource IDs whose names cover the pull and release prompts, the
 * refreshing and complete states, last-update text, and seconds, minutes and hours ago.
 */
package widget.refresh;

public final class CubePtrStringIds {

    public static final int cube_ptr_hours_ago = 2131492897;
    public static final int cube_ptr_last_update = 2131492898;
    public static final int cube_ptr_minutes_ago = 2131492899;
    public static final int cube_ptr_pull_down = 2131492900;
    public static final int cube_ptr_pull_down_to_refresh = 2131492901;
    public static final int cube_ptr_refresh_complete  = 2131492902;
    public static final int cube_ptr_refreshing = 2131492903;
    public static final int cube_ptr_release_to_refresh = 2131492904;
    public static final int cube_ptr_seconds_ago = 2131492905;

}
