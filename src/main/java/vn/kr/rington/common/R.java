package vn.kr.rington.common;

public final class R {
    private R() {}

    public static final class anim {
        public static final int bounce = 2130771982;
        public static final int fade_in_splash = 2130772000;
        public static final int indicator_no_scale = 2130772002;
        public static final int shake = 2130772019;

        private anim() {}
    }

    public static final class color {
        public static final int black = 2131099712;
        public static final int colorBaseRed = 2131099755;
        public static final int colorBgApp = 2131099758;
        public static final int colorBgApp2Light = 2131099759;
        public static final int colorBgAppChild = 2131099760;
        public static final int colorBox = 2131099773;
        public static final int colorBox2 = 2131099774;
        public static final int colorBoxDialog = 2131099775;
        public static final int colorButtonAds = 2131099776;
        public static final int colorButtonAppText = 2131099779;
        public static final int colorButtonAppTextPressed = 2131099780;
        public static final int colorCategoryActive = 2131099785;
        public static final int colorCategoryActiveBG = 2131099786;
        public static final int colorCategoryInactive = 2131099787;
        public static final int colorDisable = 2131099788;
        public static final int colorDivider = 2131099791;
        public static final int colorGray = 2131099797;
        public static final int colorGray2 = 2131099798;
        public static final int colorGray3 = 2131099799;
        public static final int colorGray4 = 2131099800;
        public static final int colorGray5 = 2131099801;
        public static final int colorGray6 = 2131099802;
        public static final int colorHighlightAds = 2131099804;
        public static final int colorIconPrimary = 2131099807;
        public static final int colorItemPressed = 2131099813;
        public static final int colorItemPressed2 = 2131099814;
        public static final int colorItemRectangle = 2131099815;
        public static final int colorOnlyBlack = 2131099821;
        public static final int colorPrimary = 2131099827;
        public static final int colorRingTonAction = 2131099830;
        public static final int colorTabMain = 2131099838;
        public static final int colorTextAds = 2131099842;
        public static final int colorTextCategoryActive = 2131099844;
        public static final int colorTextCategoryInactive = 2131099845;
        public static final int colorTextHint = 2131099846;
        public static final int colorTextMenu = 2131099847;
        public static final int colorTextTabMainSelected = 2131099853;
        public static final int colorTextTabMainUnSelect = 2131099854;
        public static final int colorTextTitleAds = 2131099855;
        public static final int colorTextView = 2131099856;
        public static final int colorTintButton = 2131099860;
        public static final int colorTintFolder = 2131099861;
        public static final int colorTitleAds = 2131099863;
        public static final int color_bg_pressed = 2131099871;
        public static final int hintColor = 2131099968;
        public static final int white = 2131100711;

        private color() {}
    }

    public static final class dimen {
        public static final int bottom_bar_tab_height = 2131165310;
        public static final int elevation = 2131165376;
        public static final int height_action_bottom_nav = 2131165415;
        public static final int height_box = 2131165416;
        public static final int height_path_storage = 2131165417;
        public static final int height_storage_path = 2131165418;
        public static final int height_video = 2131165420;
        public static final int height_view_selected = 2131165422;
        public static final int padding_bottom_screen = 2131166077;
        public static final int peek_height = 2131166078;
        public static final int radius_bottom_sheet = 2131166079;
        public static final int size_image = 2131166080;
        public static final int size_img_item_recent_file = 2131166081;
        public static final int size_item_file_format = 2131166082;
        public static final int size_thumbnail_file = 2131166083;
        public static final int spaceItemPathStorage = 2131166084;
        public static final int space_0 = 2131166085;
        public static final int space_0dot5dp = 2131166086;
        public static final int space_0dp = 2131166087;
        public static final int space_10dp = 2131166088;
        public static final int space_112dp = 2131166089;
        public static final int space_11dp = 2131166090;
        public static final int space_12dp = 2131166091;
        public static final int space_13dp = 2131166092;
        public static final int space_14dp = 2131166093;
        public static final int space_15dp = 2131166094;
        public static final int space_16dp = 2131166095;
        public static final int space_17dp = 2131166096;
        public static final int space_1dp = 2131166097;
        public static final int space_20dp = 2131166098;
        public static final int space_22dp = 2131166099;
        public static final int space_23dp = 2131166100;
        public static final int space_24dp = 2131166101;
        public static final int space_26dp = 2131166102;
        public static final int space_27dp = 2131166103;
        public static final int space_28dp = 2131166104;
        public static final int space_30dp = 2131166105;
        public static final int space_32dp = 2131166106;
        public static final int space_36dp = 2131166107;
        public static final int space_38dp = 2131166108;
        public static final int space_3dp = 2131166109;
        public static final int space_40dp = 2131166110;
        public static final int space_42dp = 2131166111;
        public static final int space_45dp = 2131166112;
        public static final int space_48dp = 2131166113;
        public static final int space_4dp = 2131166114;
        public static final int space_50dp = 2131166115;
        public static final int space_52dp = 2131166116;
        public static final int space_56dp = 2131166117;
        public static final int space_58dp = 2131166118;
        public static final int space_5dp = 2131166119;
        public static final int space_60dp = 2131166120;
        public static final int space_64dp = 2131166121;
        public static final int space_66dp = 2131166122;
        public static final int space_6dp = 2131166123;
        public static final int space_72dp = 2131166124;
        public static final int space_78dp = 2131166125;
        public static final int space_80dp = 2131166126;
        public static final int space_8dp = 2131166127;
        public static final int space_90dp = 2131166128;
        public static final int space_96dp = 2131166129;
        public static final int space_98dp = 2131166130;
        public static final int space_9dp = 2131166131;
        public static final int swipe_refresh_offset = 2131166132;
        public static final int text_size_10sp = 2131166134;
        public static final int text_size_11sp = 2131166135;
        public static final int text_size_12sp = 2131166136;
        public static final int text_size_13sp = 2131166137;
        public static final int text_size_14sp = 2131166138;
        public static final int text_size_15sp = 2131166139;
        public static final int text_size_16sp = 2131166140;
        public static final int text_size_17sp = 2131166141;
        public static final int text_size_18sp = 2131166142;
        public static final int text_size_19sp = 2131166143;
        public static final int text_size_20sp = 2131166144;
        public static final int text_size_24sp = 2131166145;
        public static final int text_size_36sp = 2131166146;
        public static final int text_size_6sp = 2131166147;
        public static final int text_size_8sp = 2131166148;
        public static final int width_video = 2131166157;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_border_bottom_sheet = 2131232477;
        public static final int bg_border_bottom_sheet_white = 2131232478;
        public static final int bg_content_border_feedback = 2131232492;
        public static final int bg_corners_shape = 2131232493;
        public static final int bg_corners_shape_ad_play = 2131232496;
        public static final int bg_item_audio_play = 2131232498;
        public static final int bg_outline_ads = 2131232502;
        public static final int border_bg_child = 2131232521;
        public static final int border_bg_parent = 2131232524;
        public static final int border_box = 2131232527;
        public static final int border_box_6 = 2131232530;
        public static final int border_box_8 = 2131232531;
        public static final int border_box_dialog = 2131232534;
        public static final int border_box_dialog_white = 2131232535;
        public static final int border_box_pressed = 2131232538;
        public static final int border_button_ad_select_video = 2131232543;
        public static final int border_button_ad_select_video_pressed = 2131232544;
        public static final int border_button_ads = 2131232545;
        public static final int border_button_app_disable = 2131232550;
        public static final int border_button_app_enable = 2131232552;
        public static final int border_button_app_pressed = 2131232556;
        public static final int border_button_app_pressed_text = 2131232557;
        public static final int border_button_app_text = 2131232559;
        public static final int border_button_cutter_enable = 2131232562;
        public static final int border_button_stroke_disable = 2131232566;
        public static final int border_cancel = 2131232570;
        public static final int border_cancel_pressed = 2131232571;
        public static final int border_common_dialog = 2131232575;
        public static final int border_compress_dialog = 2131232576;
        public static final int border_list_video_merger = 2131232590;
        public static final int border_only_white_dialog = 2131232607;
        public static final int border_preview_audio_dialog = 2131232608;
        public static final int border_rec = 2131232610;
        public static final int border_red = 2131232611;
        public static final int border_video_time = 2131232625;
        public static final int ic_cancel_12 = 2131232779;
        public static final int ic_close = 2131232785;
        public static final int ic_dislike = 2131232800;
        public static final int ic_file_default = 2131232818;
        public static final int ic_like = 2131232841;
        public static final int ic_menu_delete = 2131232848;
        public static final int ic_menu_trim = 2131232849;
        public static final int icon_apk_default = 2131232970;
        public static final int icon_arrow_next = 2131232972;
        public static final int icon_arrow_next_small = 2131232973;
        public static final int icon_audio_file_common = 2131232978;
        public static final int icon_video_compressor_in_preview = 2131233065;
        public static final int icon_video_converter_in_preview = 2131233066;
        public static final int icon_video_cutter_in_preview = 2131233067;
        public static final int icon_video_to_mp3_in_preview = 2131233069;
        public static final int selector_box_app = 2131233191;
        public static final int selector_button_ad_select_video = 2131233193;
        public static final int selector_button_app = 2131233194;
        public static final int selector_button_app_text = 2131233199;
        public static final int selector_button_cancel = 2131233201;
        public static final int selector_button_cutter = 2131233202;

        private drawable() {}
    }

    public static final class id {
        public static final int animationView = 2131361940;
        public static final int btnApplyText = 2131362027;
        public static final int btnCancel = 2131362035;
        public static final int btnFeedback = 2131362069;
        public static final int btnOK = 2131362113;
        public static final int btnRename = 2131362138;
        public static final int btn_cancel = 2131362226;
        public static final int btn_delete = 2131362227;
        public static final int contentBottom = 2131362276;
        public static final int editAuthor = 2131362352;
        public static final int editComment = 2131362353;
        public static final int edtFileName = 2131362360;
        public static final int errorMessage = 2131362373;
        public static final int lbl_delete_message = 2131362610;
        public static final int llButton = 2131362645;
        public static final int message = 2131362756;
        public static final int progressBar = 2131362911;
        public static final int tabLayout = 2131363080;
        public static final int tilJumToPage = 2131363133;
        public static final int title = 2131363138;
        public static final int tvRenameTitle = 2131363174;
        public static final int txtCreatedAt = 2131363186;
        public static final int txtFeedback = 2131363191;
        public static final int txtJumToPage = 2131363196;
        public static final int viewPager = 2131363238;

        private id() {}
    }

    public static final class layout {
        public static final int bottomsheet_dialog_feedback = 2131558501;
        public static final int common_dialog = 2131558507;
        public static final int dialog_change_author = 2131558530;
        public static final int dialog_confirm_delete = 2131558534;
        public static final int dialog_jump_to_page = 2131558540;
        public static final int dialog_note_editor = 2131558545;
        public static final int dialog_rename = 2131558551;
        public static final int dialog_stamp_icon = 2131558556;
        public static final int force_update_dialog = 2131558572;

        private layout() {}
    }

    public static final class raw {
        public static final int force_update_dialog = 2131886091;
        public static final int rate_five_star = 2131886099;

        private raw() {}
    }

    public static final class string {
        public static final int cancel = 2131951735;
        public static final int error_feedback_empty = 2131951766;
        public static final int ok = 2131951958;
        public static final int tab_rename_name = 2131951987;
        public static final int text_feedback = 2131951989;
        public static final int text_file_name = 2131951990;
        public static final int text_rate_app_title = 2131951991;
        public static final int text_rate_question = 2131951992;
        public static final int title_delete_file = 2131951993;
        public static final int txt_button_apply = 2131952123;
        public static final int txt_dislike = 2131952161;
        public static final int txt_like = 2131952194;
        public static final int txt_menu_delete = 2131952202;
        public static final int txt_menu_edit_name = 2131952203;
        public static final int txt_not_empty = 2131952220;
        public static final int txt_share_file = 2131952279;
        public static final int txt_upgrade_pro_content = 2131952316;
        public static final int txt_upgrade_pro_title = 2131952317;

        private string() {}
    }

    public static final class style {
        public static final int AppBottomSheetDialogTheme = 2132017163;
        public static final int AppBottomSheetDialogThemeNight = 2132017164;
        public static final int AppModalStyle = 2132017198;
        public static final int AppTabTextAppearance = 2132017199;
        public static final int BookMarkCustomTabText = 2132017477;
        public static final int MyCustomTabLayout = 2132017536;
        public static final int MyTransparentBottomSheetDialogTheme = 2132017538;
        public static final int SearchCustomTabText = 2132017573;
        public static final int TextInputLayoutOutline = 2132017763;
        public static final int Transparent = 2132017988;
        public static final int Widget_MPM_Menu_CustomBackground = 2132018080;

        private style() {}
    }

    public static final class xml {
        public static final int provider_paths = 2132148230;

        private xml() {}
    }
}
