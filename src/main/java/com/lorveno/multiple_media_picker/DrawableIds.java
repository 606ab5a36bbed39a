/*
 * Holds named int constants for drawable entries, one per field, with no methods and no shared
 * state, so code elsewhere reads a field and passes the number on. Every initialized value is
 * larger than the one declared before it, so numeric order follows the alphabetical order of the
 * names. All fields but ic_effect_back are compile-time constants that the Java compiler copies
 * into any class that reads them. ic_effect_back gets its value only when this class is
 * initialized.
 */
package com.lorveno.multiple_media_picker;

/**
 * Because these are static final primitives with literal initializers, reading DrawableIds.pause
 * elsewhere compiles to the literal 2131232065. Editing a value here therefore changes callers
 * only after they are recompiled too.
 */
public final class DrawableIds {

    /**
     * Values climb by one through consecutive names, so within a run an id can be checked against
     * its neighbours. For example, abc_ab_share_pack_mtrl_alpha is 2131230779 and
     * abc_action_bar_item_background_material is 2131230780.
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
    /**
     * The run breaks here: 2131230841 is followed by 2131230844, so 2131230842 and 2131230843
     * belong to no field. Code must not step from one id to the next by adding 1 across this
     * boundary.
     */
    public static final int abc_switch_thumb_material = 2131230844;
    public static final int abc_switch_track_mtrl_alpha = 2131230845;
    public static final int abc_tab_indicator_material = 2131230846;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230847;
    public static final int abc_text_cursor_material = 2131230848;
    /**
     * A second break in the run: 2131230848 is followed by 2131230852, leaving three numbers with
     * no field.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230852;
    public static final int abc_textfield_default_mtrl_alpha = 2131230853;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230854;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230855;
    public static final int abc_textfield_search_material = 2131230856;
    public static final int abc_vector_test = 2131230857;
    /**
     * From here on the gaps widen, so no field's value can be computed from a neighbour's. For
     * example, arrow_back is 2131230879 and avd_hide_password is 2131230890.
     */
    public static final int arrow_back = 2131230879;
    public static final int avd_hide_password = 2131230890;
    public static final int avd_show_password = 2131230891;
    public static final int back = 2131231024;
    /**
     * The checkbox and radio entries come in pairs of still and animated forms that sit next to
     * each other in numeric order, from 2131231125 to 2131231132.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231125;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231126;
    public static final int btn_checkbox_unchecked_mtrl = 2131231127;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231128;
    public static final int btn_radio_off_mtrl = 2131231129;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231130;
    public static final int btn_radio_on_mtrl = 2131231131;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231132;
    public static final int color_pro_matisse = 2131231260;
    public static final int cross_gallery = 2131231269;
    public static final int design_fab_background = 2131231276;
    public static final int design_ic_visibility = 2131231277;
    public static final int design_ic_visibility_off = 2131231278;
    public static final int design_password_eye = 2131231279;
    public static final int design_snackbar_background = 2131231280;
    public static final int gradient_bg = 2131231442;
    public static final int ic_camera_alt_white_24dp = 2131231581;
    public static final int ic_check_white_48dp = 2131231582;
    public static final int ic_clock_black_24dp = 2131231584;
    /**
     * Blank final with no initializer, assigned once in the static block at the end of the class.
     * Because it is not a compile-time constant, callers read it at run time instead of inlining
     * it. It also cannot serve as a case label in a switch, unlike the fields around it.
     */
    public static final int ic_effect_back;
    /**
     * The value given to ic_effect_back in the static block, 2131231613, lies between this field's
     * 2131231636 and ic_clock_black_24dp's 2131231584. This keeps the ascending order intact.
     */
    public static final int ic_keyboard_black_24dp = 2131231636;
    public static final int ic_mtrl_checked_circle = 2131231649;
    public static final int ic_mtrl_chip_checked_black = 2131231650;
    public static final int ic_mtrl_chip_checked_circle = 2131231651;
    public static final int ic_mtrl_chip_close_circle = 2131231652;
    public static final int ic_select_all_white_24dp = 2131231675;
    /**
     * A single field standing between the ic_ and material_ runs. Its value 2131231853 is well
     * above ic_select_all_white_24dp's 2131231675, with no field in between.
     */
    public static final int logomakr_1 = 2131231853;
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
     * mtrl_ic_error is 2131231976 and mtrl_popupmenu_background is 2131231978, so 2131231977 has
     * no field in this run.
     */
    public static final int mtrl_dialog_background = 2131231971;
    public static final int mtrl_dropdown_arrow = 2131231972;
    public static final int mtrl_ic_arrow_drop_down = 2131231973;
    public static final int mtrl_ic_arrow_drop_up = 2131231974;
    public static final int mtrl_ic_cancel = 2131231975;
    public static final int mtrl_ic_error = 2131231976;
    public static final int mtrl_popupmenu_background = 2131231978;
    public static final int mtrl_popupmenu_background_dark = 2131231979;
    public static final int mtrl_tabs_default_indicator = 2131231980;
    public static final int navigation_empty_icon = 2131231982;

    /**
     * The notification entries form one unbroken run from 2131232002 to 2131232013, twelve values
     * for twelve fields.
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
     * pause and play1 are far apart, 2131232065 and 2131232113, so code that toggles between them
     * must name both fields and cannot derive one from the other.
     */
    public static final int pause = 2131232065;
    public static final int play1 = 2131232113;
    public static final int rounded_bg = 2131232192;
    public static final int rounded_bg_new = 2131232193;
    /**
     * The numbering follows the alphabetical order of the names, not their numeric suffix, so
     * sparkwhite10 (2131232284) comes straight after sparkwhite1 (2131232283). A frame-n lookup
     * written as sparkwhite1 + n - 1 gives the right field for n from 1 to 9 only when offset by
     * one past the first. For example, sparkwhite1 + 9 is 2131232292, which is sparkwhite9, not
     * sparkwhite10.
     */
    public static final int sparkwhite1 = 2131232283;
    public static final int sparkwhite10 = 2131232284;
    public static final int sparkwhite2 = 2131232285;
    public static final int sparkwhite3 = 2131232286;
    public static final int sparkwhite4 = 2131232287;
    public static final int sparkwhite5 = 2131232288;
    public static final int sparkwhite6 = 2131232289;
    public static final int sparkwhite7 = 2131232290;
    public static final int sparkwhite8 = 2131232291;
    public static final int sparkwhite9 = 2131232292;
    /**
     * test_custom_background at 2131232382 is followed by the two tooltip frames at 2131232400 and
     * 2131232401, which are a light and dark pair next to each other.
     */
    public static final int test_custom_background = 2131232382;
    public static final int tooltip_frame_dark = 2131232400;
    public static final int tooltip_frame_light = 2131232401;

    static {
        // This runs once, when the class is first initialized, before any read of ic_effect_back
        // can see it. A final field left unassigned would not compile, so this block must keep
        // exactly one assignment.
        ic_effect_back = 2131231613;
    }
}
