/*
 * Declares named int identifiers for drawable resources as public static final fields, which other
 * code reads directly by name and which hold no other state or logic. Every value shares the upper
 * 16 bits 0x7f08, and the low 16 bits rise strictly with each field down the listing, from 0x0001
 * to 0x01b0. Fields are declared in code-point order of their names, so a value's position in the
 * sequence follows from where its name sorts. Most fields are compile-time constants, but three
 * are blank finals assigned in the static initializer at the end, and their values fall into the
 * same ordered sequence.
 */
package app.res.drawable;

/**
 * Being final, the class cannot be subclassed, so the field set stays exactly as written here. It
 * declares no constructor, so Java supplies the default one, but instances carry no state because
 * every field is static. Fields with a constant initializer are compile-time constants. The
 * compiler copies their values into any class that reads them, so a changed value here reaches
 * that code only when it is recompiled.
 */
public final class DrawableRes {
    /**
     * The abc_ run starts at 0x7f080001 and climbs by one per field with no gaps, ending at
     * abc_vector_test = 0x7f080056. That covers 0x56 = 86 fields. Every value here is positive,
     * because the top byte 0x7f keeps the sign bit clear. None of the values is zero.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080001;
    public static final int abc_action_bar_item_background_material = 0x7f080002;
    public static final int abc_btn_borderless_material = 0x7f080003;
    public static final int abc_btn_check_material = 0x7f080004;
    public static final int abc_btn_check_material_anim = 0x7f080005;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080006;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080007;
    public static final int abc_btn_colored_material = 0x7f080008;
    public static final int abc_btn_default_mtrl_shape = 0x7f080009;
    public static final int abc_btn_radio_material = 0x7f08000a;
    public static final int abc_btn_radio_material_anim = 0x7f08000b;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08000e;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08000f;
    public static final int abc_cab_background_internal_bg = 0x7f080010;
    public static final int abc_cab_background_top_material = 0x7f080011;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080012;
    public static final int abc_control_background_material = 0x7f080013;
    public static final int abc_dialog_material_background = 0x7f080014;
    public static final int abc_edit_text_material = 0x7f080015;
    public static final int abc_ic_ab_back_material = 0x7f080016;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080017;
    public static final int abc_ic_clear_material = 0x7f080018;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080019;
    public static final int abc_ic_go_search_api_material = 0x7f08001a;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001b;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001c;
    public static final int abc_ic_menu_overflow_material = 0x7f08001d;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08001e;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080020;
    public static final int abc_ic_search_api_material = 0x7f080021;
    public static final int abc_ic_star_black_16dp = 0x7f080022;
    public static final int abc_ic_star_black_36dp = 0x7f080023;
    public static final int abc_ic_star_black_48dp = 0x7f080024;
    public static final int abc_ic_star_half_black_16dp = 0x7f080025;
    public static final int abc_ic_star_half_black_36dp = 0x7f080026;
    public static final int abc_ic_star_half_black_48dp = 0x7f080027;
    public static final int abc_ic_voice_search_api_material = 0x7f080028;
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
    public static final int abc_list_selector_holo_dark = 0x7f080035;
    public static final int abc_list_selector_holo_light = 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult = 0x7f080038;
    public static final int abc_ratingbar_indicator_material = 0x7f080039;
    public static final int abc_ratingbar_material = 0x7f08003a;
    public static final int abc_ratingbar_small_material = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    public static final int abc_switch_thumb_material = 0x7f080046;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080047;
    public static final int abc_tab_indicator_material = 0x7f080048;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080049;
    public static final int abc_text_cursor_material = 0x7f08004a;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004b;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004c;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08004d;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f08004e;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f08004f;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080050;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_search_material = 0x7f080055;
    public static final int abc_vector_test = 0x7f080056;
    /**
     * The sequence continues directly from the abc_ run: 0x7f080056 + 1 = 0x7f080057. Each field
     * from here to beijing4 keeps adding one.
     */
    public static final int ad_btn = 0x7f080057;
    public static final int banner_bg = 0x7f080058;
    public static final int beijing1 = 0x7f080059;
    public static final int beijing2 = 0x7f08005a;
    public static final int beijing3 = 0x7f08005b;
    public static final int beijing4 = 0x7f08005c;
    public static final int bg_btn_pink = 0x7f08005d;
    /**
     * After bg_btn_white = 0x7f08005e, the next field, bj3ad, is 0x7f080061. The values 0x7f08005f
     * and 0x7f080060 therefore belong to no field in this class, and a lookup by either number
     * finds nothing here.
     */
    public static final int bg_btn_white = 0x7f08005e;
    public static final int bj3ad = 0x7f080061;
    public static final int bj3chakan = 0x7f080062;
    public static final int bj3text = 0x7f080063;
    public static final int bj4chakan = 0x7f080064;
    public static final int bj4txt = 0x7f080065;
    /**
     * The btn_ fields step by one from 0x7f080066 to 0x7f08006d. Each *_animation entry sits
     * between the two plain states its name joins, because of name order. For example,
     * btn_radio_off_mtrl = 0x6a, btn_radio_off_to_on_mtrl_animation = 0x6b and btn_radio_on_mtrl =
     * 0x6c.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080066;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080067;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080068;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080069;
    public static final int btn_radio_off_mtrl = 0x7f08006a;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08006b;
    public static final int btn_radio_on_mtrl = 0x7f08006c;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08006d;
    public static final int button_cancel_shape = 0x7f08006e;
    public static final int clickinstall = 0x7f08006f;
    public static final int close = 0x7f080070;
    public static final int desc_img = 0x7f080071;
    public static final int dialog_background = 0x7f080072;
    public static final int dialog_edit_background = 0x7f080073;
    public static final int exit_dialog_an_1 = 0x7f080074;
    public static final int exit_dialog_an_2 = 0x7f080075;
    public static final int exit_dialog_bj = 0x7f080076;
    public static final int exit_dialog_xiangxiang = 0x7f080077;
    public static final int exit_dialog_zaiwan = 0x7f080078;
    /**
     * The gdt_ fields form one unbroken run from 0x7f080079 to 0x7f080094. That gives 0x94 - 0x79
     * + 1 = 28 values, one per field, in name order.
     */
    public static final int gdt_ic_back = 0x7f080079;
    public static final int gdt_ic_browse = 0x7f08007a;
    public static final int gdt_ic_download = 0x7f08007b;
    public static final int gdt_ic_enter_fullscreen = 0x7f08007c;
    public static final int gdt_ic_exit_fullscreen = 0x7f08007d;
    public static final int gdt_ic_express_back_to_port = 0x7f08007e;
    public static final int gdt_ic_express_close = 0x7f08007f;
    public static final int gdt_ic_express_enter_fullscreen = 0x7f080080;
    public static final int gdt_ic_express_pause = 0x7f080081;
    public static final int gdt_ic_express_play = 0x7f080082;
    public static final int gdt_ic_express_volume_off = 0x7f080083;
    public static final int gdt_ic_express_volume_on = 0x7f080084;
    public static final int gdt_ic_gesture_arrow_down = 0x7f080085;
    public static final int gdt_ic_gesture_arrow_right = 0x7f080086;
    public static final int gdt_ic_gesture_hand = 0x7f080087;
    public static final int gdt_ic_native_back = 0x7f080088;
    public static final int gdt_ic_native_download = 0x7f080089;
    public static final int gdt_ic_native_volume_off = 0x7f08008a;
    public static final int gdt_ic_native_volume_on = 0x7f08008b;
    public static final int gdt_ic_pause = 0x7f08008c;
    public static final int gdt_ic_play = 0x7f08008d;
    public static final int gdt_ic_progress_thumb_normal = 0x7f08008e;
    public static final int gdt_ic_replay = 0x7f08008f;
    public static final int gdt_ic_seekbar_background = 0x7f080090;
    public static final int gdt_ic_seekbar_progress = 0x7f080091;
    public static final int gdt_ic_video_detail_close = 0x7f080092;
    public static final int gdt_ic_volume_off = 0x7f080093;
    public static final int gdt_ic_volume_on = 0x7f080094;
    /**
     * Only the first two words of each name decide where these app-level names fall. goodright,
     * hand and haopin take 0x95, 0x96 and 0x97, right after the gdt_ run, because "go" and "ha"
     * sort after "gd".
     */
    public static final int goodright = 0x7f080095;
    public static final int hand = 0x7f080096;
    public static final int haopin = 0x7f080097;
    public static final int ic_launcher_background = 0x7f080098;
    /**
     * The sequence skips 0x7f080099 here: ic_launcher_background is 0x7f080098 and
     * icon_button_shape is 0x7f08009a. No field in this class holds the skipped value.
     */
    public static final int icon_button_shape = 0x7f08009a;
    public static final int icon_close_ic = 0x7f08009b;
    public static final int icon_container_shape = 0x7f08009c;
    public static final int icon_title_shape = 0x7f08009d;
    /**
     * The step from icon_title_shape = 0x7f08009d to interstitial = 0x7f0800a0 leaves 0x7f08009e
     * and 0x7f08009f without a field. "interstitial" sorts after every icon_ name because 't'
     * follows 'c'.
     */
    public static final int interstitial = 0x7f0800a0;
    /**
     * Reading down the constant fields, 0x7f0800a1 seems to be skipped. It is held by jf_logo,
     * which the static initializer assigns, and which sorts between interstitial and mask_2.
     */
    public static final int mask_2 = 0x7f0800a2;
    public static final int native_video_bt = 0x7f0800a3;
    /**
     * The notification_ fields run by one from 0x7f0800a4 to 0x7f0800ae.
     * notify_panel_notification_icon_bg follows at 0x7f0800af because "notify" sorts after every
     * "notification" name ('y' follows 'i').
     */
    public static final int notification_action_background = 0x7f0800a4;
    public static final int notification_bg = 0x7f0800a5;
    public static final int notification_bg_low = 0x7f0800a6;
    public static final int notification_bg_low_normal = 0x7f0800a7;
    public static final int notification_bg_low_pressed = 0x7f0800a8;
    public static final int notification_bg_normal = 0x7f0800a9;
    public static final int notification_bg_normal_pressed = 0x7f0800aa;
    public static final int notification_icon_background = 0x7f0800ab;
    public static final int notification_template_icon_bg = 0x7f0800ac;
    public static final int notification_template_icon_low_bg = 0x7f0800ad;
    public static final int notification_tile_bg = 0x7f0800ae;
    public static final int notify_panel_notification_icon_bg = 0x7f0800af;
    /**
     * The opos_ block runs without gaps from 0x7f0800b0 to 0x7f0800e3. The opos_mob_ names come
     * before the opos_mobad_ names because '_' sorts before 'a' in code-point order. That is why
     * opos_mob_drawable_video_btn_background is 0xb8 and opos_mobad_bg_circle_light is 0xb9.
     */
    public static final int opos_mob_drawable_close = 0x7f0800b0;
    public static final int opos_mob_drawable_download_barcolor = 0x7f0800b1;
    public static final int opos_mob_drawable_download_btn = 0x7f0800b2;
    public static final int opos_mob_drawable_download_icon = 0x7f0800b3;
    public static final int opos_mob_drawable_loading = 0x7f0800b4;
    public static final int opos_mob_drawable_loading_img = 0x7f0800b5;
    public static final int opos_mob_drawable_sound_off = 0x7f0800b6;
    public static final int opos_mob_drawable_sound_on = 0x7f0800b7;
    public static final int opos_mob_drawable_video_btn_background = 0x7f0800b8;
    public static final int opos_mobad_bg_circle_light = 0x7f0800b9;
    public static final int opos_mobad_bg_cricle_black = 0x7f0800ba;
    public static final int opos_mobad_bg_split_shadow = 0x7f0800bb;
    public static final int opos_mobad_bn_black_vector = 0x7f0800bc;
    public static final int opos_mobad_bn_white_vector = 0x7f0800bd;
    public static final int opos_mobad_btn_fading = 0x7f0800be;
    public static final int opos_mobad_btn_splash = 0x7f0800bf;
    public static final int opos_mobad_close_bn = 0x7f0800c0;
    public static final int opos_mobad_continue_bn = 0x7f0800c1;
    public static final int opos_mobad_dialog_close = 0x7f0800c2;
    public static final int opos_mobad_download_vector = 0x7f0800c3;
    public static final int opos_mobad_drawable_block_close = 0x7f0800c4;
    public static final int opos_mobad_drawable_block_icon_stroke = 0x7f0800c5;
    public static final int opos_mobad_drawable_block_small_close = 0x7f0800c6;
    public static final int opos_mobad_drawable_block_sound_off = 0x7f0800c7;
    public static final int opos_mobad_drawable_block_sound_on = 0x7f0800c8;
    public static final int opos_mobad_drawable_choose = 0x7f0800c9;
    public static final int opos_mobad_drawable_circlr_block_ad_txt = 0x7f0800ca;
    public static final int opos_mobad_drawable_circlr_block_btn = 0x7f0800cb;
    public static final int opos_mobad_drawable_circlr_block_click_btn = 0x7f0800cc;
    public static final int opos_mobad_drawable_circlr_block_click_white_btn = 0x7f0800cd;
    public static final int opos_mobad_drawable_circlr_btn = 0x7f0800ce;
    public static final int opos_mobad_drawable_close = 0x7f0800cf;
    public static final int opos_mobad_drawable_no_choose = 0x7f0800d0;
    public static final int opos_mobad_drawable_rectangle_btn_background = 0x7f0800d1;
    public static final int opos_mobad_drawable_reward_block_click_btn = 0x7f0800d2;
    public static final int opos_mobad_drawable_reward_bottom_bg = 0x7f0800d3;
    public static final int opos_mobad_drawable_reward_dialog_bg = 0x7f0800d4;
    public static final int opos_mobad_drawable_reward_endclick_btn = 0x7f0800d5;
    public static final int opos_mobad_drawable_reward_label_bg = 0x7f0800d6;
    public static final int opos_mobad_drawable_reward_no_radius_bottom_bg = 0x7f0800d7;
    public static final int opos_mobad_drawable_reward_title_bg = 0x7f0800d8;
    public static final int opos_mobad_drawable_shape_gradient = 0x7f0800d9;
    public static final int opos_mobad_drawable_shape_gradient_top = 0x7f0800da;
    public static final int opos_mobad_drawable_sound_off = 0x7f0800db;
    public static final int opos_mobad_drawable_sound_on = 0x7f0800dc;
    public static final int opos_mobad_drawable_splash_click = 0x7f0800dd;
    public static final int opos_mobad_drawable_txt_tips_bg = 0x7f0800de;
    public static final int opos_mobad_drawable_view_pager_selector = 0x7f0800df;
    public static final int opos_mobad_feedback_down_arrow = 0x7f0800e0;
    public static final int opos_mobad_feedback_down_vector = 0x7f0800e1;
    public static final int opos_mobad_icon_hand = 0x7f0800e2;
    public static final int opos_mobad_splash_right_side_arrow = 0x7f0800e3;
    /**
     * 0x7f0800e4, between opos_mobad_splash_right_side_arrow = 0x7f0800e3 and this field, belongs
     * to qh_logo, which the static initializer assigns. Its name sorts between the two, so name
     * order still matches value order.
     */
    public static final int quxiao = 0x7f0800e5;
    public static final int shape = 0x7f0800e6;
    /**
     * The switch_ fields step by one from 0x7f0800e7 to 0x7f0800ed. Within each angle and track
     * pair, off sorts before on and both come before selector.
     */
    public static final int switch_angle_selector = 0x7f0800e7;
    public static final int switch_bg_angle_off = 0x7f0800e8;
    public static final int switch_bg_angle_on = 0x7f0800e9;
    public static final int switch_bg_angle_selector = 0x7f0800ea;
    public static final int switch_bg_track_off = 0x7f0800eb;
    public static final int switch_bg_track_on = 0x7f0800ec;
    public static final int switch_bg_track_selector = 0x7f0800ed;
    /**
     * The two tooltip_ values, 0x7f0800ee and 0x7f0800ef, sit between the switch_ and tt_ blocks,
     * where "to" falls in name order.
     */
    public static final int tooltip_frame_dark = 0x7f0800ee;
    public static final int tooltip_frame_light = 0x7f0800ef;
    /**
     * The tt_ block is the longest unbroken run here. It goes from 0x7f0800f0 to
     * tt_wriggle_union_white = 0x7f08019e, giving 0x19e - 0xf0 + 1 = 175 values. Names that extend
     * another name sort right after it, as tt_ad_backup_bk = 0xf0 and tt_ad_backup_bk2 = 0xf1
     * show.
     */
    public static final int tt_ad_backup_bk = 0x7f0800f0;
    public static final int tt_ad_backup_bk2 = 0x7f0800f1;
    public static final int tt_ad_cover_btn_begin_bg = 0x7f0800f2;
    public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f0800f3;
    public static final int tt_ad_download_progress_bar_horizontal = 0x7f0800f4;
    public static final int tt_ad_logo = 0x7f0800f5;
    public static final int tt_ad_logo_background = 0x7f0800f6;
    public static final int tt_ad_logo_new = 0x7f0800f7;
    public static final int tt_ad_logo_small = 0x7f0800f8;
    public static final int tt_ad_skip_btn_bg = 0x7f0800f9;
    public static final int tt_adinfo_dialog_corner_bg = 0x7f0800fa;
    public static final int tt_adx_logo_bg = 0x7f0800fb;
    public static final int tt_app_detail_back_btn = 0x7f0800fc;
    public static final int tt_app_detail_bg = 0x7f0800fd;
    public static final int tt_app_detail_black = 0x7f0800fe;
    public static final int tt_app_detail_info = 0x7f0800ff;
    public static final int tt_appdownloader_action_bg = 0x7f080100;
    public static final int tt_appdownloader_action_new_bg = 0x7f080101;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080102;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f080103;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080104;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080105;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f080106;
    public static final int tt_back_video = 0x7f080107;
    public static final int tt_backup_btn_1 = 0x7f080108;
    public static final int tt_backup_btn_2 = 0x7f080109;
    public static final int tt_browser_download_selector = 0x7f08010a;
    public static final int tt_browser_progress_style = 0x7f08010b;
    public static final int tt_circle_solid_mian = 0x7f08010c;
    public static final int tt_close_arrow_btn = 0x7f08010d;
    public static final int tt_close_move_detail = 0x7f08010e;
    public static final int tt_close_move_details_normal = 0x7f08010f;
    public static final int tt_close_move_details_pressed = 0x7f080110;
    public static final int tt_comment_tv = 0x7f080111;
    public static final int tt_common_download_bg = 0x7f080112;
    public static final int tt_common_download_btn_bg = 0x7f080113;
    public static final int tt_copy_privacy_url_btn = 0x7f080114;
    public static final int tt_custom_dialog_bg = 0x7f080115;
    public static final int tt_custom_dialog_browse_mix_bg = 0x7f080116;
    public static final int tt_custom_dialog_loading_bg = 0x7f080117;
    public static final int tt_detail_video_btn_bg = 0x7f080118;
    public static final int tt_dialog_circle_close_btn = 0x7f080119;
    public static final int tt_dialog_close_btn = 0x7f08011a;
    public static final int tt_dislike_bottom_seletor = 0x7f08011b;
    public static final int tt_dislike_cancle_bg_selector = 0x7f08011c;
    public static final int tt_dislike_dialog_bg = 0x7f08011d;
    public static final int tt_dislike_flowlayout_tv_bg = 0x7f08011e;
    public static final int tt_dislike_icon = 0x7f08011f;
    public static final int tt_dislike_icon2 = 0x7f080120;
    public static final int tt_dislike_icon_inter_night = 0x7f080121;
    public static final int tt_dislike_icon_night = 0x7f080122;
    public static final int tt_dislike_middle_seletor = 0x7f080123;
    public static final int tt_dislike_son_tag = 0x7f080124;
    public static final int tt_dislike_top_bg = 0x7f080125;
    public static final int tt_dislike_top_seletor = 0x7f080126;
    public static final int tt_dotted_divider = 0x7f080127;
    public static final int tt_download_app_btn_bg = 0x7f080128;
    public static final int tt_download_bottom_area_bg = 0x7f080129;
    public static final int tt_download_btn_bg = 0x7f08012a;
    public static final int tt_download_corner_bg = 0x7f08012b;
    public static final int tt_download_dialog_btn_bg = 0x7f08012c;
    public static final int tt_draw_back_bg = 0x7f08012d;
    public static final int tt_enlarge_video = 0x7f08012e;
    public static final int tt_forward_video = 0x7f08012f;
    public static final int tt_install_bk = 0x7f080130;
    public static final int tt_install_btn_bk = 0x7f080131;
    public static final int tt_interact_circle = 0x7f080132;
    public static final int tt_interact_oval = 0x7f080133;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f080134;
    public static final int tt_leftbackicon_selector = 0x7f080135;
    public static final int tt_leftbackicon_selector_for_dark = 0x7f080136;
    public static final int tt_lefterbackicon_titlebar = 0x7f080137;
    public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f080138;
    public static final int tt_lefterbackicon_titlebar_press = 0x7f080139;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f08013a;
    public static final int tt_live_ad_loading_btn_status = 0x7f08013b;
    public static final int tt_live_ad_status_icon = 0x7f08013c;
    public static final int tt_live_avatar_bg = 0x7f08013d;
    public static final int tt_live_feed_status_icon = 0x7f08013e;
    public static final int tt_live_icon_red = 0x7f08013f;
    public static final int tt_live_loading = 0x7f080140;
    public static final int tt_live_video_loading_progress = 0x7f080141;
    public static final int tt_mute = 0x7f080142;
    public static final int tt_mute_btn_bg = 0x7f080143;
    public static final int tt_new_pause_video = 0x7f080144;
    public static final int tt_new_pause_video_press = 0x7f080145;
    public static final int tt_new_play_video = 0x7f080146;
    public static final int tt_normalscreen_loading = 0x7f080147;
    public static final int tt_open_app_detail_download_btn_bg = 0x7f080148;
    public static final int tt_open_app_detail_list_item = 0x7f080149;
    public static final int tt_play_again = 0x7f08014a;
    public static final int tt_play_movebar_textpage = 0x7f08014b;
    public static final int tt_playable_btn_bk = 0x7f08014c;
    public static final int tt_playable_l_logo = 0x7f08014d;
    public static final int tt_playable_progress_style = 0x7f08014e;
    public static final int tt_previous_btn_bg = 0x7f08014f;
    public static final int tt_ratingbar_empty_star2 = 0x7f080150;
    public static final int tt_ratingbar_full_star2 = 0x7f080151;
    public static final int tt_refreshing_video_textpage = 0x7f080152;
    public static final int tt_refreshing_video_textpage_normal = 0x7f080153;
    public static final int tt_refreshing_video_textpage_pressed = 0x7f080154;
    public static final int tt_reward_box = 0x7f080155;
    public static final int tt_reward_box_time_bg = 0x7f080156;
    public static final int tt_reward_browse_diglog_btn_bg = 0x7f080157;
    public static final int tt_reward_browse_multi_icon = 0x7f080158;
    public static final int tt_reward_coin = 0x7f080159;
    public static final int tt_reward_countdown_bg = 0x7f08015a;
    public static final int tt_reward_dislike_icon = 0x7f08015b;
    public static final int tt_reward_full_live_ad_bg = 0x7f08015c;
    public static final int tt_reward_full_live_ad_btn_bg = 0x7f08015d;
    public static final int tt_reward_full_live_back_btn_bg = 0x7f08015e;
    public static final int tt_reward_full_new_bar_bg = 0x7f08015f;
    public static final int tt_reward_full_new_bar_btn_bg = 0x7f080160;
    public static final int tt_reward_full_video_backup_btn_bg = 0x7f080161;
    public static final int tt_reward_live_dialog_btn_bg = 0x7f080162;
    public static final int tt_reward_video_download_btn_bg = 0x7f080163;
    public static final int tt_right_arrow = 0x7f080164;
    public static final int tt_seek_progress = 0x7f080165;
    public static final int tt_seek_thumb = 0x7f080166;
    public static final int tt_seek_thumb_fullscreen = 0x7f080167;
    public static final int tt_seek_thumb_fullscreen_press = 0x7f080168;
    public static final int tt_seek_thumb_fullscreen_selector = 0x7f080169;
    public static final int tt_seek_thumb_normal = 0x7f08016a;
    public static final int tt_seek_thumb_press = 0x7f08016b;
    public static final int tt_shadow_btn_back = 0x7f08016c;
    public static final int tt_shadow_btn_back_withoutnight = 0x7f08016d;
    public static final int tt_shadow_fullscreen_top = 0x7f08016e;
    public static final int tt_shadow_lefterback_titlebar = 0x7f08016f;
    public static final int tt_shadow_lefterback_titlebar_press = 0x7f080170;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f080171;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f080172;
    public static final int tt_shrink_fullscreen = 0x7f080173;
    public static final int tt_shrink_video = 0x7f080174;
    public static final int tt_skip_text_bg = 0x7f080175;
    public static final int tt_splash_ad_backup_bg = 0x7f080176;
    public static final int tt_splash_ad_backup_btn_bg = 0x7f080177;
    public static final int tt_splash_arrow = 0x7f080178;
    public static final int tt_splash_click_bar_go = 0x7f080179;
    public static final int tt_splash_compliance_bar_bg = 0x7f08017a;
    public static final int tt_splash_hand = 0x7f08017b;
    public static final int tt_splash_hand2 = 0x7f08017c;
    public static final int tt_splash_mute = 0x7f08017d;
    public static final int tt_splash_rock = 0x7f08017e;
    public static final int tt_splash_rock_circle = 0x7f08017f;
    public static final int tt_splash_shape_bg = 0x7f080180;
    public static final int tt_splash_slide_right_bg = 0x7f080181;
    public static final int tt_splash_slide_right_circle = 0x7f080182;
    public static final int tt_splash_slide_up_arrow = 0x7f080183;
    public static final int tt_splash_slide_up_bg = 0x7f080184;
    public static final int tt_splash_slide_up_circle = 0x7f080185;
    public static final int tt_splash_slide_up_finger = 0x7f080186;
    public static final int tt_splash_unmute = 0x7f080187;
    public static final int tt_splash_widd = 0x7f080188;
    public static final int tt_star = 0x7f080189;
    public static final int tt_star_empty_bg = 0x7f08018a;
    public static final int tt_star_full_bg = 0x7f08018b;
    public static final int tt_star_thick = 0x7f08018c;
    public static final int tt_stop_movebar_textpage = 0x7f08018d;
    public static final int tt_suggestion_logo = 0x7f08018e;
    public static final int tt_titlebar_close_drawable = 0x7f08018f;
    public static final int tt_titlebar_close_for_dark = 0x7f080190;
    public static final int tt_titlebar_close_press = 0x7f080191;
    public static final int tt_titlebar_close_press_for_dark = 0x7f080192;
    public static final int tt_titlebar_close_seletor = 0x7f080193;
    public static final int tt_titlebar_close_seletor_for_dark = 0x7f080194;
    public static final int tt_unmute = 0x7f080195;
    public static final int tt_video_black_desc_gradient = 0x7f080196;
    public static final int tt_video_close_drawable = 0x7f080197;
    public static final int tt_video_loading_progress_bar = 0x7f080198;
    public static final int tt_video_progress_drawable = 0x7f080199;
    public static final int tt_video_traffic_continue_play_bg = 0x7f08019a;
    public static final int tt_white_lefterbackicon_titlebar = 0x7f08019b;
    public static final int tt_white_lefterbackicon_titlebar_press = 0x7f08019c;
    public static final int tt_wriggle_union = 0x7f08019d;
    public static final int tt_wriggle_union_white = 0x7f08019e;
    /**
     * The ttdownloader_ fields continue straight on from the tt_ block, from 0x7f08019f to
     * 0x7f0801a9. The "tt_" names come first because '_' sorts before 'd'.
     */
    public static final int ttdownloader_bg_appinfo_btn = 0x7f08019f;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f0801a0;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f0801a1;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f0801a2;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f0801a3;
    public static final int ttdownloader_bg_transparent = 0x7f0801a4;
    public static final int ttdownloader_bg_white_corner = 0x7f0801a5;
    public static final int ttdownloader_dash_line = 0x7f0801a6;
    public static final int ttdownloader_icon_back_arrow = 0x7f0801a7;
    public static final int ttdownloader_icon_download = 0x7f0801a8;
    /**
     * After this field the sequence jumps from 0x7f0801a9 to 0x7f0801ac. That leaves 0x7f0801aa
     * and 0x7f0801ab without any field in this class.
     */
    public static final int ttdownloader_icon_yes = 0x7f0801a9;
    public static final int x2 = 0x7f0801ac;
    public static final int yh_logo = 0x7f0801ad;
    public static final int ys = 0x7f0801ae;
    /**
     * At 0x7f0801b0 this is the largest value declared anywhere in the class. The value just below
     * it among the constants, 0x7f0801ae, is followed by 0x7f0801af, which is yw_logo's value from
     * the static initializer.
     */
    public static final int yz_logo = 0x7f0801b0;

    /**
     * A blank final rather than a constant: Java requires it to be assigned exactly once before
     * class initialization completes, and the static block below does so. Because it is not a
     * constant variable, it cannot be used as a switch case label or in an annotation value. Other
     * classes read it from this class at run time instead of getting a copy at compile time.
     */
    public static final int jf_logo;
    /**
     * Another blank final with the same rules as jf_logo. Its single assignment in the static
     * block must stay, or the class fails to compile.
     */
    public static final int qh_logo;
    /**
     * Last of the three blank finals. Like the others, its value becomes readable only once this
     * class has been initialized, which Java triggers on the first access to such a field.
     */
    public static final int yw_logo;

    // Assigned at class initialization rather than as compile-time constants.
    static {
        // 0x7f0800a1 lies strictly between interstitial = 0x7f0800a0 and mask_2 = 0x7f0800a2,
        // matching where "jf" sorts between those names. So the blank finals keep the same
        // ordering and uniqueness as the constant fields.
        jf_logo = 0x7f0800a1;
        // 0x7f0800e4 fills the single step between 0x7f0800e3 and quxiao's 0x7f0800e5, following
        // the "opos" < "qh" < "qu" name order. Moving this line to a different place in the static
        // block would not change the value assigned.
        qh_logo = 0x7f0800e4;
        // 0x7f0801af falls between ys = 0x7f0801ae and yz_logo = 0x7f0801b0, as "ys" < "yw" < "yz"
        // requires. With this assignment, no two fields in the class share a value.
        yw_logo = 0x7f0801af;
    }
}
