package com.zallarel.weather;

public final class R {
    public static final class mipmap {

        public static final int background_mine_frog_feed=0x7f0f0022;

        public static final int background_today_in_history_slogan=0x7f0f0023;

        public static final int background_widget_setting_color=0x7f0f0024;

        public static final int bg_assistant_talk_title=0x7f0f0033;

        public static final int bg_history_day_calendar=0x7f0f0034;

        public static final int bg_history_day_calendar_item=0x7f0f0035;

        public static final int bg_pop=0x7f0f0036;

        public static final int bg_today_history_list=0x7f0f0037;

        public static final int bg_weather_effect=0x7f0f0038;

        public static final int card_bg_mask=0x7f0f003a;

        public static final int common_weather_bg=0x7f0f003b;

        public static final int default_avatar=0x7f0f003c;

        public static final int exclamation_mark=0x7f0f003e;

        public static final int feedback_add_pic=0x7f0f003f;

        public static final int female=0x7f0f0040;

        public static final int first_quarter_moon=0x7f0f0041;

        public static final int full_moon=0x7f0f0042;

        public static final int ic_24hour_selected=0x7f0f0043;

        public static final int ic_ad_arrow=0x7f0f0044;

        public static final int ic_ad_close=0x7f0f0045;

        public static final int ic_ad_slogn=0x7f0f0046;

        public static final int ic_ad_vip_bg_big=0x7f0f0047;

        public static final int ic_ad_vip_border=0x7f0f0048;

        public static final int ic_ad_vip_logo=0x7f0f0049;

        public static final int ic_ad_vip_title=0x7f0f004a;

        public static final int ic_ad_vip_top_cover=0x7f0f004b;

        public static final int ic_add_city=0x7f0f004c;

        public static final int ic_add_image=0x7f0f004d;

        public static final int ic_ali_pay=0x7f0f004e;

        public static final int ic_app_widget_divider=0x7f0f004f;

        public static final int ic_app_widget_divider_vertical=0x7f0f0050;

        public static final int ic_app_widget_divider_vertical_black=0x7f0f0051;

        public static final int ic_app_widget_divider_white=0x7f0f0052;

        public static final int ic_app_widget_location=0x7f0f0053;

        public static final int ic_app_widget_location_black=0x7f0f0054;

        public static final int ic_app_widget_location_transparent=0x7f0f0055;

        public static final int ic_app_widget_location_white=0x7f0f0056;

        public static final int ic_app_widget_refresh=0x7f0f0057;

        public static final int ic_app_widget_refresh_black=0x7f0f0058;

        public static final int ic_app_widget_refresh_transparent=0x7f0f0059;

        public static final int ic_app_widget_refresh_white=0x7f0f005a;

        public static final int ic_app_widget_warning=0x7f0f005b;

        public static final int ic_app_widget_warning_black=0x7f0f005c;

        public static final int ic_app_widget_warning_transparent=0x7f0f005d;

        public static final int ic_app_widget_warning_white=0x7f0f005e;

        public static final int ic_arrow_down=0x7f0f005f;

        public static final int ic_arrow_up=0x7f0f0060;

        public static final int ic_article_common=0x7f0f0061;

        public static final int ic_assistant_feed=0x7f0f0062;

        public static final int ic_assistant_item_menu=0x7f0f0063;

        public static final int ic_assistant_menu=0x7f0f0064;

        public static final int ic_backpack_bg=0x7f0f0065;

        public static final int ic_backpack_title=0x7f0f0066;

        public static final int ic_bg_default=0x7f0f0067;

        public static final int ic_bg_preview_01_cloud=0x7f0f0068;

        public static final int ic_bg_preview_01_fog=0x7f0f0069;

        public static final int ic_bg_preview_01_rain=0x7f0f006a;

        public static final int ic_bg_preview_01_sunny=0x7f0f006b;

        public static final int ic_bg_preview_02=0x7f0f006c;

        public static final int ic_bg_preview_03=0x7f0f006d;

        public static final int ic_bg_preview_04=0x7f0f006e;

        public static final int ic_bg_preview_05=0x7f0f006f;

        public static final int ic_bg_settings_banner=0x7f0f0070;

        public static final int ic_calendar_definition_bad=0x7f0f0071;

        public static final int ic_calendar_definition_body=0x7f0f0072;

        public static final int ic_calendar_definition_cloud=0x7f0f0073;

        public static final int ic_calendar_definition_good=0x7f0f0074;

        public static final int ic_calendar_definition_title=0x7f0f0075;

        public static final int ic_calendar_notice=0x7f0f0076;

        public static final int ic_calendar_select_triangle=0x7f0f0077;

        public static final int ic_calendar_widget_color_dark_preview=0x7f0f0078;

        public static final int ic_calendar_widget_color_preview=0x7f0f0079;

        public static final int ic_card_calendar=0x7f0f007a;

        public static final int ic_clock_widget_canlendar_preview=0x7f0f007b;

        public static final int ic_clock_widget_color_dark_preview=0x7f0f007c;

        public static final int ic_clock_widget_color_preview=0x7f0f007d;

        public static final int ic_clock_widget_five_rmb_preview=0x7f0f007e;

        public static final int ic_clock_widget_frog_preview=0x7f0f007f;

        public static final int ic_clock_widget_weather_immerve_preview=0x7f0f0080;

        public static final int ic_clock_widget_weather_preview=0x7f0f0081;

        public static final int ic_close_subscribe_cry=0x7f0f0082;

        public static final int ic_cloud_atlas_back=0x7f0f0083;

        public static final int ic_cloud_atlas_close=0x7f0f0084;

        public static final int ic_cloud_atlas_cloud_count=0x7f0f0085;

        public static final int ic_cloud_atlas_cloud_count_white=0x7f0f0086;

        public static final int ic_cloud_atlas_leak_point_temperature=0x7f0f0087;

        public static final int ic_cloud_atlas_leak_point_temperature_white=0x7f0f0088;

        public static final int ic_cloud_atlas_location=0x7f0f0089;

        public static final int ic_cloud_atlas_marker=0x7f0f008a;

        public static final int ic_cloud_atlas_more=0x7f0f008b;

        public static final int ic_cloud_atlas_more_white=0x7f0f008c;

        public static final int ic_cloud_atlas_pause=0x7f0f008d;

        public static final int ic_cloud_atlas_play=0x7f0f008e;

        public static final int ic_cloud_atlas_pressure=0x7f0f008f;

        public static final int ic_cloud_atlas_pressure_white=0x7f0f0090;

        public static final int ic_cloud_atlas_rain=0x7f0f0091;

        public static final int ic_cloud_atlas_rain_white=0x7f0f0092;

        public static final int ic_cloud_atlas_refresh=0x7f0f0093;

        public static final int ic_cloud_atlas_relative_humidity=0x7f0f0094;

        public static final int ic_cloud_atlas_relative_humidity_white=0x7f0f0095;

        public static final int ic_cloud_atlas_strong_convection=0x7f0f0096;

        public static final int ic_cloud_atlas_strong_convection_white=0x7f0f0097;

        public static final int ic_cloud_atlas_surface_temperature=0x7f0f0098;

        public static final int ic_cloud_atlas_surface_temperature_white=0x7f0f0099;

        public static final int ic_cloud_atlas_temperature=0x7f0f009a;

        public static final int ic_cloud_atlas_temperature_white=0x7f0f009b;

        public static final int ic_cloud_atlas_tips=0x7f0f009c;

        public static final int ic_cloud_atlas_visibility=0x7f0f009d;

        public static final int ic_cloud_atlas_visibility_white=0x7f0f009e;

        public static final int ic_cloud_atlas_wind_force=0x7f0f009f;

        public static final int ic_cloud_atlas_wind_force_white=0x7f0f00a0;

        public static final int ic_cloud_atlas_window_info=0x7f0f00a1;

        public static final int ic_coin=0x7f0f00a2;

        public static final int ic_commute_clear=0x7f0f00a3;

        public static final int ic_commute_company=0x7f0f00a4;

        public static final int ic_commute_dash_line=0x7f0f00a5;

        public static final int ic_commute_dressing=0x7f0f00a6;

        public static final int ic_commute_home=0x7f0f00a7;

        public static final int ic_commute_location=0x7f0f00a8;

        public static final int ic_commute_navigation=0x7f0f00a9;

        public static final int ic_commute_navigation_green=0x7f0f00aa;

        public static final int ic_commute_notice=0x7f0f00ab;

        public static final int ic_commute_rain_gear=0x7f0f00ac;

        public static final int ic_commute_search=0x7f0f00ad;

        public static final int ic_commute_search_no_data=0x7f0f00ae;

        public static final int ic_commute_setting=0x7f0f00af;

        public static final int ic_commute_setting_back=0x7f0f00b0;

        public static final int ic_commute_traffic=0x7f0f00b1;

        public static final int ic_commute_traffic_restrication=0x7f0f00b2;

        public static final int ic_commute_ultraviolet=0x7f0f00b3;

        public static final int ic_commute_wash_card=0x7f0f00b4;

        public static final int ic_double_city_widget_color_dark_preview=0x7f0f00b5;

        public static final int ic_double_city_widget_color_preview=0x7f0f00b6;

        public static final int ic_double_city_widget_five_rmb_preview=0x7f0f00b7;

        public static final int ic_double_city_widget_frog_preview=0x7f0f00b8;

        public static final int ic_feature_five_widget_color_dark_preview=0x7f0f00b9;

        public static final int ic_feature_five_widget_color_preview=0x7f0f00ba;

        public static final int ic_feature_five_widget_preview=0x7f0f00bb;

        public static final int ic_feature_widget_color_dark_preview=0x7f0f00bc;

        public static final int ic_feature_widget_color_preview=0x7f0f00bd;

        public static final int ic_feature_widget_five_rmb_preview=0x7f0f00be;

        public static final int ic_feature_widget_frog_preview=0x7f0f00bf;

        public static final int ic_feature_widget_weather_immerve_preview=0x7f0f00c0;

        public static final int ic_feature_widget_weather_preview=0x7f0f00c1;

        public static final int ic_feed_tips=0x7f0f00c2;

        public static final int ic_fish_graph_humidity=0x7f0f00c3;

        public static final int ic_fish_graph_pressure=0x7f0f00c4;

        public static final int ic_fish_graph_score=0x7f0f00c5;

        public static final int ic_fish_graph_tempeature=0x7f0f00c6;

        public static final int ic_fish_graph_wind_force=0x7f0f00c7;

        public static final int ic_fish_index_face_score_high=0x7f0f00c8;

        public static final int ic_fish_index_face_score_low=0x7f0f00c9;

        public static final int ic_fish_index_face_score_medium=0x7f0f00ca;

        public static final int ic_fish_post_add_img=0x7f0f00cb;

        public static final int ic_fish_post_arrow=0x7f0f00cc;

        public static final int ic_fish_post_del_img=0x7f0f00cd;

        public static final int ic_fish_post_location=0x7f0f00ce;

        public static final int ic_fishing_index_not_suitable=0x7f0f00cf;

        public static final int ic_fishing_index_suitable=0x7f0f00d0;

        public static final int ic_fishing_index_very_suitable=0x7f0f00d1;

        public static final int ic_fishing_notice=0x7f0f00d2;

        public static final int ic_fishing_place_do_location=0x7f0f00d3;

        public static final int ic_fishing_place_filter_triangles=0x7f0f00d4;

        public static final int ic_fishing_place_filter_triangles_green=0x7f0f00d5;

        public static final int ic_fishing_place_good=0x7f0f00d6;

        public static final int ic_fishing_place_holder=0x7f0f00d7;

        public static final int ic_fishing_place_holder_big=0x7f0f00d8;

        public static final int ic_fishing_place_location=0x7f0f00d9;

        public static final int ic_fishing_switch=0x7f0f00da;

        public static final int ic_fishing_temp=0x7f0f00db;

        public static final int ic_fishing_ultraviolet=0x7f0f00dc;

        public static final int ic_fishing_wind=0x7f0f00dd;

        public static final int ic_font_mode_bigger=0x7f0f00de;

        public static final int ic_font_mode_standard=0x7f0f00df;

        public static final int ic_forecast40_remind_rain=0x7f0f00e0;

        public static final int ic_forecast40_remind_snow=0x7f0f00e1;

        public static final int ic_forecast40_remind_temperature_drop=0x7f0f00e2;

        public static final int ic_forecast40_remind_temperature_high=0x7f0f00e3;

        public static final int ic_forecast40_remind_temperature_low=0x7f0f00e4;

        public static final int ic_forecast40_remind_temperature_rise=0x7f0f00e5;

        public static final int ic_forecast40_remind_wind=0x7f0f00e6;

        public static final int ic_forecast40_sun_rise=0x7f0f00e7;

        public static final int ic_forecast40_sun_set=0x7f0f00e8;

        public static final int ic_forecast40_trend_average_temp=0x7f0f00e9;

        public static final int ic_forecast40_trend_high_temp=0x7f0f00ea;

        public static final int ic_forecast40_trend_low_temp=0x7f0f00eb;

        public static final int ic_forecast40_trend_rain=0x7f0f00ec;

        public static final int ic_forecast40_trend_snow=0x7f0f00ed;

        public static final int ic_forecast40_trend_temp_drop=0x7f0f00ee;

        public static final int ic_forecast40_trend_temp_rise=0x7f0f00ef;

        public static final int ic_forecast40_trend_wind=0x7f0f00f0;

        public static final int ic_forecast_40_assistant=0x7f0f00f1;

        public static final int ic_forecast_forty_calendar=0x7f0f00f2;

        public static final int ic_forecast_forty_calendar_arrow=0x7f0f00f3;

        public static final int ic_free_ad=0x7f0f00f4;

        public static final int ic_free_ad_card=0x7f0f00f5;

        public static final int ic_free_ad_complete=0x7f0f00f6;

        public static final int ic_frog_customer=0x7f0f00f7;

        public static final int ic_frog_customer_white=0x7f0f00f8;

        public static final int ic_frog_default_avatar_men=0x7f0f00f9;

        public static final int ic_frog_default_avatar_women=0x7f0f00fa;

        public static final int ic_frog_feed_no_confirm=0x7f0f00fb;

        public static final int ic_frog_feed_pay_exception=0x7f0f00fc;

        public static final int ic_frog_feed_pay_success=0x7f0f00fd;

        public static final int ic_frog_feed_un_paid=0x7f0f00fe;

        public static final int ic_frog_feed_un_paid_selected=0x7f0f00ff;

        public static final int ic_frog_food_bowl_empty=0x7f0f0100;

        public static final int ic_frog_food_bowl_full=0x7f0f0101;

        public static final int ic_frog_mine_fed_btn=0x7f0f0102;

        public static final int ic_frog_mine_feed_btn=0x7f0f0103;

        public static final int ic_frog_to_feed=0x7f0f0104;

        public static final int ic_gift_box=0x7f0f0105;

        public static final int ic_gift_box_opened=0x7f0f0106;

        public static final int ic_guide_bg=0x7f0f0107;

        public static final int ic_guide_content_01=0x7f0f0108;

        public static final int ic_guide_content_02=0x7f0f0109;

        public static final int ic_guide_content_03=0x7f0f010a;

        public static final int ic_guide_title_01=0x7f0f010b;

        public static final int ic_guide_title_02=0x7f0f010c;

        public static final int ic_guide_title_03=0x7f0f010d;

        public static final int ic_guide_weather_background=0x7f0f010e;

        public static final int ic_hand_green=0x7f0f010f;

        public static final int ic_hand_grey=0x7f0f0110;

        public static final int ic_hand_white=0x7f0f0111;

        public static final int ic_history_calendar_switch=0x7f0f0112;

        public static final int ic_history_clear=0x7f0f0113;

        public static final int ic_history_other_under_line=0x7f0f0114;

        public static final int ic_home_calendar=0x7f0f0115;

        public static final int ic_hourly_widget_color_dark_preview=0x7f0f0116;

        public static final int ic_hourly_widget_color_preview=0x7f0f0117;

        public static final int ic_item_delete=0x7f0f0118;

        public static final int ic_launcher=0x7f0f0119;

        public static final int ic_launcher_notification=0x7f0f011a;

        public static final int ic_launcher_round=0x7f0f011b;

        public static final int ic_location_black=0x7f0f011c;

        public static final int ic_location_fishing_place=0x7f0f011d;

        public static final int ic_location_fishing_place_dark=0x7f0f011e;

        public static final int ic_location_gary=0x7f0f011f;

        public static final int ic_location_introduce=0x7f0f0120;

        public static final int ic_location_white=0x7f0f0121;

        public static final int ic_lock=0x7f0f0122;

        public static final int ic_lunar_label=0x7f0f0123;

        public static final int ic_map_bubble=0x7f0f0124;

        public static final int ic_map_pin=0x7f0f0125;

        public static final int ic_menu_city_mangement=0x7f0f0126;

        public static final int ic_menu_disaster=0x7f0f0127;

        public static final int ic_menu_fishing=0x7f0f0128;

        public static final int ic_menu_font_mode=0x7f0f0129;

        public static final int ic_menu_framing=0x7f0f012a;

        public static final int ic_menu_location_management=0x7f0f012b;

        public static final int ic_menu_notification_setting=0x7f0f012c;

        public static final int ic_menu_personalized_voice=0x7f0f012d;

        public static final int ic_menu_typhoon=0x7f0f012e;

        public static final int ic_menu_weather_background=0x7f0f012f;

        public static final int ic_menu_widget=0x7f0f0130;

        public static final int ic_mine_about_us=0x7f0f0131;

        public static final int ic_mine_feed_back=0x7f0f0132;

        public static final int ic_mine_guide=0x7f0f0133;

        public static final int ic_mine_logo=0x7f0f0134;

        public static final int ic_mine_setting=0x7f0f0135;

        public static final int ic_mine_setting_back=0x7f0f0136;

        public static final int ic_mine_version_code=0x7f0f0137;

        public static final int ic_moon_rise=0x7f0f0138;

        public static final int ic_moon_set=0x7f0f0139;

        public static final int ic_my_message=0x7f0f013a;

        public static final int ic_my_post=0x7f0f013b;

        public static final int ic_notification_voice=0x7f0f013c;

        public static final int ic_poi_selected=0x7f0f013d;

        public static final int ic_post_add_bg_green=0x7f0f013e;

        public static final int ic_post_add_bg_white=0x7f0f013f;

        public static final int ic_post_add_green=0x7f0f0140;

        public static final int ic_post_add_white=0x7f0f0141;

        public static final int ic_post_del=0x7f0f0142;

        public static final int ic_post_edit=0x7f0f0143;

        public static final int ic_post_fish_logo=0x7f0f0144;

        public static final int ic_post_location=0x7f0f0145;

        public static final int ic_refresh_tips_success=0x7f0f0146;

        public static final int ic_refresh_warning=0x7f0f0147;

        public static final int ic_review_fail=0x7f0f0148;

        public static final int ic_review_success=0x7f0f0149;

        public static final int ic_review_under=0x7f0f014a;

        public static final int ic_reward_bg=0x7f0f014b;

        public static final int ic_reward_complete=0x7f0f014c;

        public static final int ic_reward_un_complete=0x7f0f014d;

        public static final int ic_seekbar_thumb=0x7f0f014e;

        public static final int ic_shadow=0x7f0f014f;

        public static final int ic_shadow_bg=0x7f0f0150;

        public static final int ic_share_qr=0x7f0f0151;

        public static final int ic_slogan_triangle=0x7f0f0152;

        public static final int ic_solar_term_left_triangle=0x7f0f0153;

        public static final int ic_solar_term_right_triangle=0x7f0f0154;

        public static final int ic_splash_ad_bg_01=0x7f0f0155;

        public static final int ic_splash_ad_bg_02=0x7f0f0156;

        public static final int ic_splash_ad_bg_03=0x7f0f0157;

        public static final int ic_splash_hand=0x7f0f0158;

        public static final int ic_subscribe_no_data=0x7f0f0159;

        public static final int ic_tab_cloud_normal=0x7f0f015a;

        public static final int ic_tab_cloud_normal_dark=0x7f0f015b;

        public static final int ic_tab_cloud_selected=0x7f0f015c;

        public static final int ic_tab_helper_normal=0x7f0f015d;

        public static final int ic_tab_helper_normal_dark=0x7f0f015e;

        public static final int ic_tab_helper_selected=0x7f0f015f;

        public static final int ic_tab_mine_normal=0x7f0f0160;

        public static final int ic_tab_mine_selected=0x7f0f0161;

        public static final int ic_tab_weather_normal=0x7f0f0162;

        public static final int ic_tab_weather_normal_dark=0x7f0f0163;

        public static final int ic_tab_weather_selected=0x7f0f0164;

        public static final int ic_tidal_down=0x7f0f0165;

        public static final int ic_tidal_gary=0x7f0f0166;

        public static final int ic_tidal_green=0x7f0f0167;

        public static final int ic_tidal_up=0x7f0f0168;

        public static final int ic_tips_aqi_heavy=0x7f0f0169;

        public static final int ic_tips_aqi_sever=0x7f0f016a;

        public static final int ic_tips_article=0x7f0f016b;

        public static final int ic_tips_background=0x7f0f016c;

        public static final int ic_tips_calendar=0x7f0f016d;

        public static final int ic_tips_cloud_atlas=0x7f0f016e;

        public static final int ic_tips_commute=0x7f0f016f;

        public static final int ic_tips_feed=0x7f0f0170;

        public static final int ic_tips_fishing=0x7f0f0171;

        public static final int ic_tips_frog=0x7f0f0172;

        public static final int ic_tips_push_setting=0x7f0f0173;

        public static final int ic_tips_skin=0x7f0f0174;

        public static final int ic_tips_today_in_history=0x7f0f0175;

        public static final int ic_tips_traffic=0x7f0f0176;

        public static final int ic_tips_typhoon=0x7f0f0177;

        public static final int ic_tips_wear=0x7f0f0178;

        public static final int ic_tips_weather=0x7f0f0179;

        public static final int ic_tips_widget=0x7f0f017a;

        public static final int ic_today_history_festival=0x7f0f017b;

        public static final int ic_today_in_history_arrow=0x7f0f017c;

        public static final int ic_today_in_history_bottom=0x7f0f017d;

        public static final int ic_travel_remind_arrow=0x7f0f017e;

        public static final int ic_typhon_level_home=0x7f0f017f;

        public static final int ic_typhon_logo_home=0x7f0f0180;

        public static final int ic_typhoon_bubble=0x7f0f0181;

        public static final int ic_typhoon_close=0x7f0f0182;

        public static final int ic_typhoon_cover=0x7f0f0183;

        public static final int ic_typhoon_current_bg=0x7f0f0184;

        public static final int ic_typhoon_desc=0x7f0f0185;

        public static final int ic_typhoon_desc_bg=0x7f0f0186;

        public static final int ic_typhoon_history=0x7f0f0187;

        public static final int ic_typhoon_level_1=0x7f0f0188;

        public static final int ic_typhoon_level_2=0x7f0f0189;

        public static final int ic_typhoon_level_3=0x7f0f018a;

        public static final int ic_typhoon_level_4=0x7f0f018b;

        public static final int ic_typhoon_level_5=0x7f0f018c;

        public static final int ic_typhoon_level_6=0x7f0f018d;

        public static final int ic_typhoon_logo=0x7f0f018e;

        public static final int ic_typhoon_name_bg=0x7f0f018f;

        public static final int ic_typhoon_pause=0x7f0f0190;

        public static final int ic_typhoon_play=0x7f0f0191;

        public static final int ic_typhoon_replay_disable=0x7f0f0192;

        public static final int ic_typhoon_selected=0x7f0f0193;

        public static final int ic_video=0x7f0f0194;

        public static final int ic_video_bubble=0x7f0f0195;

        public static final int ic_voice_broadcast=0x7f0f0196;

        public static final int ic_voice_broadcast_loading=0x7f0f0197;

        public static final int ic_voice_broadcast_option_selected=0x7f0f0198;

        public static final int ic_warning_bell=0x7f0f0199;

        public static final int ic_warning_detail_expand=0x7f0f019a;

        public static final int ic_warning_expand=0x7f0f019b;

        public static final int ic_weather_black_normal=0x7f0f019c;

        public static final int ic_weather_black_selected=0x7f0f019d;

        public static final int ic_weather_live_feed_back=0x7f0f019e;

        public static final int ic_weather_live_light=0x7f0f019f;

        public static final int ic_wechat_pay=0x7f0f01a0;

        public static final int ic_widget_banner=0x7f0f01a1;

        public static final int ic_widget_city_add=0x7f0f01a2;

        public static final int ic_widget_color_option_black_mark=0x7f0f01a3;

        public static final int ic_widget_color_option_white_mark=0x7f0f01a4;

        public static final int ic_widget_definition_bad=0x7f0f01a5;

        public static final int ic_widget_definition_good=0x7f0f01a6;

        public static final int ic_widget_hourly_preview=0x7f0f01a7;

        public static final int ic_widget_second_city=0x7f0f01a8;

        public static final int ic_widget_second_city_add=0x7f0f01a9;

        public static final int ic_widget_second_city_add_white=0x7f0f01aa;

        public static final int ic_widget_second_city_black=0x7f0f01ab;
    }
}
