/*
 * Resolves layout resource ids to binding objects for data binding. getDataBinder turns the layout
 * id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag is the
 * expected "layout/<name>_0" string, and constructs the matching binding class. getLayoutId does
 * the reverse step, from tag to layout id, and convertBrIdToString names property ids. The tables
 * are filled in static initializers, the two inner holder classes only when first used, so no
 * setup call is needed.
 */
package com.briverex.ticker.db;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers of the mapped layouts; R.layout ids map to them, and 0 means not a binding layout.
   */
  private static final int LAYOUT_ACTIVITYBINDPHONE = 1;
  /**
   * Only two rules matter for these numbers: each must be unique, because they are switch labels
   * in getDataBinder, and each must be positive, because getDataBinder only enters the switch for
   * values above 0. Their order and gaps carry no meaning.
   */
  private static final int LAYOUT_ACTIVITYFOUCUSHISTORY = 2;
  private static final int LAYOUT_ACTIVITYPHOTOVIEWER = 3;
  private static final int LAYOUT_ACTIVITYPREMIUM = 4;
  private static final int LAYOUT_ACTIVITYUPDATEPASSWORD = 5;
  private static final int LAYOUT_ACTIVITYURLIMPORT = 6;
  private static final int LAYOUT_CHART = 7;
  private static final int LAYOUT_DIALOGDATECALCULATOR = 8;
  private static final int LAYOUT_DIALOGMOMENTPICKER = 9;
  private static final int LAYOUT_DIALOGMOMENTTYPE = 10;
  private static final int LAYOUT_DIALOGNEWVERSION = 11;
  private static final int LAYOUT_DIALOGPICKMOMENTEMPTY = 12;
  private static final int LAYOUT_DIALOGPOMODOROSETTINGS = 13;
  private static final int LAYOUT_DIALOGPREMIUMFUNCTION = 14;
  private static final int LAYOUT_DIALOGREMINDER = 15;
  private static final int LAYOUT_FRAGMENTBGPICTURE = 16;
  private static final int LAYOUT_FRAGMENTBGVIDEO = 17;
  private static final int LAYOUT_FRAGMENTCOLOR = 18;
  private static final int LAYOUT_FRAGMENTFONTS = 19;
  private static final int LAYOUT_FRAGMENTMOMENTLIST = 20;
  private static final int LAYOUT_FRAGMENTMULTISHARESTYLE = 21;
  private static final int LAYOUT_FRAGMENTSHAREMOMENT = 22;
  private static final int LAYOUT_FRAGMENTWIDGETBACKGROUND = 23;
  private static final int LAYOUT_HOMECONTAINER = 24;
  private static final int LAYOUT_INCLUDELAYOUTACCOUNTINPUT = 25;
  private static final int LAYOUT_INCLUDELAYOUTACCOUNTINPUTCODE = 26;
  private static final int LAYOUT_INCLUDELAYOUTACCOUNTLOGINPASSWORD = 27;
  private static final int LAYOUT_INCLUDELAYOUTACCOUNTPASSWORD = 28;
  private static final int LAYOUT_ITEMDISCOVERYHEADER = 29;
  private static final int LAYOUT_ITEMFONT = 30;
  private static final int LAYOUT_ITEMFOUCUSHISTORY = 31;
  private static final int LAYOUT_ITEMICONNAME = 32;
  private static final int LAYOUT_ITEMIMPORTFROMCONTACTSCARD = 33;
  private static final int LAYOUT_ITEMOVERLAPMOMENT = 34;
  private static final int LAYOUT_ITEMPICKMOMENT = 35;
  private static final int LAYOUT_ITEMPREMIUMPLAN = 36;
  private static final int LAYOUT_ITEMSETTINGSALPHA = 37;
  private static final int LAYOUT_ITEMSETTINGSCOLOR = 38;
  private static final int LAYOUT_ITEMSETTINGSDEFAULT = 39;
  private static final int LAYOUT_ITEMSETTINGSPICTURE = 40;
  private static final int LAYOUT_ITEMSETTINGSSEEKBAR = 41;
  private static final int LAYOUT_ITEMSETTINGSSWITCH = 42;
  private static final int LAYOUT_ITEMTIMEPROGRESS = 43;
  private static final int LAYOUT_ITEMTIMEPROGRESSVIEW = 44;
  private static final int LAYOUT_ITEMTODAYINHISTORYHOLIDAY = 45;
  private static final int LAYOUT_ITEMWELCOMECARD = 46;
  private static final int LAYOUT_LAYOUTACTIVITYTITLE = 47;
  private static final int LAYOUT_LAYOUTFOCUSDATACARD = 48;
  private static final int LAYOUT_OVERLAPSETTINGS = 49;
  private static final int LAYOUT_OVERLAPWINDOW = 50;
  private static final int LAYOUT_VIDEOPLAYER = 51;
  private static final int LAYOUT_VIEWLOADMORE = 52;
  private static final int LAYOUT_WIDGETBANNERPURECOLOR = 53;
  private static final int LAYOUT_ACTIVITYALERT = 54;
  private static final int LAYOUT_ACTIVITYLABELEDIT = 55;
  private static final int LAYOUT_ACTIVITYTODAYINHISTORY = 56;
  /**
   * These three sit at 1601 to 1603, between 56 and 57 in the list; as switch labels they work the
   * same as any other distinct value.
   */
  private static final int LAYOUT_ITEMTODAYINHISTORY = 1601;
  private static final int LAYOUT_ACTIVITYBIRTHDAYSHARE = 1602;
  private static final int LAYOUT_LAYOUTSHARESTYLESIMPLE = 1603;
  private static final int LAYOUT_ACTIVITYWIDGETPROGRESSSETTINGS = 57;
  private static final int LAYOUT_ACTIVITYWIDGETSETTINGS = 58;
  private static final int LAYOUT_COLORBANNER = 59;
  private static final int LAYOUT_FRAGMENTBIRTHDAYSHARE = 60;
  private static final int LAYOUT_ITEMBIRTHDAYEXPAND = 61;
  private static final int LAYOUT_ITEMCOLOR = 62;
  private static final int LAYOUT_ITEMMEDIA = 63;
  private static final int LAYOUT_ITEMMOMENTPROGRESSEXPAND = 64;
  private static final int LAYOUT_ITEMSEARCHMOMENT = 65;
  private static final int LAYOUT_ITEMTIMEUSAGE = 66;
  private static final int LAYOUT_ITEMWIDGETPREVIEW = 67;
  private static final int LAYOUT_VIEWMOMENTFUNCTIONBUTTON = 68;
  private static final int LAYOUT_ACTIVITYFOCUS = 69;
  private static final int LAYOUT_ACTIVITYFOCUSDETAIL = 70;
  private static final int LAYOUT_ACTIVITYFOCUSSETTINGS = 71;
  private static final int LAYOUT_ACTIVITYREGISTER = 72;
  private static final int LAYOUT_FRAGMENTMOMENTFUNCTIONS = 73;
  private static final int LAYOUT_ITEMMOMENTPROGRESS = 74;
  /**
   * 81 to 84 and 75 are out of sequence with their neighbours, and 76 to 80 are unused. Any new
   * layout needs a value not taken anywhere in this list, or the switch will not compile.
   */
  private static final int LAYOUT_ITEMMOMENT = 81;
  private static final int LAYOUT_ITEMMOMENTEXPAND = 82;
  private static final int LAYOUT_ITEMANNIVERSARY = 83;
  private static final int LAYOUT_ITEMLATESDWEEKMOMENT = 84;
  private static final int LAYOUT_USERINFO = 75;
  /**
   * 111 to 114 form another separate block; nothing reads the numbers as ranges.
   */
  private static final int LAYOUT_FRAGMENTANNIVERSARY = 111;
  private static final int LAYOUT_FRAGMENTBIRTHDAY = 112;
  private static final int LAYOUT_FRAGMENTTOPMENU = 113;
  private static final int LAYOUT_DIALOGBACKGROUNDSETTINGS = 114;
  /**
   * The 901 to 904 block likewise only needs to stay distinct from every other constant.
   */
  private static final int LAYOUT_ACTIVITYCODELOGIN = 901;
  private static final int LAYOUT_DIALOGEDITNICK = 902;
  private static final int LAYOUT_ACTIVITYLOGIN = 903;
  private static final int LAYOUT_ACTIVITYFORGOT = 904;

  /**
   * Maps R.layout ids to the local numbers above. The 75 is just a starting capacity: the
   * initializer puts 90 entries and the array grows to hold them. A layout id that was never put
   * reads back as 0 from get.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    // Runs once when the class is loaded, so the table is complete before any getDataBinder call.
    // A layout added here needs a matching case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup, or it is either never built or rejected.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_foucus_history, LAYOUT_ACTIVITYFOUCUSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_viewer, LAYOUT_ACTIVITYPHOTOVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_password, LAYOUT_ACTIVITYUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_url_import, LAYOUT_ACTIVITYURLIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart, LAYOUT_CHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_calculator, LAYOUT_DIALOGDATECALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_moment_picker, LAYOUT_DIALOGMOMENTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_moment_type, LAYOUT_DIALOGMOMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_version, LAYOUT_DIALOGNEWVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pick_moment_empty, LAYOUT_DIALOGPICKMOMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pomodoro_settings, LAYOUT_DIALOGPOMODOROSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_premium_function, LAYOUT_DIALOGPREMIUMFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reminder, LAYOUT_DIALOGREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bg_picture, LAYOUT_FRAGMENTBGPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bg_video, LAYOUT_FRAGMENTBGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color, LAYOUT_FRAGMENTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fonts, LAYOUT_FRAGMENTFONTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moment_list, LAYOUT_FRAGMENTMOMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_share_style, LAYOUT_FRAGMENTMULTISHARESTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_moment, LAYOUT_FRAGMENTSHAREMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_widget_background, LAYOUT_FRAGMENTWIDGETBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_container, LAYOUT_HOMECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_layout_account_input, LAYOUT_INCLUDELAYOUTACCOUNTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_layout_account_input_code, LAYOUT_INCLUDELAYOUTACCOUNTINPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_layout_account_login_password, LAYOUT_INCLUDELAYOUTACCOUNTLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_layout_account_password, LAYOUT_INCLUDELAYOUTACCOUNTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discovery_header, LAYOUT_ITEMDISCOVERYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_font, LAYOUT_ITEMFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_foucus_history, LAYOUT_ITEMFOUCUSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon_name, LAYOUT_ITEMICONNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_import_from_contacts_card, LAYOUT_ITEMIMPORTFROMCONTACTSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_overlap_moment, LAYOUT_ITEMOVERLAPMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pick_moment, LAYOUT_ITEMPICKMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_premium_plan, LAYOUT_ITEMPREMIUMPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_alpha, LAYOUT_ITEMSETTINGSALPHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_color, LAYOUT_ITEMSETTINGSCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_default, LAYOUT_ITEMSETTINGSDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_picture, LAYOUT_ITEMSETTINGSPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_seekbar, LAYOUT_ITEMSETTINGSSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_switch, LAYOUT_ITEMSETTINGSSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_progress, LAYOUT_ITEMTIMEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_progress_view, LAYOUT_ITEMTIMEPROGRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_today_in_history_holiday, LAYOUT_ITEMTODAYINHISTORYHOLIDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welcome_card, LAYOUT_ITEMWELCOMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_title, LAYOUT_LAYOUTACTIVITYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_focus_data_card, LAYOUT_LAYOUTFOCUSDATACARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overlap_settings, LAYOUT_OVERLAPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overlap_window, LAYOUT_OVERLAPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player, LAYOUT_VIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_load_more, LAYOUT_VIEWLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_banner_pure_color, LAYOUT_WIDGETBANNERPURECOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alert, LAYOUT_ACTIVITYALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_label_edit, LAYOUT_ACTIVITYLABELEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_today_in_history, LAYOUT_ACTIVITYTODAYINHISTORY);
    // item_today_in_history is mapped to 1601, outside the running 1 to 74 sequence; the value
    // only has to equal the case label below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_today_in_history, LAYOUT_ITEMTODAYINHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_birthday_share, LAYOUT_ACTIVITYBIRTHDAYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_style_simple, LAYOUT_LAYOUTSHARESTYLESIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget_progress_settings, LAYOUT_ACTIVITYWIDGETPROGRESSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget_settings, LAYOUT_ACTIVITYWIDGETSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_banner, LAYOUT_COLORBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_birthday_share, LAYOUT_FRAGMENTBIRTHDAYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_birthday_expand, LAYOUT_ITEMBIRTHDAYEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color, LAYOUT_ITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media, LAYOUT_ITEMMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment_progress_expand, LAYOUT_ITEMMOMENTPROGRESSEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_moment, LAYOUT_ITEMSEARCHMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_usage, LAYOUT_ITEMTIMEUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_widget_preview, LAYOUT_ITEMWIDGETPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_moment_function_button, LAYOUT_VIEWMOMENTFUNCTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_focus, LAYOUT_ACTIVITYFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_focus_detail, LAYOUT_ACTIVITYFOCUSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_focus_settings, LAYOUT_ACTIVITYFOCUSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moment_functions, LAYOUT_FRAGMENTMOMENTFUNCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment_progress, LAYOUT_ITEMMOMENTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment, LAYOUT_ITEMMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment_expand, LAYOUT_ITEMMOMENTEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anniversary, LAYOUT_ITEMANNIVERSARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_latesd_week_moment, LAYOUT_ITEMLATESDWEEKMOMENT);
    // user_info is registered after the 81 to 84 group but uses 75; what matters is that the
    // constant and the case agree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info, LAYOUT_USERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anniversary, LAYOUT_FRAGMENTANNIVERSARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_birthday, LAYOUT_FRAGMENTBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_menu, LAYOUT_FRAGMENTTOPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_background_settings, LAYOUT_DIALOGBACKGROUNDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code_login, LAYOUT_ACTIVITYCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_nick, LAYOUT_DIALOGEDITNICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot, LAYOUT_ACTIVITYFORGOT);
  }

  /**
   * Holder class, so this table is built only the first time convertBrIdToString touches it. Ids 0
   * to 12 name properties alphabetically, and this numbering is independent of the constants in
   * BR: for example, 6 is periodType here but config there.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "expiryAction");
      sKeys.put(2, "image");
      sKeys.put(3, "layoutStyle");
      sKeys.put(4, "name");
      sKeys.put(5, "note");
      sKeys.put(6, "periodType");
      sKeys.put(7, "realMoment");
      sKeys.put(8, "solarDate");
      sKeys.put(9, "sourceSolarDate");
      sKeys.put(10, "startDate");
      sKeys.put(11, "time");
      sKeys.put(12, "unionDate");
    }
  }

  /**
   * Holder class for the tag-to-layout table used by getLayoutId; like InnerBrLookup, it is
   * initialised on first use. Its 90 keys are the same layouts as INTERNAL_LAYOUT_ID_LOOKUP, so
   * the two tables must be changed together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(75);

    static {
      // Keys have the form "layout/" + layout name + "_0", the same strings getDataBinder compares
      // against the view tag. A key that differs by one character makes getLayoutId return 0 for
      // that tag.
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_foucus_history_0", R.layout.activity_foucus_history);
      sKeys.put("layout/activity_photo_viewer_0", R.layout.activity_photo_viewer);
      sKeys.put("layout/activity_premium_0", R.layout.activity_premium);
      sKeys.put("layout/activity_update_password_0", R.layout.activity_update_password);
      sKeys.put("layout/activity_url_import_0", R.layout.activity_url_import);
      sKeys.put("layout/chart_0", R.layout.chart);
      sKeys.put("layout/dialog_date_calculator_0", R.layout.dialog_date_calculator);
      sKeys.put("layout/dialog_moment_picker_0", R.layout.dialog_moment_picker);
      sKeys.put("layout/dialog_moment_type_0", R.layout.dialog_moment_type);
      sKeys.put("layout/dialog_new_version_0", R.layout.dialog_new_version);
      sKeys.put("layout/dialog_pick_moment_empty_0", R.layout.dialog_pick_moment_empty);
      sKeys.put("layout/dialog_pomodoro_settings_0", R.layout.dialog_pomodoro_settings);
      sKeys.put("layout/dialog_premium_function_0", R.layout.dialog_premium_function);
      sKeys.put("layout/dialog_reminder_0", R.layout.dialog_reminder);
      sKeys.put("layout/fragment_bg_picture_0", R.layout.fragment_bg_picture);
      sKeys.put("layout/fragment_bg_video_0", R.layout.fragment_bg_video);
      sKeys.put("layout/fragment_color_0", R.layout.fragment_color);
      sKeys.put("layout/fragment_fonts_0", R.layout.fragment_fonts);
      sKeys.put("layout/fragment_moment_list_0", R.layout.fragment_moment_list);
      sKeys.put("layout/fragment_multi_share_style_0", R.layout.fragment_multi_share_style);
      sKeys.put("layout/fragment_share_moment_0", R.layout.fragment_share_moment);
      sKeys.put("layout/fragment_widget_background_0", R.layout.fragment_widget_background);
      sKeys.put("layout/home_container_0", R.layout.home_container);
      sKeys.put("layout/include_layout_account_input_0", R.layout.include_layout_account_input);
      sKeys.put("layout/include_layout_account_input_code_0", R.layout.include_layout_account_input_code);
      sKeys.put("layout/include_layout_account_login_password_0", R.layout.include_layout_account_login_password);
      sKeys.put("layout/include_layout_account_password_0", R.layout.include_layout_account_password);
      sKeys.put("layout/item_discovery_header_0", R.layout.item_discovery_header);
      sKeys.put("layout/item_font_0", R.layout.item_font);
      sKeys.put("layout/item_foucus_history_0", R.layout.item_foucus_history);
      sKeys.put("layout/item_icon_name_0", R.layout.item_icon_name);
      sKeys.put("layout/item_import_from_contacts_card_0", R.layout.item_import_from_contacts_card);
      sKeys.put("layout/item_overlap_moment_0", R.layout.item_overlap_moment);
      sKeys.put("layout/item_pick_moment_0", R.layout.item_pick_moment);
      sKeys.put("layout/item_premium_plan_0", R.layout.item_premium_plan);
      sKeys.put("layout/item_settings_alpha_0", R.layout.item_settings_alpha);
      sKeys.put("layout/item_settings_color_0", R.layout.item_settings_color);
      sKeys.put("layout/item_settings_default_0", R.layout.item_settings_default);
      sKeys.put("layout/item_settings_picture_0", R.layout.item_settings_picture);
      sKeys.put("layout/item_settings_seekbar_0", R.layout.item_settings_seekbar);
      sKeys.put("layout/item_settings_switch_0", R.layout.item_settings_switch);
      sKeys.put("layout/item_time_progress_0", R.layout.item_time_progress);
      sKeys.put("layout/item_time_progress_view_0", R.layout.item_time_progress_view);
      sKeys.put("layout/item_today_in_history_holiday_0", R.layout.item_today_in_history_holiday);
      sKeys.put("layout/item_welcome_card_0", R.layout.item_welcome_card);
      sKeys.put("layout/layout_activity_title_0", R.layout.layout_activity_title);
      sKeys.put("layout/layout_focus_data_card_0", R.layout.layout_focus_data_card);
      sKeys.put("layout/overlap_settings_0", R.layout.overlap_settings);
      sKeys.put("layout/overlap_window_0", R.layout.overlap_window);
      sKeys.put("layout/video_player_0", R.layout.video_player);
      sKeys.put("layout/view_load_more_0", R.layout.view_load_more);
      sKeys.put("layout/widget_banner_pure_color_0", R.layout.widget_banner_pure_color);
      sKeys.put("layout/activity_alert_0", R.layout.activity_alert);
      sKeys.put("layout/activity_label_edit_0", R.layout.activity_label_edit);
      sKeys.put("layout/activity_today_in_history_0", R.layout.activity_today_in_history);
      sKeys.put("layout/item_today_in_history_0", R.layout.item_today_in_history);
      sKeys.put("layout/activity_birthday_share_0", R.layout.activity_birthday_share);
      sKeys.put("layout/layout_share_style_simple_0", R.layout.layout_share_style_simple);
      sKeys.put("layout/activity_widget_progress_settings_0", R.layout.activity_widget_progress_settings);
      sKeys.put("layout/activity_widget_settings_0", R.layout.activity_widget_settings);
      sKeys.put("layout/color_banner_0", R.layout.color_banner);
      sKeys.put("layout/fragment_birthday_share_0", R.layout.fragment_birthday_share);
      sKeys.put("layout/item_birthday_expand_0", R.layout.item_birthday_expand);
      sKeys.put("layout/item_color_0", R.layout.item_color);
      sKeys.put("layout/item_media_0", R.layout.item_media);
      sKeys.put("layout/item_moment_progress_expand_0", R.layout.item_moment_progress_expand);
      sKeys.put("layout/item_search_moment_0", R.layout.item_search_moment);
      sKeys.put("layout/item_time_usage_0", R.layout.item_time_usage);
      sKeys.put("layout/item_widget_preview_0", R.layout.item_widget_preview);
      sKeys.put("layout/view_moment_function_button_0", R.layout.view_moment_function_button);
      sKeys.put("layout/activity_focus_0", R.layout.activity_focus);
      sKeys.put("layout/activity_focus_detail_0", R.layout.activity_focus_detail);
      sKeys.put("layout/activity_focus_settings_0", R.layout.activity_focus_settings);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/fragment_moment_functions_0", R.layout.fragment_moment_functions);
      sKeys.put("layout/item_moment_progress_0", R.layout.item_moment_progress);
      sKeys.put("layout/item_moment_0", R.layout.item_moment);
      sKeys.put("layout/item_moment_expand_0", R.layout.item_moment_expand);
      sKeys.put("layout/item_anniversary_0", R.layout.item_anniversary);
      sKeys.put("layout/item_latesd_week_moment_0", R.layout.item_latesd_week_moment);
      sKeys.put("layout/user_info_0", R.layout.user_info);
      sKeys.put("layout/fragment_anniversary_0", R.layout.fragment_anniversary);
      sKeys.put("layout/fragment_birthday_0", R.layout.fragment_birthday);
      sKeys.put("layout/fragment_top_menu_0", R.layout.fragment_top_menu);
      sKeys.put("layout/dialog_background_settings_0", R.layout.dialog_background_settings);
      sKeys.put("layout/activity_code_login_0", R.layout.activity_code_login);
      sKeys.put("layout/dialog_edit_nick_0", R.layout.dialog_edit_nick);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_forgot_0", R.layout.activity_forgot);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, passing R.layout.item_color gives LAYOUT_ITEMCOLOR, 62, and with the tag
    // "layout/item_color_0" the result is a new CardToggleBinding. A layout id that was never put
    // reads as 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only layouts known to this mapper require a tag; for unknown ones the view is never
      // inspected.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is treated as an error rather than as an unbound
        // view.
        throw new RuntimeException("view must have a tag");
      }
      // Dispatches on the local number only. The tag is then compared inside each case, so a view
      // whose tag names a different layout than layoutId is rejected even if that other layout is
      // known.
      switch(localizedLayoutId) {
        // Each case follows one shape: if the tag equals the exact string for that layout, a fresh
        // binding is built from the component and the view; otherwise an IllegalArgumentException
        // names the layout and the tag received. Renaming a layout means changing the lookup key,
        // the tag literal, the message and possibly the class, all together.
        case LAYOUT_ACTIVITYBINDPHONE:
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new com.briverex.ticker.databinding.BindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        // activity_foucus_history is built as RecyclerPageBinding, a class name unrelated to the
        // layout file. To find the binding for a layout, search this switch by tag string instead
        // of guessing from class names.
        case LAYOUT_ACTIVITYFOUCUSHISTORY:
          if ("layout/activity_foucus_history_0".equals(tag)) {
            return new com.briverex.ticker.databinding.RecyclerPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_foucus_history is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYPHOTOVIEWER:
          if ("layout/activity_photo_viewer_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ActivityPhotoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_viewer is invalid. Received: " + tag);
        // activity_premium maps to UpgradeVipBindingImpl. Classes with and without the Impl suffix
        // both appear; each case only needs a constructor taking (DataBindingComponent, View).
        case LAYOUT_ACTIVITYPREMIUM:
          if ("layout/activity_premium_0".equals(tag)) {
            return new com.briverex.ticker.databinding.UpgradeVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYUPDATEPASSWORD:
          if ("layout/activity_update_password_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ActivityUpdatePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_password is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYURLIMPORT:
          if ("layout/activity_url_import_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ActivityUrlImportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_url_import is invalid. Received: " + tag);
        // The chart layout is served by BarChartBinding.
        case LAYOUT_CHART:
          if ("layout/chart_0".equals(tag)) {
            return new com.briverex.ticker.databinding.BarChartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chart is invalid. Received: " + tag);
        case LAYOUT_DIALOGDATECALCULATOR:
          if ("layout/dialog_date_calculator_0".equals(tag)) {
            return new com.briverex.ticker.databinding.DialogDateCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_calculator is invalid. Received: " + tag);
        // dialog_moment_picker gives MomentPickerBindingImpl, and dialog_moment_type, just below,
        // gives CountdownTypesBindingImpl.
        case LAYOUT_DIALOGMOMENTPICKER:
          if ("layout/dialog_moment_picker_0".equals(tag)) {
            return new com.briverex.ticker.databinding.MomentPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_moment_picker is invalid. Received: " + tag);
        case LAYOUT_DIALOGMOMENTTYPE:
          if ("layout/dialog_moment_type_0".equals(tag)) {
            return new com.briverex.ticker.databinding.CountdownTypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_moment_type is invalid. Received: " + tag);
        case LAYOUT_DIALOGNEWVERSION:
          if ("layout/dialog_new_version_0".equals(tag)) {
            return new com.briverex.ticker.databinding.VersionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_version is invalid. Received: " + tag);
        case LAYOUT_DIALOGPICKMOMENTEMPTY:
          if ("layout/dialog_pick_moment_empty_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pick_moment_empty is invalid. Received: " + tag);
        // dialog_pomodoro_settings gives PomodoroSettingsBinding2. Numeric suffixes here and on
        // MomentItemBinding2, MomentItemBinding3 and ItemMomentBinding2 further down separate
        // classes bound to different layouts.
        case LAYOUT_DIALOGPOMODOROSETTINGS:
          if ("layout/dialog_pomodoro_settings_0".equals(tag)) {
            return new com.briverex.ticker.databinding.PomodoroSettingsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pomodoro_settings is invalid. Received: " + tag);
        case LAYOUT_DIALOGPREMIUMFUNCTION:
          if ("layout/dialog_premium_function_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_premium_function is invalid. Received: " + tag);
        case LAYOUT_DIALOGREMINDER:
          if ("layout/dialog_reminder_0".equals(tag)) {
            return new com.briverex.ticker.databinding.WheelPickerDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reminder is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTBGPICTURE:
          if ("layout/fragment_bg_picture_0".equals(tag)) {
            return new com.briverex.ticker.databinding.FragmentBgPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bg_picture is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTBGVIDEO:
          if ("layout/fragment_bg_video_0".equals(tag)) {
            return new com.briverex.ticker.databinding.BgVideoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bg_video is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTCOLOR:
          if ("layout/fragment_color_0".equals(tag)) {
            return new com.briverex.ticker.databinding.FragmentColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTFONTS:
          if ("layout/fragment_fonts_0".equals(tag)) {
            return new com.briverex.ticker.databinding.FragmentFontsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fonts is invalid. Received: " + tag);
        // fragment_moment_list gives HomeFragmentBinding, while home_container below gives the
        // separate HomeContainerBinding.
        case LAYOUT_FRAGMENTMOMENTLIST:
          if ("layout/fragment_moment_list_0".equals(tag)) {
            return new com.briverex.ticker.databinding.HomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moment_list is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTMULTISHARESTYLE:
          if ("layout/fragment_multi_share_style_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ViewPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multi_share_style is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTSHAREMOMENT:
          if ("layout/fragment_share_moment_0".equals(tag)) {
            return new com.briverex.ticker.databinding.SharePosterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_moment is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTWIDGETBACKGROUND:
          if ("layout/fragment_widget_background_0".equals(tag)) {
            return new com.briverex.ticker.databinding.FragmentWidgetBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_widget_background is invalid. Received: " + tag);
        case LAYOUT_HOMECONTAINER:
          if ("layout/home_container_0".equals(tag)) {
            return new com.briverex.ticker.databinding.HomeContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_container is invalid. Received: " + tag);
        // The four include_layout_account_* layouts each get their own binding class here. A
        // parent binding that maps one of them as an include also needs the entry in both lookup
        // tables.
        case LAYOUT_INCLUDELAYOUTACCOUNTINPUT:
          if ("layout/include_layout_account_input_0".equals(tag)) {
            return new com.briverex.ticker.databinding.AccountInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_account_input is invalid. Received: " + tag);
        case LAYOUT_INCLUDELAYOUTACCOUNTINPUTCODE:
          if ("layout/include_layout_account_input_code_0".equals(tag)) {
            return new com.briverex.ticker.databinding.IncludeLayoutAccountInputCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_account_input_code is invalid. Received: " + tag);
        case LAYOUT_INCLUDELAYOUTACCOUNTLOGINPASSWORD:
          if ("layout/include_layout_account_login_password_0".equals(tag)) {
            return new com.briverex.ticker.databinding.LoginFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_account_login_password is invalid. Received: " + tag);
        case LAYOUT_INCLUDELAYOUTACCOUNTPASSWORD:
          if ("layout/include_layout_account_password_0".equals(tag)) {
            return new com.briverex.ticker.databinding.IncludeAccountPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_account_password is invalid. Received: " + tag);
        case LAYOUT_ITEMDISCOVERYHEADER:
          if ("layout/item_discovery_header_0".equals(tag)) {
            return new com.briverex.ticker.databinding.UserListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discovery_header is invalid. Received: " + tag);
        case LAYOUT_ITEMFONT:
          if ("layout/item_font_0".equals(tag)) {
            return new com.briverex.ticker.databinding.LabelPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_font is invalid. Received: " + tag);
        case LAYOUT_ITEMFOUCUSHISTORY:
          if ("layout/item_foucus_history_0".equals(tag)) {
            return new com.briverex.ticker.databinding.CountdownItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_foucus_history is invalid. Received: " + tag);
        case LAYOUT_ITEMICONNAME:
          if ("layout/item_icon_name_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ItemIconNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_icon_name is invalid. Received: " + tag);
        // item_import_from_contacts_card yields ImportDialogBinding, whose constructor asks
        // mapBindings for eight slots and casts them to the card's buttons, divider, container and
        // texts.
        case LAYOUT_ITEMIMPORTFROMCONTACTSCARD:
          if ("layout/item_import_from_contacts_card_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ImportDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_import_from_contacts_card is invalid. Received: " + tag);
        case LAYOUT_ITEMOVERLAPMOMENT:
          if ("layout/item_overlap_moment_0".equals(tag)) {
            return new com.briverex.ticker.databinding.MomentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_overlap_moment is invalid. Received: " + tag);
        case LAYOUT_ITEMPICKMOMENT:
          if ("layout/item_pick_moment_0".equals(tag)) {
            return new com.briverex.ticker.databinding.MomentItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pick_moment is invalid. Received: " + tag);
        case LAYOUT_ITEMPREMIUMPLAN:
          if ("layout/item_premium_plan_0".equals(tag)) {
            return new com.briverex.ticker.databinding.PremiumFeeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_premium_plan is invalid. Received: " + tag);
        // item_settings_alpha yields ColorPickerBinding, which accepts only variable ids 49 and 19
        // in setVariable.
        case LAYOUT_ITEMSETTINGSALPHA:
          if ("layout/item_settings_alpha_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ColorPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_alpha is invalid. Received: " + tag);
        case LAYOUT_ITEMSETTINGSCOLOR:
          if ("layout/item_settings_color_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ColorSettingsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_color is invalid. Received: " + tag);
        case LAYOUT_ITEMSETTINGSDEFAULT:
          if ("layout/item_settings_default_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ItemSettingsDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_default is invalid. Received: " + tag);
        case LAYOUT_ITEMSETTINGSPICTURE:
          if ("layout/item_settings_picture_0".equals(tag)) {
            return new com.briverex.ticker.databinding.SettingsPictureItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_picture is invalid. Received: " + tag);
        case LAYOUT_ITEMSETTINGSSEEKBAR:
          if ("layout/item_settings_seekbar_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ItemSettingsSeekbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_seekbar is invalid. Received: " + tag);
        case LAYOUT_ITEMSETTINGSSWITCH:
          if ("layout/item_settings_switch_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ItemSettingsSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_switch is invalid. Received: " + tag);
        case LAYOUT_ITEMTIMEPROGRESS:
          if ("layout/item_time_progress_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ItemCountdownSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_progress is invalid. Received: " + tag);
        case LAYOUT_ITEMTIMEPROGRESSVIEW:
          if ("layout/item_time_progress_view_0".equals(tag)) {
            return new com.briverex.ticker.databinding.FrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_progress_view is invalid. Received: " + tag);
        case LAYOUT_ITEMTODAYINHISTORYHOLIDAY:
          if ("layout/item_today_in_history_holiday_0".equals(tag)) {
            return new com.briverex.ticker.databinding.HolidayCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_today_in_history_holiday is invalid. Received: " + tag);
        case LAYOUT_ITEMWELCOMECARD:
          if ("layout/item_welcome_card_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ItemWelcomeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welcome_card is invalid. Received: " + tag);
        // ActivityEditBinding names this layout in its sIncludes and casts the resulting slot to
        // LayoutActivityTitleBinding. The class built here must therefore stay assignable to that
        // type.
        case LAYOUT_LAYOUTACTIVITYTITLE:
          if ("layout/layout_activity_title_0".equals(tag)) {
            return new com.briverex.ticker.databinding.LayoutActivityTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_title is invalid. Received: " + tag);
        case LAYOUT_LAYOUTFOCUSDATACARD:
          if ("layout/layout_focus_data_card_0".equals(tag)) {
            return new com.briverex.ticker.databinding.FocusDataCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_focus_data_card is invalid. Received: " + tag);
        case LAYOUT_OVERLAPSETTINGS:
          if ("layout/overlap_settings_0".equals(tag)) {
            return new com.briverex.ticker.databinding.MomentListTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for overlap_settings is invalid. Received: " + tag);
        case LAYOUT_OVERLAPWINDOW:
          if ("layout/overlap_window_0".equals(tag)) {
            return new com.briverex.ticker.databinding.TemporarilyClosedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for overlap_window is invalid. Received: " + tag);
        case LAYOUT_VIDEOPLAYER:
          if ("layout/video_player_0".equals(tag)) {
            return new com.briverex.ticker.databinding.VideoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player is invalid. Received: " + tag);
        case LAYOUT_VIEWLOADMORE:
          if ("layout/view_load_more_0".equals(tag)) {
            return new com.briverex.ticker.databinding.LoadMoreFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_load_more is invalid. Received: " + tag);
        case LAYOUT_WIDGETBANNERPURECOLOR:
          if ("layout/widget_banner_pure_color_0".equals(tag)) {
            return new com.briverex.ticker.databinding.WidgetItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_banner_pure_color is invalid. Received: " + tag);
        // activity_alert gives MomentCardBindingImpl, while item_time_usage further down gives
        // MomentCardBinding; the similar names belong to different layouts.
        case LAYOUT_ACTIVITYALERT:
          if ("layout/activity_alert_0".equals(tag)) {
            return new com.briverex.ticker.databinding.MomentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alert is invalid. Received: " + tag);
        // activity_label_edit yields ActivityEditBinding, a subclass of ActivityLabelEditBinding.
        // Callers receive it as ViewDataBinding and cast it to the type they need.
        case LAYOUT_ACTIVITYLABELEDIT:
          if ("layout/activity_label_edit_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ActivityEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_label_edit is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYTODAYINHISTORY:
          if ("layout/activity_today_in_history_0".equals(tag)) {
            return new com.briverex.ticker.databinding.InHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_today_in_history is invalid. Received: " + tag);
        // Case labels appear in declaration order, not numeric order; this 1601 case sitting
        // between 56 and 57 has no effect on dispatch.
        case LAYOUT_ITEMTODAYINHISTORY:
          if ("layout/item_today_in_history_0".equals(tag)) {
            return new com.briverex.ticker.databinding.TodayInHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_today_in_history is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYBIRTHDAYSHARE:
          if ("layout/activity_birthday_share_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ActivityBirthdayShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_birthday_share is invalid. Received: " + tag);
        case LAYOUT_LAYOUTSHARESTYLESIMPLE:
          if ("layout/layout_share_style_simple_0".equals(tag)) {
            return new com.briverex.ticker.databinding.LayoutShareStyleSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_style_simple is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYWIDGETPROGRESSSETTINGS:
          if ("layout/activity_widget_progress_settings_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ProgressStyleSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_widget_progress_settings is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYWIDGETSETTINGS:
          if ("layout/activity_widget_settings_0".equals(tag)) {
            return new com.briverex.ticker.databinding.WidgetStyleSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_widget_settings is invalid. Received: " + tag);
        case LAYOUT_COLORBANNER:
          if ("layout/color_banner_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ColorBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for color_banner is invalid. Received: " + tag);
        // fragment_birthday_share gives MomentBindingImpl, while activity_birthday_share above
        // gives ActivityBirthdayShareBindingImpl.
        case LAYOUT_FRAGMENTBIRTHDAYSHARE:
          if ("layout/fragment_birthday_share_0".equals(tag)) {
            return new com.briverex.ticker.databinding.MomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_birthday_share is invalid. Received: " + tag);
        case LAYOUT_ITEMBIRTHDAYEXPAND:
          if ("layout/item_birthday_expand_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ItemMomentCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_birthday_expand is invalid. Received: " + tag);
        case LAYOUT_ITEMCOLOR:
          if ("layout/item_color_0".equals(tag)) {
            return new com.briverex.ticker.databinding.CardToggleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
        case LAYOUT_ITEMMEDIA:
          if ("layout/item_media_0".equals(tag)) {
            return new com.briverex.ticker.databinding.MediaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media is invalid. Received: " + tag);
        case LAYOUT_ITEMMOMENTPROGRESSEXPAND:
          if ("layout/item_moment_progress_expand_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ItemMomentFullBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment_progress_expand is invalid. Received: " + tag);
        case LAYOUT_ITEMSEARCHMOMENT:
          if ("layout/item_search_moment_0".equals(tag)) {
            return new com.briverex.ticker.databinding.MomentItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_moment is invalid. Received: " + tag);
        case LAYOUT_ITEMTIMEUSAGE:
          if ("layout/item_time_usage_0".equals(tag)) {
            return new com.briverex.ticker.databinding.MomentCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_usage is invalid. Received: " + tag);
        // item_widget_preview yields StyleItemBinding, which takes a BaseLayoutStyleConfig through
        // setStyleConfig or variable id 6.
        case LAYOUT_ITEMWIDGETPREVIEW:
          if ("layout/item_widget_preview_0".equals(tag)) {
            return new com.briverex.ticker.databinding.StyleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_widget_preview is invalid. Received: " + tag);
        case LAYOUT_VIEWMOMENTFUNCTIONBUTTON:
          if ("layout/view_moment_function_button_0".equals(tag)) {
            return new com.briverex.ticker.databinding.PomoSettingsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_moment_function_button is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYFOCUS:
          if ("layout/activity_focus_0".equals(tag)) {
            return new com.briverex.ticker.databinding.MomentDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_focus is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYFOCUSDETAIL:
          if ("layout/activity_focus_detail_0".equals(tag)) {
            return new com.briverex.ticker.databinding.TickerPlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_focus_detail is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYFOCUSSETTINGS:
          if ("layout/activity_focus_settings_0".equals(tag)) {
            return new com.briverex.ticker.databinding.PomoSettingsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_focus_settings is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYREGISTER:
          if ("layout/activity_register_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTMOMENTFUNCTIONS:
          if ("layout/fragment_moment_functions_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ItemMomentFunctionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moment_functions is invalid. Received: " + tag);
        // item_moment_progress (local 74) gives ItemMomentBinding2, and the next case, item_moment
        // (local 81), gives ItemMomentBindingImpl.
        case LAYOUT_ITEMMOMENTPROGRESS:
          if ("layout/item_moment_progress_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ItemMomentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment_progress is invalid. Received: " + tag);
        case LAYOUT_ITEMMOMENT:
          if ("layout/item_moment_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ItemMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment is invalid. Received: " + tag);
        case LAYOUT_ITEMMOMENTEXPAND:
          if ("layout/item_moment_expand_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ItemMomentExpandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment_expand is invalid. Received: " + tag);
        case LAYOUT_ITEMANNIVERSARY:
          if ("layout/item_anniversary_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ItemAnniversaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anniversary is invalid. Received: " + tag);
        case LAYOUT_ITEMLATESDWEEKMOMENT:
          if ("layout/item_latesd_week_moment_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ItemLatesdWeekMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_latesd_week_moment is invalid. Received: " + tag);
        // user_info uses local 75 although its case comes after 84; label order does not matter.
        case LAYOUT_USERINFO:
          if ("layout/user_info_0".equals(tag)) {
            return new com.briverex.ticker.databinding.UserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_info is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTANNIVERSARY:
          if ("layout/fragment_anniversary_0".equals(tag)) {
            return new com.briverex.ticker.databinding.FragmentAnniversaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anniversary is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTBIRTHDAY:
          if ("layout/fragment_birthday_0".equals(tag)) {
            return new com.briverex.ticker.databinding.FragmentBirthdayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_birthday is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTTOPMENU:
          if ("layout/fragment_top_menu_0".equals(tag)) {
            return new com.briverex.ticker.databinding.FragmentTopMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_menu is invalid. Received: " + tag);
        case LAYOUT_DIALOGBACKGROUNDSETTINGS:
          if ("layout/dialog_background_settings_0".equals(tag)) {
            return new com.briverex.ticker.databinding.DialogBackgroundSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_background_settings is invalid. Received: " + tag);
        // The 901 to 904 layouts cover code login, nickname editing, login and the forgot screen;
        // each is checked like the cases above.
        case LAYOUT_ACTIVITYCODELOGIN:
          if ("layout/activity_code_login_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ActivityCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_login is invalid. Received: " + tag);
        case LAYOUT_DIALOGEDITNICK:
          if ("layout/dialog_edit_nick_0".equals(tag)) {
            return new com.briverex.ticker.databinding.EditNickDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_nick is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYLOGIN:
          if ("layout/activity_login_0".equals(tag)) {
            return new com.briverex.ticker.databinding.LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYFORGOT:
          if ("layout/activity_forgot_0".equals(tag)) {
            return new com.briverex.ticker.databinding.ActivityForgotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot is invalid. Received: " + tag);
      }
    }
    // Reached only for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP. No case ends without
    // returning or throwing, so a known layout never arrives here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, but only views[0] is examined.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a missing tag on the first view still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case builds a binding from several root views, so every call that does not throw returns
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the value that also means the tag is unknown.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_color_0" gives R.layout.item_color; a string with a different
    // suffix or prefix is not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 12 give the names in InnerBrLookup; any other id is absent and the method returns
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, holding the base adapters mapper (BRVAH 3.0.14 has no mapper).
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is created fresh each time, not cached.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
