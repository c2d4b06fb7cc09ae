/*
 * Maps each layout resource name to the integer ID Android uses to find that layout in the
 * packaged resources, for example when inflating a view or setting an activity's content. Only
 * constants are declared, so there is no state or call order to respect. Every ID shares the
 * prefix 0x7f04. In Android's packed ID format, 0x7f marks the application package and 0x04 this
 * resource type, while the low 16 bits give the entry's index.
 */
package cc.cloudist.fanpianr;

public final class R$layout {
    /**
     * Each field is a static final int compile-time constant, so Java copies its value into every
     * class that reads it. Changing a number here therefore does not reach callers compiled
     * earlier.
     */
    public static final int abc_action_bar_title_item = 0x7f040000;
    public static final int abc_action_bar_up_container = 0x7f040001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
    public static final int abc_action_menu_item_layout = 0x7f040003;
    public static final int abc_action_menu_layout = 0x7f040004;
    public static final int abc_action_mode_bar = 0x7f040005;
    public static final int abc_action_mode_close_item_material = 0x7f040006;
    public static final int abc_activity_chooser_view = 0x7f040007;
    public static final int abc_activity_chooser_view_list_item = 0x7f040008;
    public static final int abc_expanded_menu_layout = 0x7f040009;
    public static final int abc_list_menu_item_checkbox = 0x7f04000a;
    public static final int abc_list_menu_item_icon = 0x7f04000b;
    public static final int abc_list_menu_item_layout = 0x7f04000c;
    public static final int abc_list_menu_item_radio = 0x7f04000d;
    public static final int abc_popup_menu_item_layout = 0x7f04000e;
    public static final int abc_screen_content_include = 0x7f04000f;
    public static final int abc_screen_simple = 0x7f040010;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f040011;
    public static final int abc_screen_toolbar = 0x7f040012;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f040013;
    public static final int abc_search_view = 0x7f040014;
    public static final int abc_simple_dropdown_hint = 0x7f040015;
    public static final int activity_cities = 0x7f040016;
    public static final int activity_container = 0x7f040017;
    public static final int activity_explore = 0x7f040018;
    public static final int activity_home = 0x7f040019;
    /**
     * Worked example: 0x7f04001a splits into package 0x7f, type 0x04 and entry 0x001a, which is
     * index 26 in this list.
     */
    public static final int activity_multi_images_display = 0x7f04001a;
    public static final int activity_personal = 0x7f04001b;
    public static final int activity_photo_view = 0x7f04001c;
    public static final int activity_photoer = 0x7f04001d;
    public static final int activity_splash = 0x7f04001e;
    public static final int alert_dialog = 0x7f04001f;
    public static final int cube_ptr_classic_default_header = 0x7f040020;
    public static final int cube_ptr_simple_loading = 0x7f040021;
    public static final int header_list_pull = 0x7f040022;
    public static final int item_bottom = 0x7f040023;
    /**
     * Here item_bottom and item_buttom are two separate layouts with separate IDs, 0x7f040023 and
     * 0x7f040024, so pick the name deliberately.
     */
    public static final int item_buttom = 0x7f040024;
    public static final int item_cities_label = 0x7f040025;
    public static final int item_cities_name = 0x7f040026;
    public static final int item_explore_list = 0x7f040027;
    public static final int item_home = 0x7f040028;
    public static final int item_photographer_image = 0x7f040029;
    public static final int item_photographer_info = 0x7f04002a;
    public static final int layout_image_display = 0x7f04002b;
    public static final int pull_head_flower = 0x7f04002c;
    public static final int support_simple_spinner_dropdown_item = 0x7f04002d;
    public static final int tb_munion_aditem = 0x7f04002e;
    public static final int tb_munion_adview = 0x7f04002f;
    public static final int umeng_common_download_notification = 0x7f040030;
    public static final int umeng_update_dialog = 0x7f040031;
    /**
     * This is the last entry, index 0x32 or 50, so the list spans 51 IDs with no gaps from
     * 0x7f040000.
     */
    public static final int view_share = 0x7f040032;
}
