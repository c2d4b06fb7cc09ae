/*
 * Holds one int constant per view id name, values that other code passes and compares as plain
 * numbers, copied into reading classes at compile time as with any static final int literal. Value
 * order does not follow line order: action_bar, listed first, is 2131361844, while
 * action_bar_activity_content below it has the lowest value, 2131361792 = 0x7F0A0000, so
 * action_bar sits at offset 52. The highest is view_share_weibo_img at 2131362047 = 0x7F0A00FF,
 * offset 255, across 256 fields. Names are sorted character by character through z; from loading
 * onward they are not.
 */
package cc.cloudist.fanpianr;

public final class R$id {
    public static final int action_bar = 2131361844;
    /**
     * Offset 0 of the class even though it is the second line, so neighboring lines say nothing
     * about neighboring values and each id must be read from its own constant.
     */
    public static final int action_bar_activity_content = 2131361792;
    public static final int action_bar_container = 2131361843;
    public static final int action_bar_root = 2131361839;
    public static final int action_bar_spinner = 2131361793;
    public static final int action_bar_subtitle = 2131361826;
    public static final int action_bar_title = 2131361825;
    public static final int action_context_bar = 2131361845;
    public static final int action_menu_divider = 2131361794;
    public static final int action_menu_presenter = 2131361795;
    public static final int action_mode_bar = 2131361841;
    public static final int action_mode_bar_stub = 2131361840;
    public static final int action_mode_close_button = 2131361827;
    public static final int activity_chooser_view_content = 2131361828;
    public static final int activity_home_logo = 2131361873;
    /**
     * always, collapseActionView, ifRoom, never and withText take the run 2131361814 to 2131361818
     * (offsets 22 to 26) in that name order, though their lines are spread across the class.
     */
    public static final int always = 2131361814;
    /**
     * beginning, end and middle hold the consecutive values 2131361811, 2131361812 and 2131361813
     * (offsets 19 to 21), sorted by name within that short run.
     */
    public static final int beginning = 2131361811;
    public static final int checkbox = 2131361836;
    public static final int cities_back = 2131361861;
    public static final int cities_current_layout = 2131361865;
    public static final int cities_current_status = 2131361867;
    public static final int cities_current_text = 2131361866;
    public static final int cities_filtered_list = 2131361869;
    public static final int cities_input = 2131361863;
    public static final int cities_input_hint = 2131361864;
    public static final int cities_layout_exit = 2131361860;
    public static final int cities_list = 2131361868;
    public static final int cities_search = 2131361862;
    public static final int cities_top = 2131361858;
    public static final int cities_top_line = 2131361859;
    public static final int collapseActionView = 2131361815;
    public static final int container = 2131361888;
    public static final int container_buttom_layout = 2131361884;
    public static final int container_top_explore = 2131361874;
    public static final int container_top_home = 2131361872;
    public static final int container_top_layout = 2131361870;
    public static final int container_top_layout_line = 2131361871;
    public static final int container_top_only_text = 2131361882;
    public static final int container_top_text = 2131361879;
    public static final int decor_content_parent = 2131361842;
    public static final int default_activity_button = 2131361831;
    public static final int dialog = 2131361822;
    /**
     * disableHome, homeAsUp, none, showCustom, showHome, showTitle and useLogo form the run
     * 2131361804 to 2131361810 (offsets 12 to 18), again in name order inside the run.
     */
    public static final int disableHome = 2131361804;
    public static final int dropdown = 2131361823;
    public static final int edit_query = 2131361846;
    public static final int end = 2131361812;
    public static final int expand_activities_button = 2131361829;
    public static final int expanded_menu = 2131361835;
    public static final int explore_all_layout = 2131361893;
    public static final int explore_back_to_top = 2131361901;
    public static final int explore_bottom = 2131361895;
    public static final int explore_change_city = 2131361875;
    public static final int explore_change_sort = 2131361877;
    public static final int explore_city_name = 2131361876;
    public static final int explore_current_sort = 2131361878;
    public static final int explore_listview = 2131361900;
    public static final int explore_menu_mask = 2131361902;
    public static final int explore_ptr = 2131361899;
    public static final int explore_sort_auto = 2131361890;
    public static final int explore_sort_hot = 2131361891;
    public static final int explore_sort_menu = 2131361889;
    public static final int explore_sort_new = 2131361892;
    public static final int explore_tab_explore = 2131361898;
    public static final int explore_tab_home = 2131361897;
    public static final int explore_tab_line = 2131361896;
    public static final int explore_top = 2131361894;
    public static final int home = 2131361796;
    /**
     * Placed between home and home_all_layout: the shorter name home sorts first, then 'A' (65) is
     * below '_' (95).
     */
    public static final int homeAsUp = 2131361805;
    public static final int home_all_layout = 2131361903;
    public static final int home_back_to_top = 2131361912;
    public static final int home_bottom = 2131361906;
    public static final int home_listView = 2131361911;
    public static final int home_ptr = 2131361910;
    public static final int home_share_mask = 2131361913;
    public static final int home_tab_explore = 2131361909;
    public static final int home_tab_home = 2131361908;
    public static final int home_tab_line = 2131361907;
    public static final int home_title = 2131361905;
    public static final int home_top = 2131361904;
    public static final int icon = 2131361833;
    public static final int ifRoom = 2131361816;
    public static final int image = 2131361830;
    public static final int images_gallery_indicator = 2131361915;
    public static final int images_gallery_viewPager = 2131361914;
    public static final int item_bottom_flower = 2131361958;
    public static final int item_bottom_text = 2131361959;
    public static final int item_cities_label_text = 2131361960;
    public static final int item_cities_name_text = 2131361961;
    public static final int item_city_person_layout = 2131361962;
    public static final int item_explore_bottom_space = 2131361974;
    /**
     * The six image slots are not one numeric run: slots 0 to 2 are 2131361967 to 2131361969,
     * item_explore_row_1 takes 2131361970, and slots 3 to 5 resume at 2131361971 to 2131361973, so
     * a slot's id cannot be found by adding its index to slot 0's value.
     */
    public static final int item_explore_image_0 = 2131361967;
    public static final int item_explore_image_1 = 2131361968;
    public static final int item_explore_image_2 = 2131361969;
    public static final int item_explore_image_3 = 2131361971;
    public static final int item_explore_image_4 = 2131361972;
    public static final int item_explore_image_5 = 2131361973;
    public static final int item_explore_level_text = 2131361965;
    public static final int item_explore_name = 2131361964;
    public static final int item_explore_portrait = 2131361963;
    public static final int item_explore_row_0 = 2131361966;
    public static final int item_explore_row_1 = 2131361970;
    public static final int item_explore_shadow = 2131361975;
    public static final int item_home_bottom_layout = 2131361987;
    public static final int item_home_favor_empty = 2131361984;
    public static final int item_home_favor_filled = 2131361985;
    public static final int item_home_favor_layout = 2131361983;
    public static final int item_home_image = 2131361981;
    public static final int item_home_info_layout = 2131361976;
    public static final int item_home_level_text = 2131361979;
    public static final int item_home_location = 2131361980;
    public static final int item_home_name = 2131361978;
    public static final int item_home_portrait = 2131361977;
    public static final int item_home_shadow = 2131361989;
    public static final int item_home_share = 2131361986;
    public static final int item_home_title_text = 2131361988;
    public static final int item_home_touch_mask = 2131361982;
    public static final int item_photographer_bottom_space = 2131362010;
    public static final int item_photographer_favour_empty = 2131361992;
    public static final int item_photographer_favour_filled = 2131361993;
    public static final int item_photographer_favour_layout = 2131361991;
    public static final int item_photographer_image_image = 2131361990;
    public static final int item_photographer_image_shadow = 2131361995;
    public static final int item_photographer_image_share = 2131361994;
    public static final int item_photographer_info_bg = 2131361996;
    public static final int item_photographer_info_email_layout = 2131362004;
    public static final int item_photographer_info_email_text = 2131362005;
    public static final int item_photographer_info_level_layout = 2131362000;
    public static final int item_photographer_info_level_text = 2131362001;
    public static final int item_photographer_info_location_layout = 2131362002;
    public static final int item_photographer_info_location_text = 2131362003;
    public static final int item_photographer_info_main_layout = 2131361997;
    public static final int item_photographer_info_portrait = 2131361999;
    public static final int item_photographer_info_portrait_layout = 2131361998;
    public static final int item_photographer_info_qq_layout = 2131362008;
    public static final int item_photographer_info_qq_text = 2131362009;
    public static final int item_photographer_info_shadow = 2131362011;
    public static final int item_photographer_info_website_layout = 2131362006;
    public static final int item_photographer_info_website_text = 2131362007;
    /**
     * Sorted ahead of list_item because 'M' (77) is below '_' (95); listMode, normal and tabMode
     * hold 2131361801 to 2131361803, offsets 9 to 11.
     */
    public static final int listMode = 2131361801;
    public static final int list_item = 2131361832;
    /**
     * mask_left holds the larger value, 2131361943, and mask_right the smaller, 2131361942, the
     * reverse of their name order.
     */
    public static final int mask_left = 2131361943;
    public static final int mask_right = 2131361942;
    public static final int middle = 2131361813;
    public static final int never = 2131361817;
    public static final int none = 2131361806;
    public static final int normal = 2131361802;
    public static final int only_text_title = 2131361883;
    public static final int personal_bottom = 2131361917;
    public static final int personal_tab_explore = 2131361919;
    public static final int personal_tab_home = 2131361918;
    public static final int personal_tab_personal = 2131361920;
    public static final int personal_top = 2131361916;
    public static final int photo_bitmap_holder = 2131361923;
    public static final int photo_progress_wheel = 2131361922;
    public static final int photo_view = 2131361921;
    public static final int photoer_top = 2131361925;
    public static final int photographer_all_layout = 2131361924;
    public static final int photographer_back_to_top = 2131361933;
    public static final int photographer_layout_exit = 2131361927;
    public static final int photographer_listView = 2131361932;
    public static final int photographer_name = 2131361929;
    public static final int photographer_ptr = 2131361931;
    public static final int photographer_share_mask = 2131361934;
    public static final int photographer_top_back = 2131361928;
    public static final int photographer_top_line = 2131361926;
    public static final int photographer_top_share = 2131361930;
    public static final int progress_circular = 2131361797;
    public static final int progress_horizontal = 2131361798;
    public static final int radio = 2131361838;
    public static final int search_badge = 2131361848;
    public static final int search_bar = 2131361847;
    public static final int search_button = 2131361849;
    public static final int search_close_btn = 2131361854;
    public static final int search_edit_frame = 2131361850;
    public static final int search_go_btn = 2131361856;
    public static final int search_mag_icon = 2131361851;
    public static final int search_plate = 2131361852;
    public static final int search_src_text = 2131361853;
    public static final int search_voice_btn = 2131361857;
    public static final int shortcut = 2131361837;
    public static final int showCustom = 2131361807;
    public static final int showHome = 2131361808;
    public static final int showTitle = 2131361809;
    public static final int split_action_bar = 2131361799;
    public static final int submit_area = 2131361855;
    public static final int tabMode = 2131361803;
    public static final int tab_explore = 2131361886;
    public static final int tab_home = 2131361885;
    public static final int tab_personal = 2131361887;
    public static final int text_back = 2131361880;
    public static final int text_title = 2131361881;
    public static final int title = 2131361834;
    public static final int up = 2131361800;
    public static final int useLogo = 2131361810;
    public static final int withText = 2131361818;
    public static final int wrap_content = 2131361824;
    public static final int x = 2131361819;
    public static final int y = 2131361820;
    public static final int z = 2131361821;
    /**
     * From here to the end the names are not sorted: loading (2131361937) comes before
     * splash_layout (2131361935) and splash_img (2131361936), so a new field has no place fixed by
     * name and only needs a value not already used.
     */
    public static final int loading = 2131361937;
    public static final int splash_layout = 2131361935;
    public static final int splash_img = 2131361936;
    public static final int progress_dialog = 2131361946;
    public static final int cancel_button = 2131361950;
    public static final int confirm_button = 2131361951;
    public static final int content_text = 2131361949;
    public static final int title_text = 2131361948;
    public static final int progressWheel = 2131361947;
    /**
     * The five ptr_classic_header_ ids run 2131361952 to 2131361956 in line order, not name order,
     * ending with the progressbar id.
     */
    public static final int ptr_classic_header_rotate_view_header_text = 2131361952;
    public static final int ptr_classic_header_rotate_view_header_title = 2131361953;
    public static final int ptr_classic_header_rotate_view_header_last_update = 2131361954;
    public static final int ptr_classic_header_rotate_view = 2131361955;
    public static final int ptr_classic_header_rotate_view_progressbar = 2131361956;
    public static final int pull_head_flower = 2131361957;
    public static final int custom_image = 2131361938;
    public static final int ultra_head_flower = 2131362015;
    public static final int ultra_head_text = 2131362016;
    public static final int ad_image = 2131362017;
    public static final int promoter_frame = 2131362018;
    public static final int progress_frame = 2131362019;
    public static final int status_msg = 2131362020;
    /**
     * These five ids share the span 2131361939 to 2131361945 with mask_right and mask_left and
     * fill it without a gap: error_frame 939, error_x 940, success_frame 941, mask_right 942,
     * mask_left 943, success_tick 944, warning_frame 945.
     */
    public static final int warning_frame = 2131361945;
    public static final int success_frame = 2131361941;
    public static final int success_tick = 2131361944;
    public static final int error_frame = 2131361939;
    public static final int error_x = 2131361940;
    /**
     * The three image_display_ ids hold 2131362012 to 2131362014 in line order, and the six lines
     * after them continue the count from 2131362015 to 2131362020.
     */
    public static final int image_display_bitmapHolder = 2131362012;
    public static final int image_display_photoView = 2131362013;
    public static final int image_display_progress_wheel = 2131362014;
    /**
     * From here the values rise by one per line, 2131362021 through 2131362047, picking up right
     * after status_msg at 2131362020, so these last 27 fields hold offsets 229 to 255 in line
     * order.
     */
    public static final int umeng_common_icon_view = 2131362021;
    public static final int umeng_common_notification_controller = 2131362022;
    public static final int umeng_common_rich_notification_continue = 2131362023;
    public static final int umeng_common_rich_notification_cancel = 2131362024;
    public static final int umeng_common_notification = 2131362025;
    public static final int umeng_common_title = 2131362026;
    public static final int umeng_common_progress_text = 2131362027;
    public static final int umeng_common_progress_bar = 2131362028;
    public static final int umeng_update_frame = 2131362029;
    public static final int umeng_update_wifi_indicator = 2131362030;
    public static final int umeng_update_id_close = 2131362031;
    public static final int umeng_update_content = 2131362032;
    public static final int umeng_update_id_check = 2131362033;
    public static final int umeng_update_id_ok = 2131362034;
    public static final int umeng_update_id_cancel = 2131362035;
    public static final int umeng_update_id_ignore = 2131362036;
    public static final int share_thumbnail_bitmap_holder = 2131362037;
    public static final int view_share_button = 2131362038;
    public static final int share_cancel = 2131362039;
    public static final int share_weixin_session = 2131362040;
    public static final int view_share_wx_session_image = 2131362041;
    public static final int view_share_wx_session_text = 2131362042;
    public static final int share_weixin_timeline = 2131362043;
    public static final int view_share_wx_timeline_image = 2131362044;
    public static final int view_share_wx_timeline_text = 2131362045;
    public static final int view_share_weibo = 2131362046;
    /**
     * Highest value in the class, 2131362047 = 0x7F0A00FF, offset 255 from
     * action_bar_activity_content.
     */
    public static final int view_share_weibo_img = 2131362047;
}
