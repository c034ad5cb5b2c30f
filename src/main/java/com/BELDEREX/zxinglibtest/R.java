package com.BELDEREX.zxinglibtest;

public final class R {

    public static final class array {
        public static final int country_codes = 2131361792;
        public static final int preferences_front_light_options = 2131361794;
        public static final int preferences_front_light_values = 2131361793;
    }

    public static final class color {
        public static final int contents_text = 2131099648;
        public static final int encode_view = 2131099649;
        public static final int help_button_view = 2131099650;
        public static final int help_view = 2131099651;
        public static final int possible_result_points = 2131099652;
        public static final int result_image_border = 2131099653;
        public static final int result_minor_text = 2131099654;
        public static final int result_points = 2131099655;
        public static final int result_text = 2131099656;
        public static final int result_view = 2131099657;
        public static final int sbc_header_text = 2131099658;
        public static final int sbc_header_view = 2131099659;
        public static final int sbc_layout_view = 2131099661;
        public static final int sbc_list_item = 2131099660;
        public static final int sbc_page_number_text = 2131099662;
        public static final int sbc_snippet_text = 2131099663;
        public static final int share_text = 2131099664;
        public static final int status_text = 2131099666;
        public static final int status_view = 2131099665;
        public static final int transparent = 2131099667;
        public static final int viewfinder_frame = 2131099668;
        public static final int viewfinder_laser = 2131099669;
        public static final int viewfinder_mask = 2131099670;
    }

    public static final class dimen {
        public static final int half_padding = 2131427329;
        public static final int standard_padding = 2131427328;
    }

    public static final class drawable {
        public static final int background = 2130837515;
        public static final int button = 2130837516;
        public static final int button_back = 2130837518;
        public static final int button_call = 2130837519;
        public static final int button_in = 2130837520;
        public static final int buttonsel = 2130837524;
        public static final int buttonsel_in = 2130837525;
        public static final int custom_button = 2130837563;
        public static final int custom_buttonsel = 2130837564;
        public static final int default_video_poster = 2130837565;
        public static final int edit_area = 2130837572;
        public static final int icon = 2130837585;
        public static final int id_pic = 2130837586;
        public static final int launcher_icon = 2130837602;
        public static final int logo = 2130837610;
        public static final int share_via_barcode = 2130837670;
        public static final int shopper_icon = 2130837671;
    }

    public static final class id {
        public static final int adminID = 2131165382;
        public static final int app_picker_list_item_icon = 2131165224;
        public static final int app_picker_list_item_label = 2131165225;
        public static final int auto_focus = 2131165184;
        public static final int back_button = 2131165321;
        public static final int barcode_image_view = 2131165242;
        public static final int benchmark_done = 2131165194;
        public static final int bookmark_title = 2131165237;
        public static final int bookmark_url = 2131165238;
        public static final int button_admin = 2131165223;
        public static final int button_call = 2131165221;
        public static final int button_close = 2131165219;
        public static final int button_enter = 2131165333;
        public static final int button_first = 2131165372;
        public static final int button_help = 2131165329;
        public static final int button_qrcode = 2131165334;
        public static final int button_request = 2131165383;
        public static final int button_second = 2131165373;
        public static final int button_send = 2131165332;
        public static final int button_third = 2131165374;
        public static final int check = 2131165287;
        public static final int close = 2131165288;
        public static final int contents_supplement_text_view = 2131165249;
        public static final int contents_text_view = 2131165248;
        public static final int decode = 2131165185;
        public static final int decode_failed = 2131165186;
        public static final int decode_succeeded = 2131165187;
        public static final int done_button = 2131165322;
        public static final int format_text_view = 2131165243;
        public static final int help_contents = 2131165320;
        public static final int help_text = 2131165220;
        public static final int history_detail = 2131165324;
        public static final int history_title = 2131165323;
        public static final int icon = 2131165427;
        public static final int image_view = 2131165305;
        public static final int label_text = 2131165330;
        public static final int launch_product_query = 2131165188;
        public static final int logoPicture = 2131165328;
        public static final int logoPopup = 2131165327;
        public static final int menu_encode = 2131165433;
        public static final int menu_help = 2131165432;
        public static final int menu_history = 2131165430;
        public static final int menu_history_clear_text = 2131165435;
        public static final int menu_history_send = 2131165434;
        public static final int menu_settings = 2131165431;
        public static final int menu_share = 2131165429;
        public static final int meta_text_view = 2131165247;
        public static final int meta_text_view_label = 2131165246;
        public static final int networkStatus = 2131165350;
        public static final int page_number_view = 2131165395;
        public static final int password = 2131165222;
        public static final int preview_view = 2131165239;
        public static final int progress_indicator = 2131165386;
        public static final int query_button = 2131165393;
        public static final int query_text_view = 2131165392;
        public static final int quit = 2131165189;
        public static final int restart_preview = 2131165190;
        public static final int result_button_view = 2131165250;
        public static final int result_list_view = 2131165394;
        public static final int result_view = 2131165241;
        public static final int return_scan_result = 2131165191;
        public static final int save = 2131165195;
        public static final int save_failed = 2131165197;
        public static final int save_succeeded = 2131165196;
        public static final int search_book_contents_failed = 2131165192;
        public static final int search_book_contents_succeeded = 2131165193;
        public static final int share_app_button = 2131165397;
        public static final int share_bookmark_button = 2131165398;
        public static final int share_clipboard_button = 2131165400;
        public static final int share_contact_button = 2131165399;
        public static final int share_text_view = 2131165401;
        public static final int shopper_button = 2131165251;
        public static final int snippet_view = 2131165396;
        public static final int status_view = 2131165252;
        public static final int time_text_view = 2131165245;
        public static final int title = 2131165428;
        public static final int type_text_view = 2131165244;
        public static final int user_id = 2131165331;
        public static final int viewfinder_view = 2131165240;
    }

    public static final class layout {
        public static final int admin_help = 2130903040;
        public static final int app_picker_list_item = 2130903041;
        public static final int bookmark_picker_list_item = 2130903043;
        public static final int capture = 2130903044;
        public static final int check_screen = 2130903050;
        public static final int encode = 2130903055;
        public static final int help = 2130903059;
        public static final int history_list_item = 2130903060;
        public static final int logo_popup = 2130903062;
        public static final int mainscreen = 2130903063;
        public static final int network = 2130903068;
        public static final int pic_dialog = 2130903075;
        public static final int request_dialog = 2130903078;
        public static final int search_book_contents = 2130903081;
        public static final int search_book_contents_header = 2130903082;
        public static final int search_book_contents_list_item = 2130903083;
        public static final int share = 2130903084;
        public static final int tabindicator = 2130903088;
        public static final int video_loading_progress = 2130903089;
    }

    public static final class menu {
        public static final int capture = 2131558400;
        public static final int encode = 2131558401;
        public static final int history = 2131558402;
    }

    public static final class raw {
        public static final int beep = 2131034112;
    }

    public static final class string {
        public static final int about_menu = 2131230845;
        public static final int about_message = 2131230846;
        public static final int app_name = 2131230720;
        public static final int app_picker_name = 2131230722;
        public static final int benchmark_help = 2131230848;
        public static final int benchmark_name = 2131230847;
        public static final int benchmark_run = 2131230849;
        public static final int benchmark_running = 2131230850;
        public static final int bookmark_picker_name = 2131230723;
        public static final int button_add_calendar = 2131230724;
        public static final int button_add_contact = 2131230725;
        public static final int button_back = 2131230726;
        public static final int button_book_search = 2131230727;
        public static final int button_cancel = 2131230728;
        public static final int button_clipboard_empty = 2131230729;
        public static final int button_custom_product_search = 2131230730;
        public static final int button_dial = 2131230731;
        public static final int button_done = 2131230732;
        public static final int button_email = 2131230733;
        public static final int button_get_directions = 2131230734;
        public static final int button_google_shopper = 2131230735;
        public static final int button_mms = 2131230736;
        public static final int button_ok = 2131230737;
        public static final int button_open_browser = 2131230738;
        public static final int button_product_search = 2131230739;
        public static final int button_read_book = 2131230740;
        public static final int button_search_book_contents = 2131230741;
        public static final int button_share_app = 2131230742;
        public static final int button_share_bookmark = 2131230743;
        public static final int button_share_by_email = 2131230744;
        public static final int button_share_by_sms = 2131230745;
        public static final int button_share_clipboard = 2131230746;
        public static final int button_share_contact = 2131230747;
        public static final int button_show_map = 2131230748;
        public static final int button_sms = 2131230749;
        public static final int button_web_search = 2131230750;
        public static final int button_wifi = 2131230751;
        public static final int contents_contact = 2131230752;
        public static final int contents_email = 2131230753;
        public static final int contents_location = 2131230754;
        public static final int contents_phone = 2131230755;
        public static final int contents_sms = 2131230756;
        public static final int contents_text = 2131230757;
        public static final int encode_bad_data = 2131230851;
        public static final int encode_contact = 2131230852;
        public static final int encode_email = 2131230853;
        public static final int encode_location = 2131230854;
        public static final int encode_phone = 2131230855;
        public static final int encode_sms = 2131230856;
        public static final int encode_url = 2131230857;
        public static final int get_camera_parameters = 2131230858;
        public static final int history_clear_one_history_text = 2131230873;
        public static final int history_clear_text = 2131230758;
        public static final int history_email_title = 2131230759;
        public static final int history_empty = 2131230874;
        public static final int history_empty_detail = 2131230875;
        public static final int history_send = 2131230760;
        public static final int history_title = 2131230761;
        public static final int loading_video = 2131230721;
        public static final int menu_about = 2131230762;
        public static final int menu_encode_mecard = 2131230876;
        public static final int menu_encode_vcard = 2131230877;
        public static final int menu_help = 2131230763;
        public static final int menu_history = 2131230764;
        public static final int menu_settings = 2131230765;
        public static final int menu_share = 2131230766;
        public static final int msg_about = 2131230767;
        public static final int msg_buggy = 2131230768;
        public static final int msg_bulk_mode_scanned = 2131230769;
        public static final int msg_camera_framework_bug = 2131230770;
        public static final int msg_default_contents = 2131230771;
        public static final int msg_default_format = 2131230772;
        public static final int msg_default_meta = 2131230773;
        public static final int msg_default_mms_subject = 2131230774;
        public static final int msg_default_status = 2131230775;
        public static final int msg_default_time = 2131230776;
        public static final int msg_default_type = 2131230777;
        public static final int msg_encode_barcode_failed = 2131230778;
        public static final int msg_encode_contents_failed = 2131230779;
        public static final int msg_google_books = 2131230878;
        public static final int msg_google_product = 2131230879;
        public static final int msg_google_shopper_missing = 2131230780;
        public static final int msg_install_google_shopper = 2131230781;
        public static final int msg_intent_failed = 2131230782;
        public static final int msg_loading_apps = 2131230783;
        public static final int msg_not_our_results = 2131230784;
        public static final int msg_redirect = 2131230785;
        public static final int msg_sbc_book_not_searchable = 2131230786;
        public static final int msg_sbc_failed = 2131230787;
        public static final int msg_sbc_no_page_returned = 2131230788;
        public static final int msg_sbc_page = 2131230789;
        public static final int msg_sbc_results = 2131230880;
        public static final int msg_sbc_searching_book = 2131230790;
        public static final int msg_sbc_snippet_unavailable = 2131230791;
        public static final int msg_sbc_unknown_page = 2131230792;
        public static final int msg_share_explanation = 2131230793;
        public static final int msg_share_subject_line = 2131230794;
        public static final int msg_share_text = 2131230795;
        public static final int msg_sure = 2131230881;
        public static final int msg_unmount_usb = 2131230796;
        public static final int result_address_book = 2131230820;
        public static final int result_calendar = 2131230821;
        public static final int result_email_address = 2131230822;
        public static final int result_geo = 2131230823;
        public static final int result_isbn = 2131230824;
        public static final int result_product = 2131230825;
        public static final int result_sms = 2131230826;
        public static final int result_tel = 2131230827;
        public static final int result_text = 2131230828;
        public static final int result_uri = 2131230829;
        public static final int result_wifi = 2131230830;
        public static final int sbc_name = 2131230831;
        public static final int wifi_changing_network = 2131230835;
        public static final int wifi_ssid_label = 2131230842;
        public static final int wifi_type_label = 2131230843;
        public static final int zxing_url = 2131230844;
        public static final int ok_button = 2131230859;
        public static final int parameters_message = 2131230860;
        public static final int result_failed = 2131230861;
        public static final int result_failed_why = 2131230862;
        public static final int result_succeeded = 2131230863;
        public static final int save_failed = 2131230864;
        public static final int save_succeeded = 2131230865;
        public static final int scan_anything = 2131230866;
        public static final int scan_product = 2131230867;
        public static final int scan_qr_code = 2131230868;
        public static final int search_book_contents = 2131230869;
        public static final int share_via_barcode = 2131230870;
        public static final int status_message = 2131230871;
        public static final int take_test_photos = 2131230872;
        public static final int share_name = 2131230832;
        public static final int title_about = 2131230833;
        public static final int wa_name = 2131230834;
        public static final int wifi_connected = 2131230836;
        public static final int wifi_creating_network = 2131230837;
        public static final int wifi_modifying_network = 2131230838;
        public static final int wifi_ssid_missing = 2131230839;
        public static final int wifi_type_incorrect = 2131230840;
        public static final int wifi_connect_failed = 2131230841;
        public static final int preferences_name = 2131230809;
        public static final int preferences_actions_title = 2131230797;
        public static final int preferences_bulk_mode_summary = 2131230798;
        public static final int preferences_bulk_mode_title = 2131230799;
        public static final int preferences_copy_to_clipboard_title = 2131230800;
        public static final int preferences_custom_product_search_summary = 2131230801;
        public static final int preferences_custom_product_search_title = 2131230802;
        public static final int preferences_decode_1D_title = 2131230803;
        public static final int preferences_decode_Data_Matrix_title = 2131230804;
        public static final int preferences_decode_QR_title = 2131230805;
        public static final int preferences_front_light_summary = 2131230806;
        public static final int preferences_front_light_title = 2131230807;
        public static final int preferences_general_title = 2131230808;
        public static final int preferences_play_beep_title = 2131230810;
        public static final int preferences_remember_duplicates_summary = 2131230811;
        public static final int preferences_remember_duplicates_title = 2131230812;
        public static final int preferences_reverse_image_summary = 2131230813;
        public static final int preferences_reverse_image_title = 2131230814;
        public static final int preferences_result_title = 2131230815;
        public static final int preferences_scanning_title = 2131230816;
        public static final int preferences_supplemental_summary = 2131230817;
        public static final int preferences_supplemental_title = 2131230818;
        public static final int preferences_vibrate_title = 2131230819;
        public static final int preferences_front_light_auto = 2131230887;
        public static final int preferences_front_light_off = 2131230888;
        public static final int preferences_front_light_on = 2131230889;
        public static final int preferences_auto_focus_title = 2131230882;
        public static final int preferences_disable_continuous_focus_summary = 2131230884;
        public static final int preferences_disable_continuous_focus_title = 2131230885;
        public static final int preferences_disable_exposure_title = 2131230886;
        public static final int preferences_device_bug_workarounds_title = 2131230883;
        public static final int preferences_invert_scan_summary = 2131230890;
        public static final int preferences_invert_scan_title = 2131230891;
        public static final int preferences_search_country = 2131230892;
        public static final int preferences_try_bsplus = 2131230893;
        public static final int preferences_try_bsplus_summary = 2131230894;
    }

    public static final class style {
        public static final int CaptureTheme = 2131296257;
        public static final int myProgress = 2131296256;
    }

    public static final class styleable {
        public static final int[] ViewfinderView = new int[0];
    }

    public static final class xml {
        public static final int preferences = 2130968576;
    }
}
