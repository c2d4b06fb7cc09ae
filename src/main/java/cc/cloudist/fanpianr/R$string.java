/*
 * Maps each string resource name to the integer ID used to fetch localized text from the packaged
 * resources, for example through a Resources or Context getString call. Only constants are
 * declared, so there is no shared state or call order to respect. All IDs share the high bits
 * 0x7f0c, marking the application package and the string type. The low 16 bits count up by one
 * from zero in the order the names appear.
 */
package cc.cloudist.fanpianr;

public final class R$string {
    /**
     * Names starting with capitals come first because the list is in character-code order, where
     * uppercase letters sort before lowercase, so LOADING takes index 0.
     */
    public static final int LOADING = 0x7f0c0000;
    /**
     * Like every field here, this is a compile-time constant, so its value is copied into reading
     * classes when they compile. Edits here do not reach callers compiled earlier.
     */
    public static final int UMAppUpdate = 0x7f0c0001;
    public static final int UMBreak_Network = 0x7f0c0002;
    public static final int UMDialog_InstallAPK = 0x7f0c0003;
    public static final int UMGprsCondition = 0x7f0c0004;
    public static final int UMIgnore = 0x7f0c0005;
    public static final int UMNewVersion = 0x7f0c0006;
    public static final int UMNotNow = 0x7f0c0007;
    public static final int UMTargetSize = 0x7f0c0008;
    public static final int UMToast_IsUpdating = 0x7f0c0009;
    public static final int UMUpdateCheck = 0x7f0c000a;
    public static final int UMUpdateContent = 0x7f0c000b;
    public static final int UMUpdateNow = 0x7f0c000c;
    public static final int UMUpdateSize = 0x7f0c000d;
    public static final int UMUpdateTitle = 0x7f0c000e;
    /**
     * Entries prefixed abc_ follow the fifteen capitalized ones, starting at index 0x0f, which is
     * 15.
     */
    public static final int abc_action_bar_home_description = 0x7f0c000f;
    public static final int abc_action_bar_home_description_format = 0x7f0c0010;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f0c0011;
    public static final int abc_action_bar_up_description = 0x7f0c0012;
    public static final int abc_action_menu_overflow_description = 0x7f0c0013;
    public static final int abc_action_mode_done = 0x7f0c0014;
    public static final int abc_activity_chooser_view_see_all = 0x7f0c0015;
    public static final int abc_activitychooserview_choose_application = 0x7f0c0016;
    public static final int abc_searchview_description_clear = 0x7f0c0017;
    public static final int abc_searchview_description_query = 0x7f0c0018;
    public static final int abc_searchview_description_search = 0x7f0c0019;
    public static final int abc_searchview_description_submit = 0x7f0c001a;
    public static final int abc_searchview_description_voice = 0x7f0c001b;
    public static final int abc_shareactionprovider_share_with = 0x7f0c001c;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0c001d;
    public static final int abc_toolbar_collapse_description = 0x7f0c001e;
    public static final int action_settings = 0x7f0c001f;
    /**
     * app_name resolves to index 0x20, that is 32. Code should reference the field rather than the
     * number, since the value follows from the entry's position in this list.
     */
    public static final int app_name = 0x7f0c0020;
    /**
     * The cube_ptr_ strings occupy the nine consecutive indices 0x21 to 0x29.
     */
    public static final int cube_ptr_hours_ago = 0x7f0c0021;
    public static final int cube_ptr_last_update = 0x7f0c0022;
    public static final int cube_ptr_minutes_ago = 0x7f0c0023;
    public static final int cube_ptr_pull_down = 0x7f0c0024;
    public static final int cube_ptr_pull_down_to_refresh = 0x7f0c0025;
    public static final int cube_ptr_refresh_complete = 0x7f0c0026;
    public static final int cube_ptr_refreshing = 0x7f0c0027;
    public static final int cube_ptr_release_to_refresh = 0x7f0c0028;
    public static final int cube_ptr_seconds_ago = 0x7f0c0029;
    public static final int dialog_cancel = 0x7f0c002a;
    public static final int dialog_default_title = 0x7f0c002b;
    public static final int dialog_ok = 0x7f0c002c;
    public static final int hello_world = 0x7f0c002d;
    public static final int tb_munion_tip_download_prefix = 0x7f0c002e;
    public static final int title_activity_cities = 0x7f0c002f;
    public static final int title_activity_city_choose = 0x7f0c0030;
    public static final int title_activity_container = 0x7f0c0031;
    public static final int title_activity_explore = 0x7f0c0032;
    public static final int title_activity_home = 0x7f0c0033;
    public static final int title_activity_multi_images_display = 0x7f0c0034;
    /**
     * Both title_activity_person and title_activity_personal, and both title_activity_photoer and
     * title_activity_photographer, exist as distinct entries with their own IDs.
     */
    public static final int title_activity_person = 0x7f0c0035;
    public static final int title_activity_personal = 0x7f0c0036;
    public static final int title_activity_photo_view = 0x7f0c0037;
    public static final int title_activity_photoer = 0x7f0c0038;
    public static final int title_activity_photographer = 0x7f0c0039;
    public static final int title_activity_splash = 0x7f0c003a;
    public static final int title_activity_zoom_single_image = 0x7f0c003b;
    public static final int umeng_common_action_cancel = 0x7f0c003c;
    public static final int umeng_common_action_continue = 0x7f0c003d;
    public static final int umeng_common_action_info_exist = 0x7f0c003e;
    public static final int umeng_common_action_pause = 0x7f0c003f;
    public static final int umeng_common_download_failed = 0x7f0c0040;
    public static final int umeng_common_download_finish = 0x7f0c0041;
    public static final int umeng_common_download_notification_prefix = 0x7f0c0042;
    public static final int umeng_common_icon = 0x7f0c0043;
    public static final int umeng_common_info_interrupt = 0x7f0c0044;
    public static final int umeng_common_network_break_alert = 0x7f0c0045;
    public static final int umeng_common_patch_finish = 0x7f0c0046;
    public static final int umeng_common_pause_notification_prefix = 0x7f0c0047;
    public static final int umeng_common_silent_download_finish = 0x7f0c0048;
    public static final int umeng_common_start_download_notification = 0x7f0c0049;
    /**
     * This is the final entry, at index 0x4a, which is 74, giving 75 string IDs from 0x7f0c0000
     * with no gaps.
     */
    public static final int umeng_common_start_patch_notification = 0x7f0c004a;
}
