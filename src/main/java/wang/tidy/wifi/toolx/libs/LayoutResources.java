/*
 * Holds int identifiers for layout resources, one public static field per layout name, for code
 * that inflates layouts by id. Every field is public, static and not final, so any code can
 * reassign one at runtime, and every later reader sees the new number. The values rise in
 * declaration order, in runs of consecutive integers with gaps between some runs, so a number
 * falling in a gap matches no field here.
 */
package wang.tidy.wifi.toolx.libs;

public final class LayoutResources {
    /**
     * Private so no instance is created; the class serves only as a namespace for the fields
     * below.
     */
    private LayoutResources() {
    }

    /**
     * The _xpopup_ names run without gaps from 2131558400 to 2131558416, seventeen values, so this
     * first field holds the smallest value in the class.
     */
    public static int _xpopup_adapter_text = 2131558400;

    public static int _xpopup_adapter_text_match = 2131558401;

    public static int _xpopup_attach_impl_list = 2131558402;

    public static int _xpopup_attach_popup_view = 2131558403;

    public static int _xpopup_bottom_impl_list = 2131558404;

    public static int _xpopup_bottom_popup_view = 2131558405;

    public static int _xpopup_bubble_attach_popup_view = 2131558406;

    public static int _xpopup_center_impl_confirm = 2131558407;

    public static int _xpopup_center_impl_list = 2131558408;

    public static int _xpopup_center_impl_loading = 2131558409;

    public static int _xpopup_center_popup_view = 2131558410;

    public static int _xpopup_divider = 2131558411;

    public static int _xpopup_drawer_popup_view = 2131558412;

    public static int _xpopup_fullscreen_popup_view = 2131558413;

    public static int _xpopup_image_viewer_popup_view = 2131558414;

    public static int _xpopup_partshadow_popup_view = 2131558415;

    public static int _xpopup_position_popup_view = 2131558416;

    /**
     * The abc_ names continue the same run with no break, from 2131558417 to 2131558444.
     */
    public static int abc_action_bar_title_item = 2131558417;

    public static int abc_action_bar_up_container = 2131558418;

    public static int abc_action_menu_item_layout = 2131558419;

    public static int abc_action_menu_layout = 2131558420;

    public static int abc_action_mode_bar = 2131558421;

    public static int abc_action_mode_close_item_material = 2131558422;

    public static int abc_activity_chooser_view = 2131558423;

    public static int abc_activity_chooser_view_list_item = 2131558424;

    public static int abc_alert_dialog_button_bar_material = 2131558425;

    public static int abc_alert_dialog_material = 2131558426;

    public static int abc_alert_dialog_title_material = 2131558427;

    public static int abc_cascading_menu_item_layout = 2131558428;

    public static int abc_dialog_title_material = 2131558429;

    public static int abc_expanded_menu_layout = 2131558430;

    public static int abc_list_menu_item_checkbox = 2131558431;

    public static int abc_list_menu_item_icon = 2131558432;

    public static int abc_list_menu_item_layout = 2131558433;

    public static int abc_list_menu_item_radio = 2131558434;

    public static int abc_popup_menu_header_item_layout = 2131558435;

    public static int abc_popup_menu_item_layout = 2131558436;

    public static int abc_screen_content_include = 2131558437;

    public static int abc_screen_simple = 2131558438;

    public static int abc_screen_simple_overlay_action_mode = 2131558439;

    public static int abc_screen_toolbar = 2131558440;

    public static int abc_search_dropdown_item_icons_2line = 2131558441;

    public static int abc_search_view = 2131558442;

    public static int abc_select_dialog_material = 2131558443;

    public static int abc_tooltip = 2131558444;

    /**
     * custom_dialog jumps to 2131558554, so the 109 values from 2131558445 to 2131558553 have no
     * field in this class.
     */
    public static int custom_dialog = 2131558554;

    /**
     * The design_ names follow custom_dialog consecutively, from 2131558555 to 2131558569.
     */
    public static int design_bottom_navigation_item = 2131558555;

    public static int design_bottom_sheet_dialog = 2131558556;

    public static int design_layout_snackbar = 2131558557;

    public static int design_layout_snackbar_include = 2131558558;

    public static int design_layout_tab_icon = 2131558559;

    public static int design_layout_tab_text = 2131558560;

    public static int design_menu_item_action_area = 2131558561;

    public static int design_navigation_item = 2131558562;

    public static int design_navigation_item_header = 2131558563;

    public static int design_navigation_item_separator = 2131558564;

    public static int design_navigation_item_subheader = 2131558565;

    public static int design_navigation_menu = 2131558566;

    public static int design_navigation_menu_item = 2131558567;

    public static int design_text_input_end_icon = 2131558568;

    public static int design_text_input_start_icon = 2131558569;

    /**
     * Another gap: the material_ run starts at 2131558590 and ends at 2131558603, leaving
     * 2131558570 to 2131558589 without a field.
     */
    public static int material_chip_input_combo = 2131558590;

    public static int material_clock_display = 2131558591;

    public static int material_clock_display_divider = 2131558592;

    public static int material_clock_period_toggle = 2131558593;

    public static int material_clock_period_toggle_land = 2131558594;

    public static int material_clockface_textview = 2131558595;

    public static int material_clockface_view = 2131558596;

    public static int material_radial_view_group = 2131558597;

    public static int material_textinput_timepicker = 2131558598;

    public static int material_time_chip = 2131558599;

    public static int material_time_input = 2131558600;

    public static int material_timepicker = 2131558601;

    public static int material_timepicker_dialog = 2131558602;

    public static int material_timepicker_textinput_display = 2131558603;

    /**
     * The mtrl_ names resume at 2131558622, after the values 2131558604 to 2131558621 that have no
     * field.
     */
    public static int mtrl_alert_dialog = 2131558622;

    public static int mtrl_alert_dialog_actions = 2131558623;

    public static int mtrl_alert_dialog_title = 2131558624;

    public static int mtrl_alert_select_dialog_item = 2131558625;

    public static int mtrl_alert_select_dialog_multichoice = 2131558626;

    public static int mtrl_alert_select_dialog_singlechoice = 2131558627;

    /**
     * 2131558628 is skipped between the alert dialog entries and mtrl_calendar_day, so the mtrl_
     * fields form two runs rather than one.
     */
    public static int mtrl_calendar_day = 2131558629;

    public static int mtrl_calendar_day_of_week = 2131558630;

    public static int mtrl_calendar_days_of_week = 2131558631;

    public static int mtrl_calendar_horizontal = 2131558632;

    public static int mtrl_calendar_month = 2131558633;

    public static int mtrl_calendar_month_labeled = 2131558634;

    public static int mtrl_calendar_month_navigation = 2131558635;

    public static int mtrl_calendar_months = 2131558636;

    public static int mtrl_calendar_vertical = 2131558637;

    public static int mtrl_calendar_year = 2131558638;

    public static int mtrl_layout_snackbar = 2131558639;

    public static int mtrl_layout_snackbar_include = 2131558640;

    public static int mtrl_navigation_rail_item = 2131558641;

    public static int mtrl_picker_actions = 2131558642;

    public static int mtrl_picker_dialog = 2131558643;

    public static int mtrl_picker_fullscreen = 2131558644;

    public static int mtrl_picker_header_dialog = 2131558645;

    public static int mtrl_picker_header_fullscreen = 2131558646;

    public static int mtrl_picker_header_selection_text = 2131558647;

    public static int mtrl_picker_header_title_text = 2131558648;

    public static int mtrl_picker_header_toggle = 2131558649;

    public static int mtrl_picker_text_input_date = 2131558650;

    public static int mtrl_picker_text_input_date_range = 2131558651;

    /**
     * notification_ names begin at 2131558654, leaving 2131558652 and 2131558653 unnamed, and run
     * to 2131558659.
     */
    public static int notification_action = 2131558654;

    public static int notification_action_tombstone = 2131558655;

    public static int notification_template_custom_big = 2131558656;

    public static int notification_template_icon_group = 2131558657;

    public static int notification_template_part_chronometer = 2131558658;

    public static int notification_template_part_time = 2131558659;

    /**
     * The last run, 2131558680 to 2131558683, holds the select_dialog_ names and
     * support_simple_spinner_dropdown_item, whose value is the largest in the class.
     */
    public static int select_dialog_item_material = 2131558680;

    public static int select_dialog_multichoice_material = 2131558681;

    public static int select_dialog_singlechoice_material = 2131558682;

    public static int support_simple_spinner_dropdown_item = 2131558683;
}
