/*
 * Defines a holder of named int identifiers for image assets that other code refers to by field
 * name instead of by literal number. Every field is public, static, final and of type int, and the
 * class declares no methods. All but two of the fields are compile-time constants, so javac copies
 * their values into each class that reads them. The two fields set in the static initializer are
 * read from this class at run time and are set once when it is initialized. Names run
 * alphabetically, values rise in the same order, and no two fields share a value.
 */
package app.drawable;

/**
 * The class holds only static fields and no instance state; being final, it cannot be subclassed.
 */
public final class DrawableIds {
    /**
     * From here to abc_vector_test the values run without gaps, from 2131230779 to 2131230857, one
     * more per field. This holds only inside that run, so an id should always be taken by name and
     * never computed from a neighbour.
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

    public static final int abc_vector_test = 2131230857;

    /**
     * The numbered fields follow string order rather than numeric order, so abstract10
     * (2131230859) sits between abstract1 (2131230858) and abstract2 (2131230860). Adding a suffix
     * number to abstract1's value therefore gives the wrong field: abstract1 plus 9 is 2131230867,
     * which is abstract9 and not abstract10.
     */
    public static final int abstract1 = 2131230858;

    public static final int abstract10 = 2131230859;

    public static final int abstract2 = 2131230860;

    public static final int abstract3 = 2131230861;

    public static final int abstract4 = 2131230862;

    public static final int abstract5 = 2131230863;

    public static final int abstract6 = 2131230864;

    public static final int abstract7 = 2131230865;

    public static final int abstract8 = 2131230866;

    public static final int abstract9 = 2131230867;

    /**
     * This run is consecutive from 2131230870 to 2131230876, but it does not follow abstract9's
     * 2131230867 directly. A neighbour's value is not a safe base for arithmetic.
     */
    public static final int ambilwarna_alphacheckered = 2131230870;

    public static final int ambilwarna_alphacheckered_tiled = 2131230871;

    public static final int ambilwarna_arrow_down = 2131230872;

    public static final int ambilwarna_arrow_right = 2131230873;

    public static final int ambilwarna_cursor = 2131230874;

    public static final int ambilwarna_hue = 2131230875;

    public static final int ambilwarna_target = 2131230876;

    /**
     * The two values here are adjacent to each other, 2131230890 and 2131230891, but far from the
     * run above.
     */
    public static final int avd_hide_password = 2131230890;

    public static final int avd_show_password = 2131230891;

    /**
     * The eight ids from 2131231125 to 2131231132 are consecutive and keep alphabetical order
     * within the group.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231125;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231126;

    public static final int btn_checkbox_unchecked_mtrl = 2131231127;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231128;

    public static final int btn_radio_off_mtrl = 2131231129;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231130;

    public static final int btn_radio_on_mtrl = 2131231131;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231132;

    public static final int cancel = 2131231138;

    /**
     * The suffix numbers do not map onto value offsets here either: christmas4 is 2131231143,
     * christmas6 is 2131231145 and christmas8 is 2131231147. Any lookup by number has to list the
     * fields explicitly.
     */
    public static final int christmas1 = 2131231139;

    public static final int christmas10 = 2131231140;

    public static final int christmas2 = 2131231141;

    public static final int christmas3 = 2131231142;

    public static final int christmas4 = 2131231143;

    public static final int christmas6 = 2131231145;

    public static final int christmas8 = 2131231147;

    public static final int circle_background2 = 2131231149;

    public static final int circle_small_white = 2131231150;

    /**
     * Values stay ascending across this color group: color_picker's 2131231259 comes before the
     * two statically assigned fields below, which come before color_rectangle's 2131231264.
     */
    public static final int color_cicle = 2131231256;

    public static final int color_cicle_stroke = 2131231257;

    public static final int color_picker = 2131231259;

    // Assigned in the static initializer below, so not compile-time constants.
    public static final int color_rect_stroke;

    /**
     * As a blank static final, it must be assigned exactly once in the static block, or the class
     * fails to compile.
     */
    public static final int color_rect_stroke_light;

    /**
     * Unlike the two fields above, this and the following fields are constant expressions.
     * Changing one of their values means recompiling every class that reads it, because those
     * classes hold a copied value.
     */
    public static final int color_rectangle = 2131231264;

    public static final int color_rectangle_stroke = 2131231265;

    /**
     * The five consecutive values from 2131231276 to 2131231280 keep alphabetical order.
     */
    public static final int design_fab_background = 2131231276;

    public static final int design_ic_visibility = 2131231277;

    public static final int design_ic_visibility_off = 2131231278;

    public static final int design_password_eye = 2131231279;

    public static final int design_snackbar_background = 2131231280;

    /**
     * The values follow the same string order as the other numbered sets: dot1 is 2131231301,
     * dot10 is 2131231302 and dot9 is the last at 2131231310.
     */
    public static final int dot1 = 2131231301;

    public static final int dot10 = 2131231302;

    public static final int dot2 = 2131231303;

    public static final int dot3 = 2131231304;

    public static final int dot4 = 2131231305;

    public static final int dot5 = 2131231306;

    public static final int dot6 = 2131231307;

    public static final int dot7 = 2131231308;

    public static final int dot8 = 2131231309;

    public static final int dot9 = 2131231310;

    /**
     * The ten consecutive values from 2131231317 to 2131231326 are ordered emojiz1, emojiz10,
     * emojiz2 and so on through emojiz9.
     */
    public static final int emojiz1 = 2131231317;

    public static final int emojiz10 = 2131231318;

    public static final int emojiz2 = 2131231319;

    public static final int emojiz3 = 2131231320;

    public static final int emojiz4 = 2131231321;

    public static final int emojiz5 = 2131231322;

    public static final int emojiz6 = 2131231323;

    public static final int emojiz7 = 2131231324;

    public static final int emojiz8 = 2131231325;

    public static final int emojiz9 = 2131231326;

    /**
     * The ic_ fields are not consecutive: ic_adjust is 2131231565 and ic_align_center1 is
     * 2131231567. Only their ascending order holds, ending at ic_zaxis with 2131231710.
     */
    public static final int ic_adjust = 2131231565;

    public static final int ic_align_center1 = 2131231567;

    public static final int ic_align_left1 = 2131231569;

    public static final int ic_align_right1 = 2131231571;

    public static final int ic_bgcolor = 2131231575;

    public static final int ic_clock_black_24dp = 2131231584;

    public static final int ic_control = 2131231588;

    public static final int ic_copy = 2131231589;

    public static final int ic_dec = 2131231594;

    public static final int ic_font = 2131231623;

    public static final int ic_img_edit = 2131231633;

    public static final int ic_inc = 2131231635;

    public static final int ic_keyboard_black_24dp = 2131231636;

    public static final int ic_left = 2131231640;

    public static final int ic_move_down = 2131231645;

    public static final int ic_move_left = 2131231646;

    public static final int ic_move_right = 2131231647;

    public static final int ic_move_up = 2131231648;

    public static final int ic_mtrl_checked_circle = 2131231649;

    public static final int ic_mtrl_chip_checked_black = 2131231650;

    public static final int ic_mtrl_chip_checked_circle = 2131231651;

    public static final int ic_mtrl_chip_close_circle = 2131231652;

    public static final int ic_opacity = 2131231659;

    public static final int ic_picker_img = 2131231663;

    /**
     * The trailing underscore is part of the field name, so code must use ic_right_ exactly as
     * written.
     */
    public static final int ic_right_ = 2131231671;

    public static final int ic_rotate = 2131231672;

    public static final int ic_shadowcolor = 2131231680;

    public static final int ic_text_bold = 2131231689;

    public static final int ic_text_bold1 = 2131231690;

    public static final int ic_text_italic = 2131231691;

    public static final int ic_text_italic1 = 2131231692;

    public static final int ic_text_regular = 2131231693;

    public static final int ic_text_regular1 = 2131231694;

    public static final int ic_textbgcolor = 2131231696;

    public static final int ic_textcolor = 2131231697;

    public static final int ic_texture = 2131231698;

    public static final int ic_xaxis = 2131231708;

    public static final int ic_yaxis = 2131231709;

    public static final int ic_zaxis = 2131231710;

    /**
     * This is the only field between ic_zaxis (2131231710) and lovely1 (2131231886).
     */
    public static final int layout_button = 2131231851;

    /**
     * This set follows the string-order pattern: lovely10 is 2131231887, one above lovely1, and
     * lovely9 ends the run at 2131231895.
     */
    public static final int lovely1 = 2131231886;

    public static final int lovely10 = 2131231887;

    public static final int lovely2 = 2131231888;

    public static final int lovely3 = 2131231889;

    public static final int lovely4 = 2131231890;

    public static final int lovely5 = 2131231891;

    public static final int lovely6 = 2131231892;

    public static final int lovely7 = 2131231893;

    public static final int lovely8 = 2131231894;

    public static final int lovely9 = 2131231895;

    /**
     * The ten consecutive values from 2131231900 to 2131231909 keep alphabetical order.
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
     * The ten consecutive values from 2131231971 to 2131231980 are followed by
     * navigation_empty_icon at 2131231982.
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

    public static final int navigation_empty_icon = 2131231982;

    /**
     * The twelve consecutive values from 2131232002 to 2131232013 run through
     * notify_panel_notification_icon_bg.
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
     * Values 2131232055 to 2131232064 are ordered pattern1, pattern10, pattern2 and so on through
     * pattern9. The value for pattern N is not pattern1's value plus N minus 1.
     */
    public static final int pattern1 = 2131232055;

    public static final int pattern10 = 2131232056;

    public static final int pattern2 = 2131232057;

    public static final int pattern3 = 2131232058;

    public static final int pattern4 = 2131232059;

    public static final int pattern5 = 2131232060;

    public static final int pattern6 = 2131232061;

    public static final int pattern7 = 2131232062;

    public static final int pattern8 = 2131232063;

    public static final int pattern9 = 2131232064;

    /**
     * These three values are consecutive, 2131232199 to 2131232201, in bold, italic, regular
     * order.
     */
    public static final int selector_bold = 2131232199;

    public static final int selector_italic = 2131232200;

    public static final int selector_regular = 2131232201;

    /**
     * This value, 2131232382, is separate from the thanksgiving run that starts at 2131232385.
     */
    public static final int test_custom_background = 2131232382;

    /**
     * The ten consecutive values from 2131232385 to 2131232394 follow string order, so
     * thanksgiving10 is second and thanksgiving9 is last.
     */
    public static final int thanksgiving1 = 2131232385;

    public static final int thanksgiving10 = 2131232386;

    public static final int thanksgiving2 = 2131232387;

    public static final int thanksgiving3 = 2131232388;

    public static final int thanksgiving4 = 2131232389;

    public static final int thanksgiving5 = 2131232390;

    public static final int thanksgiving6 = 2131232391;

    public static final int thanksgiving7 = 2131232392;

    public static final int thanksgiving8 = 2131232393;

    public static final int thanksgiving9 = 2131232394;

    /**
     * These two are the highest values in the class, 2131232400 and 2131232401, which keeps the
     * ascending order to the end.
     */
    public static final int tooltip_frame_dark = 2131232400;

    public static final int tooltip_frame_light = 2131232401;

    static {
        // The static block runs once, when the class is first initialized, and gives each blank
        // final its only value. Because these two fields are not constant expressions, they cannot
        // serve as switch case labels. Other classes read them from this class rather than holding
        // a copy. Their values, 2131231261 and 2131231263, keep the ascending order between
        // color_picker and color_rectangle.
        color_rect_stroke = 2131231261;
        color_rect_stroke_light = 2131231263;
    }
}
