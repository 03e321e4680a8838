package com.zallarel.components;

public final class R {

    public static final class attr {
        public static final int backgroundColor = 2130968667;
        public static final int borderColor = 2130968744;
        public static final int borderWidth = 2130968747;
        public static final int displayBorder = 2130969053;
        public static final int displayLabel = 2130969054;
        public static final int displayType = 2130969056;
        public static final int gradientContent = 2130969228;
        public static final int labelBackground = 2130969502;
        public static final int labelGravity = 2130969504;
        public static final int labelWidth = 2130969507;
        public static final int left_icon = 2130969609;
        public static final int maxHeight = 2130969706;
        public static final int radius = 2130969887;
        public static final int right_icon = 2130969905;
        public static final int startMargin = 2130970076;
        public static final int strokeColor = 2130970090;
        public static final int strokeWidth = 2130970091;
        public static final int text = 2130970146;
        public static final int text_color = 2130970208;
        public static final int text_size = 2130970209;
    }

    public static final class color {
        public static final int cancel_color = 2131099747;
        public static final int confirm_color = 2131099849;
        public static final int dialog_content = 2131099892;
        public static final int dialog_subtitle = 2131099893;
        public static final int divider = 2131099898;
        public static final int forecast_switch_bg_selected = 2131099906;
        public static final int forecast_switch_bg_un_selected = 2131099907;
        public static final int forecast_switch_content_selected = 2131099908;
        public static final int forecast_switch_content_un_selected = 2131099909;
        public static final int primary_text = 2131100670;
        public static final int primary_text_50 = 2131100671;
        public static final int selector_forecast_content = 2131100745;
        public static final int tag_checked = 2131100785;
        public static final int tag_not_checked = 2131100786;
        public static final int white = 2131100835;
        public static final int white_40 = 2131100841;
    }

    public static final class drawable {
        public static final int bottom_tips_background = 2131231174;
        public static final int clickable_layout = 2131231209;
        public static final int dialog_background = 2131231220;
        public static final int input_text_bg = 2131231368;
        public static final int ring_progress = 2131232040;
        public static final int round_clickable = 2131232042;
        public static final int round_clickable_secondary = 2131232043;
        public static final int selector_forecast_background = 2131232074;
        public static final int tag_bg = 2131232178;
        public static final int tips_bg = 2131232180;
        public static final int toast_bg = 2131232181;
    }

    public static final class id {
        public static final int album_icon = 2131296377;
        public static final int album_layout = 2131296378;
        public static final int all = 2131296381;
        public static final int altitude_table = 2131296383;
        public static final int border = 2131296867;
        public static final int camera_icon = 2131296945;
        public static final int camera_layout = 2131296946;
        public static final int cancel = 2131296947;
        public static final int circle = 2131296980;
        public static final int confirm = 2131297079;
        public static final int container = 2131297085;
        public static final int content = 2131297086;
        public static final int cycle_progress = 2131297139;
        public static final int definition = 2131297159;
        public static final int description = 2131297171;
        public static final int divider = 2131297192;
        public static final int fl_img_container = 2131297349;
        public static final int hour = 2131297538;
        public static final int index_bg_image = 2131297620;
        public static final int interpretation = 2131297631;
        public static final int iv_first_img = 2131297692;
        public static final int iv_second_img = 2131297754;
        public static final int label = 2131298542;
        public static final int labelBackground = 2131298543;
        public static final int label_album = 2131298544;
        public static final int label_camera = 2131298545;
        public static final int leftBottom = 2131298563;
        public static final int leftIcon = 2131298567;
        public static final int leftTop = 2131298569;
        public static final int left_layout = 2131298575;
        public static final int ll_first_container = 2131298639;
        public static final int ll_second_container = 2131298679;
        public static final int message = 2131298797;
        public static final int minute = 2131299066;
        public static final int navigate_bar_holder = 2131299187;
        public static final int nick_name = 2131299201;
        public static final int none = 2131299206;
        public static final int normal = 2131299207;
        public static final int precipitation_table = 2131299294;
        public static final int rightBottom = 2131299394;
        public static final int rightIcon = 2131299398;
        public static final int rightTop = 2131299400;
        public static final int round_rect = 2131299442;
        public static final int scroll_view = 2131299526;
        public static final int sub_content = 2131299770;
        public static final int subtitle = 2131299777;
        public static final int tag_grid = 2131299815;
        public static final int tips = 2131299867;
        public static final int tips_title = 2131299874;
        public static final int title = 2131299875;
        public static final int title_image = 2131299888;
        public static final int tv_first_content = 2131300079;
        public static final int tv_loading = 2131300113;
        public static final int tv_second_content = 2131300223;
    }

    public static final class layout {
        public static final int alert_dialog = 2131492985;
        public static final int bottom_tips_layout = 2131493143;
        public static final int button_right_icon = 2131493144;
        public static final int checkable_label_layout = 2131493153;
        public static final int choose_tag_dialog = 2131493154;
        public static final int components_button = 2131493169;
        public static final int components_earlywarning_view_layout = 2131493170;
        public static final int edittext_dialog_layout = 2131493221;
        public static final int life_index_dialog = 2131493637;
        public static final int normal_dialog = 2131493820;
        public static final int policy_prompt_dialog = 2131493841;
        public static final int popup_forecast_type = 2131493859;
        public static final int progress_cycle = 2131493868;
        public static final int stroke_button = 2131493932;
        public static final int take_picture_layout = 2131493935;
        public static final int time_picker_layout = 2131493936;
        public static final int toast_layout = 2131493941;
    }

    public static final class mipmap {
        public static final int album = 2131689473;
        public static final int camera = 2131689529;
        public static final int icon_left_more = 2131689954;
        public static final int icon_right_more = 2131689969;
        public static final int ring_progress = 2131690112;
        public static final int shortterm_left_bg = 2131690117;
        public static final int tips_bottom = 2131690120;
        public static final int tips_corner_icon = 2131690121;
        public static final int wiki_bg = 2131690148;
    }

    public static final class string {
        public static final int cancel = 2131886369;
        public static final int choose_from_album = 2131886383;
        public static final int confirm = 2131886419;
        public static final int loading = 2131886851;
        public static final int select_time = 2131887478;
        public static final int take_photo = 2131887810;
    }

    public static final class styleable {
        public static final int ButtonWithLeftIconStyle_backgroundColor = 0;
        public static final int ButtonWithLeftIconStyle_left_icon = 1;
        public static final int ButtonWithLeftIconStyle_radius = 2;
        public static final int ButtonWithLeftIconStyle_text = 3;
        public static final int ButtonWithLeftIconStyle_text_color = 4;
        public static final int ButtonWithLeftIconStyle_text_size = 5;
        public static final int ButtonWithRightIconStyle_backgroundColor = 0;
        public static final int ButtonWithRightIconStyle_radius = 1;
        public static final int ButtonWithRightIconStyle_right_icon = 2;
        public static final int ButtonWithRightIconStyle_text = 3;
        public static final int ButtonWithRightIconStyle_text_color = 4;
        public static final int ButtonWithRightIconStyle_text_size = 5;
        public static final int EarlyWarningAttrs_backgroundColor = 0;
        public static final int EarlyWarningAttrs_left_icon = 1;
        public static final int EarlyWarningAttrs_radius = 2;
        public static final int EarlyWarningAttrs_strokeColor = 3;
        public static final int EarlyWarningAttrs_strokeWidth = 4;
        public static final int EarlyWarningAttrs_text = 5;
        public static final int EarlyWarningAttrs_text_color = 6;
        public static final int FlexScrollView_maxHeight = 0;
        public static final int RoundCornerCard_backgroundColor = 0;
        public static final int RoundCornerCard_left_icon = 1;
        public static final int RoundCornerCard_radius = 2;
        public static final int RoundCornerCard_strokeColor = 3;
        public static final int RoundCornerCard_strokeWidth = 4;
        public static final int RoundCornerCard_text = 5;
        public static final int RoundCornerCard_text_color = 6;
        public static final int RoundCornerCard_text_size = 7;
        public static final int RoundCornerText_backgroundColor = 0;
        public static final int RoundCornerText_text = 1;
        public static final int RoundCornerText_text_color = 2;
        public static final int RoundCornerText_text_size = 3;
        public static final int RoundImageView_android_bottomLeftRadius = 12;
        public static final int RoundImageView_android_bottomRightRadius = 13;
        public static final int RoundImageView_android_centerColor = 14;
        public static final int RoundImageView_android_endColor = 7;
        public static final int RoundImageView_android_orientation = 4;
        public static final int RoundImageView_android_radius = 9;
        public static final int RoundImageView_android_startColor = 6;
        public static final int RoundImageView_android_text = 5;
        public static final int RoundImageView_android_textColor = 3;
        public static final int RoundImageView_android_textSize = 0;
        public static final int RoundImageView_android_textStyle = 2;
        public static final int RoundImageView_android_topLeftRadius = 10;
        public static final int RoundImageView_android_topRightRadius = 11;
        public static final int RoundImageView_android_type = 8;
        public static final int RoundImageView_android_typeface = 1;
        public static final int RoundImageView_borderColor = 15;
        public static final int RoundImageView_borderWidth = 16;
        public static final int RoundImageView_displayBorder = 17;
        public static final int RoundImageView_displayLabel = 18;
        public static final int RoundImageView_displayType = 19;
        public static final int RoundImageView_gradientContent = 20;
        public static final int RoundImageView_labelBackground = 21;
        public static final int RoundImageView_labelGravity = 22;
        public static final int RoundImageView_labelWidth = 23;
        public static final int RoundImageView_startMargin = 24;
        public static final int SolidButton_backgroundColor = 0;
        public static final int SolidButton_radius = 1;
        public static final int SolidButton_text = 2;
        public static final int SolidButton_text_color = 3;
        public static final int SolidButton_text_size = 4;
        public static final int StrokeButton_backgroundColor = 0;
        public static final int StrokeButton_radius = 1;
        public static final int StrokeButton_strokeColor = 2;
        public static final int StrokeButton_strokeWidth = 3;
        public static final int StrokeButton_text = 4;
        public static final int StrokeButton_text_color = 5;
        public static final int StrokeButton_text_size = 6;
        public static final int[] ButtonWithLeftIconStyle = {R.attr.backgroundColor, R.attr.left_icon, R.attr.radius, R.attr.text, R.attr.text_color, R.attr.text_size};
        public static final int[] ButtonWithRightIconStyle = {R.attr.backgroundColor, R.attr.radius, R.attr.right_icon, R.attr.text, R.attr.text_color, R.attr.text_size};
        public static final int[] EarlyWarningAttrs = {R.attr.backgroundColor, R.attr.left_icon, R.attr.radius, R.attr.strokeColor, R.attr.strokeWidth, R.attr.text, R.attr.text_color};
        public static final int[] FlexScrollView = {R.attr.maxHeight};
        public static final int[] RoundCornerCard = {R.attr.backgroundColor, R.attr.left_icon, R.attr.radius, R.attr.strokeColor, R.attr.strokeWidth, R.attr.text, R.attr.text_color, R.attr.text_size};
        public static final int[] RoundCornerText = {R.attr.backgroundColor, R.attr.text, R.attr.text_color, R.attr.text_size};
        public static final int[] RoundImageView = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.orientation, android.R.attr.text, android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.radius, android.R.attr.topLeftRadius, android.R.attr.topRightRadius, android.R.attr.bottomLeftRadius, android.R.attr.bottomRightRadius, android.R.attr.centerColor, R.attr.borderColor, R.attr.borderWidth, R.attr.displayBorder, R.attr.displayLabel, R.attr.displayType, R.attr.gradientContent, R.attr.labelBackground, R.attr.labelGravity, R.attr.labelWidth, R.attr.startMargin};
        public static final int[] SolidButton = {R.attr.backgroundColor, R.attr.radius, R.attr.text, R.attr.text_color, R.attr.text_size};
        public static final int[] StrokeButton = {R.attr.backgroundColor, R.attr.radius, R.attr.strokeColor, R.attr.strokeWidth, R.attr.text, R.attr.text_color, R.attr.text_size};
    }
}
