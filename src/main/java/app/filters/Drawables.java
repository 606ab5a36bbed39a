/*
 * Maps drawable names to fixed int identifiers so that other code can refer to each image or shape
 * by a named constant instead of a bare number. Every field is a public static final int with a
 * literal value, so each is a compile-time constant. The compiler copies the value into any class
 * that uses it, and the value can serve as a switch case label. The class holds no state and no
 * methods, and all values are distinct and rise in declaration order.
 */
package app.filters;

/**
 * Declared final so it cannot be subclassed. Callers read the fields through the class name; no
 * instance is needed, since nothing here is per-object.
 */
public final class Drawables {
    /**
     * Opens a run of 79 fields, ending at abc_vector_test, whose values are consecutive:
     * 2131230857 minus 2131230779 is 78, plus one for the first entry. Changing a value here does
     * not reach callers already compiled against it, because they hold their own inlined copy
     * until they are recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230779;
    public static final int abc_action_bar_item_background_material = 2131230780;
    public static final int abc_btn_borderless_material = 2131230781;
    public static final int abc_btn_check_material = 2131230782;
    public static final int abc_btn_check_material_anim = 2131230783;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230784;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230785;
    public static final int abc_btn_colored_material = 2131230786;
    public static final int abc_btn_default_mtrl_shape = 2131230787;
    public static final int abc_btn_radio_material = 2131230788;
    public static final int abc_btn_radio_material_anim = 2131230789;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230790;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230791;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230792;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230793;
    public static final int abc_cab_background_internal_bg = 2131230794;
    public static final int abc_cab_background_top_material = 2131230795;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230796;
    public static final int abc_control_background_material = 2131230797;
    public static final int abc_dialog_material_background = 2131230798;
    public static final int abc_edit_text_material = 2131230799;
    public static final int abc_ic_ab_back_material = 2131230800;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230801;
    public static final int abc_ic_clear_material = 2131230802;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230803;
    public static final int abc_ic_go_search_api_material = 2131230804;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230805;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230806;
    public static final int abc_ic_menu_overflow_material = 2131230807;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230808;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230809;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230810;
    public static final int abc_ic_search_api_material = 2131230811;
    public static final int abc_ic_voice_search_api_material = 2131230812;
    public static final int abc_item_background_holo_dark = 2131230813;
    public static final int abc_item_background_holo_light = 2131230814;
    public static final int abc_list_divider_material = 2131230815;
    public static final int abc_list_divider_mtrl_alpha = 2131230816;
    public static final int abc_list_focused_holo = 2131230817;
    public static final int abc_list_longpressed_holo = 2131230818;
    public static final int abc_list_pressed_holo_dark = 2131230819;
    public static final int abc_list_pressed_holo_light = 2131230820;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230821;
    public static final int abc_list_selector_background_transition_holo_light = 2131230822;
    public static final int abc_list_selector_disabled_holo_dark = 2131230823;
    public static final int abc_list_selector_disabled_holo_light = 2131230824;
    public static final int abc_list_selector_holo_dark = 2131230825;
    public static final int abc_list_selector_holo_light = 2131230826;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230827;
    public static final int abc_popup_background_mtrl_mult = 2131230828;
    public static final int abc_ratingbar_indicator_material = 2131230829;
    public static final int abc_ratingbar_material = 2131230830;
    public static final int abc_ratingbar_small_material = 2131230831;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230832;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230833;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230834;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230835;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230836;
    public static final int abc_seekbar_thumb_material = 2131230837;
    public static final int abc_seekbar_tick_mark_material = 2131230838;
    public static final int abc_seekbar_track_material = 2131230839;
    public static final int abc_spinner_mtrl_am_alpha = 2131230840;
    public static final int abc_spinner_textfield_background_material = 2131230841;
    public static final int abc_star_black_48dp = 2131230842;
    public static final int abc_star_half_black_48dp = 2131230843;
    public static final int abc_switch_thumb_material = 2131230844;
    public static final int abc_switch_track_mtrl_alpha = 2131230845;
    public static final int abc_tab_indicator_material = 2131230846;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230847;
    public static final int abc_text_cursor_material = 2131230848;
    public static final int abc_text_select_handle_left_mtrl = 2131230849;
    public static final int abc_text_select_handle_middle_mtrl = 2131230850;
    public static final int abc_text_select_handle_right_mtrl = 2131230851;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230852;
    public static final int abc_textfield_default_mtrl_alpha = 2131230853;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230854;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230855;
    public static final int abc_textfield_search_material = 2131230856;
    /**
     * The next field jumps from 2131230857 to 2131230869, skipping eleven values. Values are not
     * assigned by position in this class, so a new field cannot safely be given "previous plus
     * one".
     */
    public static final int abc_vector_test = 2131230857;
    /**
     * Names are ordered alphabetically, and the values follow the same order. A new entry placed
     * by name would need a value between its neighbours to keep both orderings.
     */
    public static final int amaro_map = 2131230869;
    public static final int avd_hide_password = 2131230890;
    public static final int avd_show_password = 2131230891;
    /**
     * The digits in blowout_1977 come at the end because a Java identifier cannot start with a
     * digit.
     */
    public static final int blackboard_1024 = 2131231043;
    public static final int blowout_1977 = 2131231044;
    public static final int brannan_blowout = 2131231081;
    public static final int brannan_contrast = 2131231082;
    public static final int brannan_luma = 2131231083;
    public static final int brannan_process = 2131231084;
    public static final int brannan_screen = 2131231085;
    /**
     * These eight fields, from 2131231125 to 2131231132, form one consecutive block. Checkbox and
     * radio names interleave only because of alphabetical sorting.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231125;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231126;
    public static final int btn_checkbox_unchecked_mtrl = 2131231127;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231128;
    public static final int btn_radio_off_mtrl = 2131231129;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231130;
    public static final int btn_radio_on_mtrl = 2131231131;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231132;
    /**
     * These five fields run consecutively from 2131231276 to 2131231280.
     */
    public static final int design_fab_background = 2131231276;
    public static final int design_ic_visibility = 2131231277;
    public static final int design_ic_visibility_off = 2131231278;
    public static final int design_password_eye = 2131231279;
    public static final int design_snackbar_background = 2131231280;
    /**
     * The next five fields run consecutively from 2131231312 to 2131231316, even though
     * early_bird_curves and the earlybird_ names are spelled differently.
     */
    public static final int early_bird_curves = 2131231312;
    public static final int earlybird_blowout = 2131231313;
    public static final int earlybird_map = 2131231314;
    public static final int earlybird_overlay_map = 2131231315;
    public static final int edge_burn = 2131231316;
    /**
     * These four fields take 2131231531 through 2131231534.
     */
    public static final int hefe_gradient_map = 2131231531;
    public static final int hefe_map = 2131231532;
    public static final int hefe_metal = 2131231533;
    public static final int hefe_soft_light = 2131231534;
    public static final int hudson_background = 2131231559;
    public static final int hudson_map = 2131231560;
    /**
     * The value jumps from 2131231584 here to 2131231636 on the next field, so large gaps also
     * occur inside a single prefix.
     */
    public static final int ic_clock_black_24dp = 2131231584;
    public static final int ic_keyboard_black_24dp = 2131231636;
    public static final int ic_mtrl_checked_circle = 2131231649;
    public static final int ic_mtrl_chip_checked_black = 2131231650;
    public static final int ic_mtrl_chip_checked_circle = 2131231651;
    public static final int ic_mtrl_chip_close_circle = 2131231652;
    /**
     * This starts a block of 19 consecutive values, from 2131231711 to 2131231729 on if_xproii.
     * icf_normal and if_normal are separate constants with different values, 2131231711 and
     * 2131231722, so swapping one name for the other selects a different drawable.
     */
    public static final int icf_normal = 2131231711;
    /**
     * The if_ prefix lets this identifier end in digits without starting with one. This matches
     * map_1977 further down, which reaches the same result with the digits last.
     */
    public static final int if_1977 = 2131231712;
    public static final int if_amaro = 2131231713;
    public static final int if_brannan = 2131231714;
    public static final int if_earlybird = 2131231715;
    public static final int if_hefe = 2131231716;
    public static final int if_hudson = 2131231717;
    public static final int if_inkwell = 2131231718;
    public static final int if_lomofi = 2131231719;
    public static final int if_lordkelvin = 2131231720;
    public static final int if_nashville = 2131231721;
    public static final int if_normal = 2131231722;
    public static final int if_rise = 2131231723;
    public static final int if_sierra = 2131231724;
    public static final int if_sutro = 2131231725;
    public static final int if_toaster = 2131231726;
    public static final int if_valencia = 2131231727;
    public static final int if_walden = 2131231728;
    public static final int if_xproii = 2131231729;
    /**
     * Single fields sit between gaps here: 2131231824, 2131231846 and 2131231854. Each stands
     * alone rather than in a run.
     */
    public static final int inkwell_map = 2131231824;
    public static final int kelvin_map = 2131231846;
    public static final int lomo_map = 2131231854;
    public static final int map_1977 = 2131231896;
    /**
     * These ten fields run consecutively from 2131231900 to 2131231909.
     */
    public static final int material_cursor_drawable = 2131231900;
    public static final int material_ic_calendar_black_24dp = 2131231901;
    public static final int material_ic_clear_black_24dp = 2131231902;
    public static final int material_ic_edit_black_24dp = 2131231903;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231904;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231905;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231906;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231907;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231908;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231909;
    /**
     * This starts twelve consecutive values, 2131231971 through 2131231982, running on into
     * nashville_map and navigation_empty_icon despite their different prefixes.
     */
    public static final int mtrl_dialog_background = 2131231971;
    public static final int mtrl_dropdown_arrow = 2131231972;
    public static final int mtrl_ic_arrow_drop_down = 2131231973;
    public static final int mtrl_ic_arrow_drop_up = 2131231974;
    public static final int mtrl_ic_cancel = 2131231975;
    public static final int mtrl_ic_error = 2131231976;
    public static final int mtrl_navigation_bar_item_background = 2131231977;
    public static final int mtrl_popupmenu_background = 2131231978;
    public static final int mtrl_popupmenu_background_dark = 2131231979;
    public static final int mtrl_tabs_default_indicator = 2131231980;
    public static final int nashville_map = 2131231981;
    public static final int navigation_empty_icon = 2131231982;
    /**
     * Another run of twelve, 2131232002 through 2131232013, covers all the notification_ and
     * notify_ entries.
     */
    public static final int notification_action_background = 2131232002;
    public static final int notification_bg = 2131232003;
    public static final int notification_bg_low = 2131232004;
    public static final int notification_bg_low_normal = 2131232005;
    public static final int notification_bg_low_pressed = 2131232006;
    public static final int notification_bg_normal = 2131232007;
    public static final int notification_bg_normal_pressed = 2131232008;
    public static final int notification_icon_background = 2131232009;
    public static final int notification_template_icon_bg = 2131232010;
    public static final int notification_template_icon_low_bg = 2131232011;
    public static final int notification_tile_bg = 2131232012;
    public static final int notify_panel_notification_icon_bg = 2131232013;
    /**
     * Beyond this point the values stay well below Integer.MAX_VALUE, which is 2147483647. The
     * largest value here is 2131232460, so every literal fits an int without a long suffix.
     */
    public static final int overlay_map = 2131232020;
    public static final int rise_map = 2131232184;
    public static final int sierra_map = 2131232273;
    public static final int sierra_vignette = 2131232274;
    public static final int soft_light = 2131232282;
    /**
     * These three fields run from 2131232378 to 2131232380. The next field,
     * test_custom_background, takes 2131232382, so 2131232381 is unused in this class.
     */
    public static final int sutro_curves = 2131232378;
    public static final int sutro_edge_burn = 2131232379;
    public static final int sutro_metal = 2131232380;
    public static final int test_custom_background = 2131232382;
    /**
     * Seven consecutive values, from 2131232395 to 2131232401, cover the toaster_ and tooltip_
     * fields together.
     */
    public static final int toaster_color_shift = 2131232395;
    public static final int toaster_curves = 2131232396;
    public static final int toaster_metal = 2131232397;
    public static final int toaster_overlay_map_warm = 2131232398;
    public static final int toaster_soft_light = 2131232399;
    public static final int tooltip_frame_dark = 2131232400;
    public static final int tooltip_frame_light = 2131232401;
    /**
     * These four fields run from 2131232454 to 2131232457.
     */
    public static final int valencia_gradient_map = 2131232454;
    public static final int valencia_map = 2131232455;
    public static final int vignette_map = 2131232456;
    public static final int walden_map = 2131232457;
    /**
     * The final field takes 2131232460, the largest value in the class. Because every value is
     * distinct, a switch over any mix of these constants compiles without duplicate case labels,
     * and a new field must not reuse an existing value.
     */
    public static final int xpro_map = 2131232460;
}
