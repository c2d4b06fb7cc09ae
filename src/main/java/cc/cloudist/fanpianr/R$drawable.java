/*
 * Holds one int constant per drawable name, and its only behavior is these fixed values, which
 * other code reads as plain numbers. The values run without a gap from 2130837504 (0x7F020000) to
 * 2130837676 (0x7F0200AC), one per field in the same order as the names sorted character by
 * character, so the low 16 bits count 0 to 172 over the 173 fields. Each field is a static final
 * int set to a literal, so Java copies the number into any class that reads it when that class is
 * compiled, and a change made here reaches those classes only after they are rebuilt.
 */
package cc.cloudist.fanpianr;

public final class R$drawable {
    /**
     * Lowest value in the class; every later line adds one, so a field's position is its value
     * minus this one, e.g. abc_btn_check_material is 2130837505, position 1.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_check_material = 2130837505;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837506;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837507;
    public static final int abc_btn_default_mtrl_shape = 2130837508;
    public static final int abc_btn_radio_material = 2130837509;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837511;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837512;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837513;
    /**
     * The digits 00001 and 00012 are part of the names only, and the values stay exactly one
     * apart, 2130837514 and 2130837515.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837515;
    public static final int abc_cab_background_internal_bg = 2130837516;
    public static final int abc_cab_background_top_material = 2130837517;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837518;
    public static final int abc_edit_text_material = 2130837519;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837520;
    public static final int abc_ic_clear_mtrl_alpha = 2130837521;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837522;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837523;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837524;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837525;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837529;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837530;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837531;
    public static final int abc_item_background_holo_dark = 2130837532;
    public static final int abc_item_background_holo_light = 2130837533;
    public static final int abc_list_divider_mtrl_alpha = 2130837534;
    public static final int abc_list_focused_holo = 2130837535;
    public static final int abc_list_longpressed_holo = 2130837536;
    public static final int abc_list_pressed_holo_dark = 2130837537;
    public static final int abc_list_pressed_holo_light = 2130837538;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837539;
    public static final int abc_list_selector_background_transition_holo_light = 2130837540;
    public static final int abc_list_selector_disabled_holo_dark = 2130837541;
    public static final int abc_list_selector_disabled_holo_light = 2130837542;
    public static final int abc_list_selector_holo_dark = 2130837543;
    public static final int abc_list_selector_holo_light = 2130837544;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837545;
    public static final int abc_popup_background_mtrl_mult = 2130837546;
    public static final int abc_ratingbar_full_material = 2130837547;
    public static final int abc_spinner_mtrl_am_alpha = 2130837548;
    public static final int abc_spinner_textfield_background_material = 2130837549;
    public static final int abc_switch_thumb_material = 2130837550;
    public static final int abc_switch_track_mtrl_alpha = 2130837551;
    public static final int abc_tab_indicator_material = 2130837552;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837553;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837554;
    public static final int abc_textfield_default_mtrl_alpha = 2130837555;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837556;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837557;
    public static final int abc_textfield_search_material = 2130837558;
    /**
     * First name after the abc_ fields; those 55 fields hold offsets 0 to 54, so this one is
     * 2130837504 + 55 = 2130837559.
     */
    public static final int blue_button_background = 2130837559;
    public static final int buildings = 2130837560;
    public static final int buttom_bar_line = 2130837561;
    /**
     * Sorted before button_appreciate because the names first differ at the eighth character,
     * where '_' (95) is below 'a' (97); the values follow that order, 2130837562 then 2130837563.
     */
    public static final int button__appreciated = 2130837562;
    public static final int button_appreciate = 2130837563;
    public static final int button_bg = 2130837564;
    public static final int button_favor_empty = 2130837565;
    public static final int button_share = 2130837566;
    public static final int dialog_background = 2130837567;
    public static final int down_arrow = 2130837568;
    public static final int error_center_x = 2130837569;
    public static final int error_circle = 2130837570;
    public static final int expander_open = 2130837571;
    public static final int favour_filled = 2130837572;
    public static final int gray_button_background = 2130837573;
    public static final int home_title = 2130837574;
    /**
     * Sorted before icon_email since '_' (95) is below 'o' (111) at the third character, so it
     * takes 2130837575 and icon_email 2130837576.
     */
    public static final int ic_launcher = 2130837575;
    public static final int icon_email = 2130837576;
    public static final int icon_location = 2130837577;
    public static final int icon_qq = 2130837578;
    public static final int icon_website = 2130837579;
    public static final int large_error_holder = 2130837580;
    public static final int large_place_holder = 2130837581;
    public static final int left_arrow = 2130837582;
    public static final int like_empty = 2130837583;
    public static final int logo = 2130837584;
    public static final int magnifier = 2130837585;
    public static final int page_back_to_top = 2130837586;
    /**
     * The five photoer_level_ fields are consecutive, 2130837587 for black through 2130837591 for
     * yellow, in the alphabetical order of their last word.
     */
    public static final int photoer_level_black = 2130837587;
    public static final int photoer_level_blue = 2130837588;
    public static final int photoer_level_green = 2130837589;
    public static final int photoer_level_red = 2130837590;
    public static final int photoer_level_yellow = 2130837591;
    /**
     * The suffixes 22 to 28 skip 23 and 25, but the values do not: 2130837592 to 2130837596 are
     * consecutive, and photographer_background_default follows at 2130837597 because 'd' sorts
     * after any digit.
     */
    public static final int photographer_background_22 = 2130837592;
    public static final int photographer_background_24 = 2130837593;
    public static final int photographer_background_26 = 2130837594;
    public static final int photographer_background_27 = 2130837595;
    public static final int photographer_background_28 = 2130837596;
    public static final int photographer_background_default = 2130837597;
    public static final int photographer_banyuan = 2130837598;
    public static final int photographer_circle = 2130837599;
    public static final int photographer_hearticon = 2130837600;
    public static final int photographer_photoicon = 2130837601;
    public static final int photographer_placeholder = 2130837602;
    public static final int ptr_rotate_arrow = 2130837603;
    /**
     * The eight pulldown_ fields hold 2130837604 to 2130837611, so a frame's value is pulldown_0
     * plus its suffix, e.g. pulldown_5 = 2130837604 + 5 = 2130837609; refresh_0 to refresh_7 at
     * 2130837613 to 2130837620 keep the same rule.
     */
    public static final int pulldown_0 = 2130837604;
    public static final int pulldown_1 = 2130837605;
    public static final int pulldown_2 = 2130837606;
    public static final int pulldown_3 = 2130837607;
    public static final int pulldown_4 = 2130837608;
    public static final int pulldown_5 = 2130837609;
    public static final int pulldown_6 = 2130837610;
    public static final int pulldown_7 = 2130837611;
    public static final int red_button_background = 2130837612;
    public static final int refresh_0 = 2130837613;
    public static final int refresh_1 = 2130837614;
    public static final int refresh_2 = 2130837615;
    public static final int refresh_3 = 2130837616;
    public static final int refresh_4 = 2130837617;
    public static final int refresh_5 = 2130837618;
    public static final int refresh_6 = 2130837619;
    public static final int refresh_7 = 2130837620;
    public static final int scrollbar_thumb = 2130837621;
    public static final int scrollbar_track = 2130837622;
    public static final int selector_explore_top_bg = 2130837623;
    public static final int shadow = 2130837624;
    public static final int shadow_single = 2130837625;
    public static final int shadow_up_to_down = 2130837626;
    public static final int share_cancel_button = 2130837627;
    public static final int share_empty = 2130837628;
    public static final int share_pyq = 2130837629;
    public static final int share_wechat = 2130837630;
    public static final int share_weibo = 2130837631;
    public static final int sky = 2130837632;
    public static final int splash_corner = 2130837633;
    public static final int splash_logo = 2130837634;
    public static final int success_bow = 2130837635;
    public static final int success_circle = 2130837636;
    public static final int sun = 2130837637;
    /**
     * Each tab has a grey and a pink field with grey first by name, so for the three tabs here the
     * pink value is the grey value plus one, e.g. tabbutton_home_grey 2130837640 and
     * tabbutton_home_pink 2130837641.
     */
    public static final int tabbutton_explore_grey = 2130837638;
    public static final int tabbutton_explore_pink = 2130837639;
    public static final int tabbutton_home_grey = 2130837640;
    public static final int tabbutton_home_pink = 2130837641;
    public static final int tabbutton_personal_grey = 2130837642;
    public static final int tabbutton_personal_pink = 2130837643;
    public static final int tb_munion_icon = 2130837644;
    public static final int tb_munion_item_selector = 2130837645;
    public static final int thumb_holder_fail = 2130837646;
    public static final int thumb_placeholder = 2130837647;
    public static final int umeng_common_gradient_green = 2130837648;
    public static final int umeng_common_gradient_orange = 2130837649;
    public static final int umeng_common_gradient_red = 2130837650;
    public static final int umeng_update_btn_check_off_focused_holo_light = 2130837651;
    public static final int umeng_update_btn_check_off_holo_light = 2130837652;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837653;
    public static final int umeng_update_btn_check_on_focused_holo_light = 2130837654;
    public static final int umeng_update_btn_check_on_holo_light = 2130837655;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837656;
    /**
     * Names containing btn sort ahead of those containing button because 't' (116) is below 'u'
     * (117), which is why the six btn_check fields at 2130837651 to 2130837656 come just before
     * this one at 2130837657.
     */
    public static final int umeng_update_button_cancel_bg_focused = 2130837657;
    public static final int umeng_update_button_cancel_bg_normal = 2130837658;
    public static final int umeng_update_button_cancel_bg_selector = 2130837659;
    public static final int umeng_update_button_cancel_bg_tap = 2130837660;
    public static final int umeng_update_button_check_selector = 2130837661;
    public static final int umeng_update_button_close_bg_selector = 2130837662;
    public static final int umeng_update_button_ok_bg_focused = 2130837663;
    public static final int umeng_update_button_ok_bg_normal = 2130837664;
    public static final int umeng_update_button_ok_bg_selector = 2130837665;
    public static final int umeng_update_button_ok_bg_tap = 2130837666;
    public static final int umeng_update_close_bg_normal = 2130837667;
    public static final int umeng_update_close_bg_tap = 2130837668;
    public static final int umeng_update_dialog_bg = 2130837669;
    public static final int umeng_update_title_bg = 2130837670;
    public static final int umeng_update_wifi_disable = 2130837671;
    public static final int warning_circle = 2130837672;
    public static final int warning_sigh = 2130837673;
    public static final int wx_session_disabled = 2130837674;
    public static final int wx_timeline_disabled = 2130837675;
    /**
     * Highest value; 0xAC is 172, matching 173 fields counted from zero, so the run has no gap. A
     * field added to the class needs a number not already used here, or two names would compare
     * equal.
     */
    public static final int zhanwei2 = 2130837676;
}
