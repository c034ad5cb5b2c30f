package com.BELDEREX.Menu;

public final class R {
    public static final class array {
        public static final int country_codes=0x7f0a0000;
        public static final int preferences_front_light_options=0x7f0a0002;
        public static final int preferences_front_light_values=0x7f0a0001;
        public static final int server_errors=0x7f0a0003;
    }
    public static final class attr {
        /**  size of a banner ad (eg. BANNER, LARGE_BANNER, SMART_BANNER or IAB_MRECT).
         */
        public static final int adSize=0x7f010000;
        /** 
          List of possible ad sizes (eg. "BANNER, MEDIUM_RECTANGLE"), with elements
          separated by whitespace or commas.
         */
        public static final int adSizes=0x7f010001;
        /**  ad unit ID for this banner.
         */
        public static final int adUnitId=0x7f010002;
        /**  Type of map (eg "normal", "satellite", etc)
         */
        public static final int mapType=0x7f010003;
        /**  Camera bearing in degrees clockwise from true North.
         */
        public static final int cameraBearing=0x7f010004;
        /**  Latitude of the camera's target point.
         */
        public static final int cameraTargetLat=0x7f010005;
        /**  Longitude of the camera's target point.
         */
        public static final int cameraTargetLng=0x7f010006;
        /**  Camera tilt in degrees.
         */
        public static final int cameraTilt=0x7f010007;
        /**  Zoom level for camera.
         */
        public static final int cameraZoom=0x7f010008;
        /**  Whether to show compass.
         */
        public static final int uiCompass=0x7f010009;
        /**  Whether to enable rotation gestures.
         */
        public static final int uiRotateGestures=0x7f01000a;
        /**  Whether to enable scroll gestures.
         */
        public static final int uiScrollGestures=0x7f01000b;
        /**  Whether to enable tilt gestures.
         */
        public static final int uiTiltGestures=0x7f01000c;
        /**  Whether to enable zoom controls.
         */
        public static final int uiZoomControls=0x7f01000d;
        /**  Whether to enable zoom gestures.
         */
        public static final int uiZoomGestures=0x7f01000e;
        /**  Whether to use view lifecycle object of fragment instead of fragment object.
         */
        public static final int useViewLifecycle=0x7f01000f;
        /**  Whether to render the map's surface as being on top of the containing window
          rather than below it.
         */
        public static final int zOrderOnTop=0x7f010010;
        /**  App Theme for the wallet fragment.
         */
        public static final int appTheme=0x7f010011;
        /**  Environment for the wallet fragment.
         */
        public static final int environment=0x7f010012;
        /**  Style for the wallet fragment
         */
        public static final int fragmentStyle=0x7f010013;
        /**  Mode for the wallet fragment.
         */
        public static final int fragmentMode=0x7f010014;
        /**  Height for the wallet buy button
         */
        public static final int buyButtonHeight=0x7f010015;
        /**  Width for the wallet buy button
         */
        public static final int buyButtonWidth=0x7f010016;
        /**  Text to be shown at the buy button
         */
        public static final int buyButtonText=0x7f010017;
        /**  Buy button appearance
         */
        public static final int buyButtonAppearance=0x7f010018;
        /**  Masked wallet details text appearance
         */
        public static final int maskedWalletDetailsTextAppearance=0x7f010019;
        /**  Masked Wallet Details Header Text Appearance
         */
        public static final int maskedWalletDetailsHeaderTextAppearance=0x7f01001a;
        /**  Masked wallet details background
         */
        public static final int maskedWalletDetailsBackground=0x7f01001b;
        /**  Masked Wallet Details Button Text Appearance
         */
        public static final int maskedWalletDetailsButtonTextAppearance=0x7f01001c;
        /**  Masked Wallet Details Button background
         */
        public static final int maskedWalletDetailsButtonBackground=0x7f01001d;
        /**  Masked wallet details logo text color
         */
        public static final int maskedWalletDetailsLogoTextColor=0x7f01001e;
        /**  Masked wallet details logo image
         */
        public static final int maskedWalletDetailsLogoImageType=0x7f01001f;
        /**  Text attribute of the rate control.
         */
        public static final int text=0x7f010020;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f060020;
        public static final int common_signin_btn_dark_text_default=0x7f060017;
        public static final int common_signin_btn_dark_text_disabled=0x7f060019;
        public static final int common_signin_btn_dark_text_focused=0x7f06001a;
        public static final int common_signin_btn_dark_text_pressed=0x7f060018;
        public static final int common_signin_btn_default_background=0x7f06001f;
        public static final int common_signin_btn_light_text_default=0x7f06001b;
        public static final int common_signin_btn_light_text_disabled=0x7f06001d;
        public static final int common_signin_btn_light_text_focused=0x7f06001e;
        public static final int common_signin_btn_light_text_pressed=0x7f06001c;
        public static final int common_signin_btn_text_dark=0x7f06002e;
        public static final int common_signin_btn_text_light=0x7f06002f;
        public static final int contents_text=0x7f060000;
        public static final int encode_view=0x7f060001;
        public static final int help_button_view=0x7f060002;
        public static final int help_view=0x7f060003;
        public static final int possible_result_points=0x7f060004;
        public static final int result_image_border=0x7f060005;
        public static final int result_minor_text=0x7f060006;
        public static final int result_points=0x7f060007;
        public static final int result_text=0x7f060008;
        public static final int result_view=0x7f060009;
        public static final int sbc_header_text=0x7f06000a;
        public static final int sbc_header_view=0x7f06000b;
        public static final int sbc_list_item=0x7f06000c;
        public static final int sbc_layout_view=0x7f06000d;
        public static final int sbc_page_number_text=0x7f06000e;
        public static final int sbc_snippet_text=0x7f06000f;
        public static final int share_text=0x7f060010;
        public static final int status_view=0x7f060011;
        public static final int status_text=0x7f060012;
        public static final int transparent=0x7f060013;
        public static final int viewfinder_frame=0x7f060014;
        public static final int viewfinder_laser=0x7f060015;
        public static final int viewfinder_mask=0x7f060016;
        public static final int wallet_bright_foreground_holo_dark=0x7f060021;
        public static final int wallet_bright_foreground_disabled_holo_light=0x7f060026;
        public static final int wallet_dim_foreground_holo_dark=0x7f060022;
        public static final int wallet_dim_foreground_disabled_holo_dark=0x7f060023;
        public static final int wallet_dim_foreground_inverse_holo_dark=0x7f060024;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark=0x7f060025;
        public static final int wallet_hint_foreground_holo_light=0x7f060028;
        public static final int wallet_hint_foreground_holo_dark=0x7f060029;
        public static final int wallet_highlighted_text_holo_light=0x7f06002a;
        public static final int wallet_highlighted_text_holo_dark=0x7f06002b;
        public static final int wallet_holo_blue_light=0x7f06002c;
        public static final int wallet_link_text_light=0x7f06002d;
        public static final int wallet_bright_foreground_holo_light=0x7f060027;
        public static final int wallet_primary_text_holo_light=0x7f060030;
        public static final int wallet_secondary_text_holo_dark=0x7f060031;
    }
    public static final class dimen {
        public static final int half_padding=0x7f0b0001;
        public static final int qr_code_icon_padding=0x7f0b0002;
        public static final int qr_code_icon_padding_half=0x7f0b0003;
        public static final int standard_padding=0x7f0b0000;
    }
    public static final class drawable {
        public static final int alert=0x7f020000;
        public static final int alert_button=0x7f020001;
        public static final int alert_button_up=0x7f020002;
        public static final int arrow_down=0x7f020003;
        public static final int arrow_left=0x7f020004;
        public static final int arrow_right=0x7f020005;
        public static final int auth_dialog_background=0x7f020006;
        public static final int auth_field_background=0x7f020007;
        public static final int back_button=0x7f020008;
        public static final int back_button_in=0x7f020009;
        public static final int back_button_on=0x7f02000a;
        public static final int background=0x7f02000b;
        public static final int button=0x7f02000c;
        public static final int button_alert_button_selector=0x7f02000d;
        public static final int button_back=0x7f02000e;
        public static final int button_call=0x7f02000f;
        public static final int button_in=0x7f020010;
        public static final int button_next=0x7f020011;
        public static final int button_next_in=0x7f020012;
        public static final int button_next_on=0x7f020013;
        public static final int buttonsel=0x7f020014;
        public static final int buttonsel_in=0x7f020015;
        public static final int callwaiter_button=0x7f020016;
        public static final int callwaiter_button_in=0x7f020017;
        public static final int callwaiter_button_on=0x7f020018;
        public static final int category_item_background=0x7f020019;
        public static final int check_button=0x7f02001a;
        public static final int check_button_in=0x7f02001b;
        public static final int check_button_on=0x7f02001c;
        public static final int comment_background=0x7f02001d;
        public static final int comment_button=0x7f02001e;
        public static final int comment_button_in=0x7f02001f;
        public static final int comment_button_on=0x7f020020;
        public static final int common_full_open_on_phone=0x7f020021;
        public static final int common_ic_googleplayservices=0x7f020022;
        public static final int common_signin_btn_icon_dark=0x7f020023;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020024;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020025;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020026;
        public static final int common_signin_btn_icon_disabled_light=0x7f020027;
        public static final int common_signin_btn_icon_focus_dark=0x7f020028;
        public static final int common_signin_btn_icon_focus_light=0x7f020029;
        public static final int common_signin_btn_icon_light=0x7f02002a;
        public static final int common_signin_btn_icon_normal_dark=0x7f02002b;
        public static final int common_signin_btn_icon_normal_light=0x7f02002c;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02002d;
        public static final int common_signin_btn_icon_pressed_light=0x7f02002e;
        public static final int common_signin_btn_text_dark=0x7f02002f;
        public static final int common_signin_btn_text_disabled_dark=0x7f020030;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020031;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020032;
        public static final int common_signin_btn_text_disabled_light=0x7f020033;
        public static final int common_signin_btn_text_focus_dark=0x7f020034;
        public static final int common_signin_btn_text_focus_light=0x7f020035;
        public static final int common_signin_btn_text_light=0x7f020036;
        public static final int common_signin_btn_text_normal_dark=0x7f020037;
        public static final int common_signin_btn_text_normal_light=0x7f020038;
        public static final int common_signin_btn_text_pressed_dark=0x7f020039;
        public static final int common_signin_btn_text_pressed_light=0x7f02003a;
        public static final int custom_button=0x7f02003b;
        public static final int custom_buttonsel=0x7f02003c;
        public static final int default_video_poster=0x7f02003d;
        public static final int detailfood_item_background=0x7f02003e;
        public static final int dislike=0x7f02003f;
        public static final int dot=0x7f020040;
        public static final int dropdown_button=0x7f020041;
        public static final int dropdown_button_in=0x7f020042;
        public static final int dropdown_button_on=0x7f020043;
        public static final int edit_area=0x7f020044;
        public static final int exit_button=0x7f020045;
        public static final int exit_button_in=0x7f020046;
        public static final int exit_button_on=0x7f020047;
        public static final int exit_dialog_background=0x7f020048;
        public static final int form_inf_background=0x7f020049;
        public static final int form_inf_logo=0x7f02004a;
        public static final int form_inf_logo_url=0x7f02004b;
        public static final int ic_launcher=0x7f02004c;
        public static final int ic_plusone_medium_off_client=0x7f02004d;
        public static final int ic_plusone_small_off_client=0x7f02004e;
        public static final int ic_plusone_standard_off_client=0x7f02004f;
        public static final int ic_plusone_tall_off_client=0x7f020050;
        public static final int icon=0x7f020051;
        public static final int id_pic=0x7f020052;
        public static final int lang_choose_down_button=0x7f020053;
        public static final int lang_choose_down_in=0x7f020054;
        public static final int lang_choose_down_on=0x7f020055;
        public static final int lang_choose_middle_button=0x7f020056;
        public static final int lang_choose_middle_in=0x7f020057;
        public static final int lang_choose_middle_on=0x7f020058;
        public static final int lang_choose_up_button=0x7f020059;
        public static final int lang_choose_up_in=0x7f02005a;
        public static final int lang_choose_up_on=0x7f02005b;
        public static final int lang_tool_button=0x7f02005c;
        public static final int lang_tool_in=0x7f02005d;
        public static final int lang_tool_on=0x7f02005e;
        public static final int language_button=0x7f02005f;
        public static final int language_button_in=0x7f020060;
        public static final int language_button_on=0x7f020061;
        public static final int launcher_icon=0x7f020062;
        public static final int lefttab_button=0x7f020063;
        public static final int lefttab_button_in=0x7f020064;
        public static final int lefttab_button_on=0x7f020065;
        public static final int like=0x7f020066;
        public static final int like_button=0x7f020067;
        public static final int like_button_in=0x7f020068;
        public static final int like_button_on=0x7f020069;
        public static final int logo=0x7f02006a;
        public static final int message_dialog_background=0x7f02006b;
        public static final int minus_button=0x7f02006c;
        public static final int minus_button_in=0x7f02006d;
        public static final int minus_button_on=0x7f02006e;
        public static final int myorder_button=0x7f02006f;
        public static final int myorder_button_in=0x7f020070;
        public static final int myorder_button_on=0x7f020071;
        public static final int n0=0x7f020072;
        public static final int n1=0x7f020073;
        public static final int n2=0x7f020074;
        public static final int n3=0x7f020075;
        public static final int n4=0x7f020076;
        public static final int n5=0x7f020077;
        public static final int n6=0x7f020078;
        public static final int n7=0x7f020079;
        public static final int n8=0x7f02007a;
        public static final int n9=0x7f02007b;
        public static final int note_button=0x7f02007c;
        public static final int note_button_in=0x7f02007d;
        public static final int note_button_on=0x7f02007e;
        public static final int note_dialog_background=0x7f02007f;
        public static final int note_text_background=0x7f020080;
        public static final int notelist_down_button=0x7f020081;
        public static final int notelist_down_in=0x7f020082;
        public static final int notelist_down_on=0x7f020083;
        public static final int notelist_middle_button=0x7f020084;
        public static final int notelist_middle_in=0x7f020085;
        public static final int notelist_middle_on=0x7f020086;
        public static final int notelist_up_button=0x7f020087;
        public static final int notelist_up_in=0x7f020088;
        public static final int notelist_up_on=0x7f020089;
        public static final int number_button=0x7f02008a;
        public static final int number_button_in=0x7f02008b;
        public static final int number_button_on=0x7f02008c;
        public static final int ok_ico=0x7f02008d;
        public static final int order_button=0x7f02008e;
        public static final int order_button_in=0x7f02008f;
        public static final int order_button_on=0x7f020090;
        public static final int orderchoose_button=0x7f020091;
        public static final int orderchoose_button_in=0x7f020092;
        public static final int orderchoose_button_on=0x7f020093;
        public static final int orderlist_item_background=0x7f020094;
        public static final int plus_button=0x7f020095;
        public static final int plus_button_in=0x7f020096;
        public static final int plus_button_on=0x7f020097;
        public static final int powered_by_google_dark=0x7f020098;
        public static final int powered_by_google_light=0x7f020099;
        public static final int progress=0x7f02009a;
        public static final int progress_background=0x7f02009b;
        public static final int progress_bg=0x7f02009c;
        public static final int progress_dialog_background=0x7f02009d;
        public static final int progress_foreground=0x7f02009e;
        public static final int qr_code_icon=0x7f02009f;
        public static final int restaurancelist_item_background=0x7f0200a0;
        public static final int righttab_button=0x7f0200a1;
        public static final int righttab_button_in=0x7f0200a2;
        public static final int righttab_button_on=0x7f0200a3;
        public static final int search_background=0x7f0200a4;
        public static final int search_refresh=0x7f0200a5;
        public static final int share_via_barcode=0x7f0200a6;
        public static final int shopper_icon=0x7f0200a7;
        public static final int shownote_dialog_background=0x7f0200a8;
        public static final int shownote_list_separator=0x7f0200a9;
        public static final int star_button=0x7f0200aa;
        public static final int star_button_in=0x7f0200ab;
        public static final int star_button_on=0x7f0200ac;
        public static final int toolbar_background=0x7f0200ad;
        public static final int x=0x7f0200ae;
    }
    public static final class id {
        public static final int adminID=0x7f0700c6;
        public static final int agree=0x7f070087;
        public static final int app_picker_list_item_icon=0x7f070028;
        public static final int app_picker_list_item_label=0x7f070029;
        public static final int authHintTextView=0x7f070033;
        public static final int auto_focus=0x7f070000;
        public static final int back=0x7f070058;
        public static final int back_button=0x7f070089;
        public static final int background=0x7f07004c;
        public static final int barcode_image_view=0x7f07003a;
        public static final int benchmark_done=0x7f07000a;
        public static final int book_now=0x7f07001d;
        public static final int bookmark_title=0x7f070035;
        public static final int bookmark_url=0x7f070036;
        public static final int bottomlayout=0x7f070072;
        public static final int button_admin=0x7f070027;
        public static final int button_call=0x7f070025;
        public static final int button_close=0x7f070023;
        public static final int button_enter=0x7f070095;
        public static final int button_first=0x7f0700bc;
        public static final int button_help=0x7f070091;
        public static final int button_qrcode=0x7f070096;
        public static final int button_request=0x7f0700c7;
        public static final int button_second=0x7f0700bd;
        public static final int button_send=0x7f070094;
        public static final int button_third=0x7f0700be;
        public static final int buyButton=0x7f070019;
        public static final int buyUnpressableLinearLayout=0x7f070047;
        public static final int buy_now=0x7f07001e;
        public static final int buy_with_google=0x7f07001f;
        public static final int call_waiter=0x7f07005d;
        public static final int cancel=0x7f070032;
        public static final int category_linear_layout=0x7f070060;
        public static final int category_list=0x7f07005f;
        public static final int category_name=0x7f07004a;
        public static final int check=0x7f070067;
        public static final int choose=0x7f07009e;
        public static final int classic=0x7f070020;
        public static final int close=0x7f070068;
        public static final int comment_panel=0x7f0700cf;
        public static final int comment_text=0x7f0700e5;
        public static final int confirm=0x7f07007e;
        public static final int contents_supplement_text_view=0x7f070041;
        public static final int contents_text_view=0x7f070040;
        public static final int currancy_amount=0x7f0700b1;
        public static final int currancy_price=0x7f0700b0;
        public static final int date=0x7f0700e4;
        public static final int decode=0x7f070001;
        public static final int decode_failed=0x7f070002;
        public static final int decode_succeeded=0x7f070003;
        public static final int delete=0x7f07009d;
        public static final int detailfood_list=0x7f070056;
        public static final int done_button=0x7f07008a;
        public static final int dot=0x7f0700a3;
        public static final int dropdown=0x7f0700a9;
        public static final int dropdown_text=0x7f0700aa;
        public static final int edit_item=0x7f0700ae;
        public static final int email_1=0x7f0700db;
        public static final int email_2=0x7f0700dd;
        public static final int email_3=0x7f0700df;
        public static final int exit=0x7f070054;
        public static final int food_amount=0x7f0700bb;
        public static final int food_count=0x7f070049;
        public static final int food_description=0x7f07006e;
        public static final int food_list=0x7f07004b;
        public static final int food_logo=0x7f070045;
        public static final int food_name=0x7f070046;
        public static final int food_pic=0x7f07006f;
        public static final int food_price=0x7f070048;
        public static final int form_info_url=0x7f070085;
        public static final int format_text_view=0x7f07003b;
        public static final int gestures=0x7f07005e;
        public static final int grayscale=0x7f070021;
        public static final int help_contents=0x7f070088;
        public static final int help_text=0x7f070024;
        public static final int history_detail=0x7f07008c;
        public static final int history_title=0x7f07008b;
        public static final int hold_item=0x7f0700af;
        public static final int holo_dark=0x7f070014;
        public static final int holo_light=0x7f070015;
        public static final int hybrid=0x7f07000f;
        public static final int icon=0x7f0700f3;
        public static final int image_view=0x7f070079;
        public static final int label_text=0x7f070092;
        public static final int lang_button=0x7f07008d;
        public static final int lang_choose=0x7f070057;
        public static final int lang_cur=0x7f070051;
        public static final int lang_cur_text=0x7f070052;
        public static final int lang_cz=0x7f070080;
        public static final int lang_de=0x7f070083;
        public static final int lang_en=0x7f07007f;
        public static final int lang_ru=0x7f070081;
        public static final int lang_sk=0x7f070082;
        public static final int lang_text=0x7f07008e;
        public static final int lang_tr=0x7f070084;
        public static final int launch_product_query=0x7f070004;
        public static final int left=0x7f07002c;
        public static final int left_dig=0x7f0700a2;
        public static final int lefttab_button=0x7f07002b;
        public static final int like=0x7f07006c;
        public static final int like_panel=0x7f07006b;
        public static final int like_text=0x7f07006d;
        public static final int list_address=0x7f0700cb;
        public static final int list_comment=0x7f0700ce;
        public static final int list_logo=0x7f0700a0;
        public static final int list_logo1=0x7f070061;
        public static final int list_logo2=0x7f070063;
        public static final int list_logo3=0x7f070065;
        public static final int list_name=0x7f0700a1;
        public static final int list_name1=0x7f070062;
        public static final int list_name2=0x7f070064;
        public static final int list_name3=0x7f070066;
        public static final int list_panel=0x7f0700ab;
        public static final int list_phone=0x7f0700cc;
        public static final int list_rate=0x7f0700cd;
        public static final int login=0x7f070031;
        public static final int logoPicture=0x7f070090;
        public static final int logoPopup=0x7f07008f;
        public static final int match_parent=0x7f07001b;
        public static final int menu_encode=0x7f0700f9;
        public static final int menu_help=0x7f0700f8;
        public static final int menu_history=0x7f0700f6;
        public static final int menu_history_clear_text=0x7f0700fb;
        public static final int menu_history_send=0x7f0700fa;
        public static final int menu_settings=0x7f0700f7;
        public static final int menu_share=0x7f0700f5;
        public static final int message_ok=0x7f07009b;
        public static final int message_send_text=0x7f070099;
        public static final int message_tel=0x7f070098;
        public static final int message_text=0x7f070097;
        public static final int meta_text_view=0x7f07003f;
        public static final int meta_text_view_label=0x7f07003e;
        public static final int minus=0x7f0700ac;
        public static final int monochrome=0x7f070022;
        public static final int myorders=0x7f0700b4;
        public static final int myorders_caption=0x7f0700b5;
        public static final int myorders_list=0x7f0700a5;
        public static final int name_text=0x7f07002d;
        public static final int networkStatus=0x7f0700a6;
        public static final int next=0x7f070086;
        public static final int none=0x7f070010;
        public static final int normal=0x7f070011;
        public static final int note=0x7f070073;
        public static final int note_button=0x7f0700a7;
        public static final int note_list=0x7f0700e3;
        public static final int note_text=0x7f0700a8;
        public static final int okTextView=0x7f070077;
        public static final int ok_ico1=0x7f0700ea;
        public static final int ok_ico2=0x7f0700ee;
        public static final int ok_ico3=0x7f0700f2;
        public static final int order=0x7f07005a;
        public static final int order_list=0x7f0700b2;
        public static final int order_more=0x7f0700b8;
        public static final int order_name=0x7f07009c;
        public static final int order_price=0x7f07005b;
        public static final int orderitem_list=0x7f07009f;
        public static final int page_number_view=0x7f0700d3;
        public static final int panel_bottom=0x7f070055;
        public static final int panel_call_waiter=0x7f07005c;
        public static final int panel_exit=0x7f070053;
        public static final int panel_lang=0x7f070050;
        public static final int panel_my_order=0x7f070059;
        public static final int panel_top=0x7f07004d;
        public static final int restaurant_name=0x7f07004e;
        public static final int table_name=0x7f07004f;
        public static final int password=0x7f070026;
        public static final int password_text=0x7f07002e;
        public static final int phone_1=0x7f0700da;
        public static final int phone_2=0x7f0700dc;
        public static final int phone_3=0x7f0700de;
        public static final int phone_4=0x7f0700e0;
        public static final int phone_text=0x7f070030;
        public static final int plus=0x7f0700ad;
        public static final int position=0x7f0700b9;
        public static final int position_text=0x7f0700ba;
        public static final int preview_view=0x7f070037;
        public static final int production=0x7f070016;
        public static final int progress=0x7f0700bf;
        public static final int progressBar1=0x7f070078;
        public static final int progress_indicator=0x7f0700ca;
        public static final int qrLogin=0x7f070034;
        public static final int query_button=0x7f0700d1;
        public static final int query_text_view=0x7f0700d0;
        public static final int quit=0x7f070005;
        public static final int rate_1=0x7f0700c1;
        public static final int rate_2=0x7f0700c2;
        public static final int rate_3=0x7f0700c3;
        public static final int rate_4=0x7f0700c4;
        public static final int rate_5=0x7f0700c5;
        public static final int rate_food=0x7f07007b;
        public static final int rate_interior=0x7f07007c;
        public static final int rate_service=0x7f07007a;
        public static final int rate_text=0x7f07007d;
        public static final int rating_text=0x7f0700c0;
        public static final int refresh=0x7f0700b3;
        public static final int restart_preview=0x7f070006;
        public static final int restaurant_list=0x7f0700c9;
        public static final int result_button_view=0x7f070042;
        public static final int result_list_view=0x7f0700d2;
        public static final int result_view=0x7f070039;
        public static final int return_scan_result=0x7f070007;
        public static final int right=0x7f07002f;
        public static final int right_dig=0x7f0700a4;
        public static final int sandbox=0x7f070017;
        public static final int satellite=0x7f070012;
        public static final int save=0x7f07000b;
        public static final int save_failed=0x7f07000d;
        public static final int save_order=0x7f0700b6;
        public static final int save_order_caption=0x7f0700b7;
        public static final int save_succeeded=0x7f07000c;
        public static final int search_book_contents_failed=0x7f070008;
        public static final int search_book_contents_succeeded=0x7f070009;
        public static final int search_text=0x7f0700c8;
        public static final int select=0x7f070074;
        public static final int selectionDetails=0x7f07001a;
        public static final int send_message=0x7f07009a;
        public static final int share_app_button=0x7f0700d5;
        public static final int share_bookmark_button=0x7f0700d6;
        public static final int share_clipboard_button=0x7f0700d8;
        public static final int share_contact_button=0x7f0700d7;
        public static final int share_text_view=0x7f0700d9;
        public static final int shopper_button=0x7f070043;
        public static final int side_ico1=0x7f0700e7;
        public static final int side_ico2=0x7f0700eb;
        public static final int side_ico3=0x7f0700ef;
        public static final int side_linear_layout=0x7f0700e6;
        public static final int side_list=0x7f070071;
        public static final int side_list_linear_layout=0x7f07006a;
        public static final int side_list_scroll_view_main=0x7f070069;
        public static final int side_name1=0x7f0700e9;
        public static final int side_name2=0x7f0700ed;
        public static final int side_name3=0x7f0700f1;
        public static final int side_price1=0x7f0700e8;
        public static final int side_price2=0x7f0700ec;
        public static final int side_price3=0x7f0700f0;
        public static final int slide_caption=0x7f070070;
        public static final int snippet_view=0x7f0700d4;
        public static final int status_view=0x7f070044;
        public static final int strict_sandbox=0x7f070018;
        public static final int tab_button_FrameLayout=0x7f07002a;
        public static final int tag_image_loader=0x7f07000e;
        public static final int terrain=0x7f070013;
        public static final int textTextView=0x7f070076;
        public static final int time_text_view=0x7f07003d;
        public static final int title=0x7f0700f4;
        public static final int titleTextView=0x7f070075;
        public static final int total_raiting=0x7f0700e2;
        public static final int type_text_view=0x7f07003c;
        public static final int user_id=0x7f070093;
        public static final int viewfinder_view=0x7f070038;
        public static final int wrap_content=0x7f07001c;
        public static final int www=0x7f0700e1;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f0c0000;
    }
    public static final class layout {
        public static final int admin_help=0x7f030000;
        public static final int app_picker_list_item=0x7f030001;
        public static final int auth_dialog=0x7f030002;
        public static final int bookmark_picker_list_item=0x7f030003;
        public static final int capture=0x7f030004;
        public static final int categorydetail_foodlist_item=0x7f030005;
        public static final int categorydetail_item=0x7f030006;
        public static final int categorydetaillist=0x7f030007;
        public static final int categorylist=0x7f030008;
        public static final int categorylist_item=0x7f030009;
        public static final int check_screen=0x7f03000a;
        public static final int detailfoodlist=0x7f03000b;
        public static final int detailfoodlist_item=0x7f03000c;
        public static final int dialog_alert=0x7f03000d;
        public static final int dialog_wait=0x7f03000e;
        public static final int encode=0x7f03000f;
        public static final int exit_dialog=0x7f030010;
        public static final int foodlist=0x7f030011;
        public static final int form_info=0x7f030012;
        public static final int help=0x7f030013;
        public static final int history_list_item=0x7f030014;
        public static final int lang_choose_item=0x7f030015;
        public static final int logo_popup=0x7f030016;
        public static final int mainscreen=0x7f030017;
        public static final int message_dialog=0x7f030018;
        public static final int myorders_item=0x7f030019;
        public static final int myordersdetail_item=0x7f03001a;
        public static final int myorderslist=0x7f03001b;
        public static final int network=0x7f03001c;
        public static final int note_choose_item=0x7f03001d;
        public static final int note_dialog=0x7f03001e;
        public static final int number_control=0x7f03001f;
        public static final int number_up_control=0x7f030020;
        public static final int orderlist=0x7f030021;
        public static final int orderlist_item=0x7f030022;
        public static final int pic_dialog=0x7f030023;
        public static final int progress_dialog=0x7f030024;
        public static final int rating_control=0x7f030025;
        public static final int request_dialog=0x7f030026;
        public static final int restaurantlist=0x7f030027;
        public static final int restaurantlist_item=0x7f030028;
        public static final int search_book_contents=0x7f030029;
        public static final int search_book_contents_header=0x7f03002a;
        public static final int search_book_contents_list_item=0x7f03002b;
        public static final int share=0x7f03002c;
        public static final int shownote_dialog=0x7f03002d;
        public static final int shownote_dialog_item=0x7f03002e;
        public static final int sidelist_item=0x7f03002f;
        public static final int tabindicator=0x7f030030;
        public static final int video_loading_progress=0x7f030031;
    }
    public static final class menu {
        public static final int capture=0x7f0d0000;
        public static final int encode=0x7f0d0001;
        public static final int history=0x7f0d0002;
    }
    public static final class raw {
        public static final int beep=0x7f050000;
        public static final int gestures=0x7f050001;
    }
    public static final class string {
        public static final int about_menu=0x7f08007d;
        public static final int about_message=0x7f08007e;
        public static final int accept=0x7f0800b1;
        public static final int add_order_text=0x7f080106;
        public static final int already_send=0x7f08010b;
        public static final int amount=0x7f080109;
        public static final int app_name=0x7f080000;
        public static final int app_name_lat=0x7f0800d3;
        public static final int app_picker_name=0x7f080002;
        public static final int back=0x7f0800e7;
        public static final int benchmark_help=0x7f080080;
        public static final int benchmark_name=0x7f08007f;
        public static final int benchmark_run=0x7f080081;
        public static final int benchmark_running=0x7f080082;
        public static final int bookmark_picker_name=0x7f080003;
        public static final int button_add_calendar=0x7f080004;
        public static final int button_add_contact=0x7f080005;
        public static final int button_back=0x7f080006;
        public static final int button_book_search=0x7f080007;
        public static final int button_cancel=0x7f080008;
        public static final int button_clipboard_empty=0x7f080009;
        public static final int button_custom_product_search=0x7f08000a;
        public static final int button_dial=0x7f08000b;
        public static final int button_done=0x7f08000c;
        public static final int button_email=0x7f08000d;
        public static final int button_get_directions=0x7f08000e;
        public static final int button_google_shopper=0x7f08000f;
        public static final int button_mms=0x7f080010;
        public static final int button_ok=0x7f080011;
        public static final int button_open_browser=0x7f080012;
        public static final int button_product_search=0x7f080013;
        public static final int button_read_book=0x7f080014;
        public static final int button_search_book_contents=0x7f080015;
        public static final int button_share_app=0x7f080016;
        public static final int button_share_bookmark=0x7f080017;
        public static final int button_share_by_email=0x7f080018;
        public static final int button_share_by_sms=0x7f080019;
        public static final int button_share_clipboard=0x7f08001a;
        public static final int button_share_contact=0x7f08001b;
        public static final int button_show_map=0x7f08001c;
        public static final int button_sms=0x7f08001d;
        public static final int button_web_search=0x7f08001e;
        public static final int button_wifi=0x7f08001f;
        public static final int call_waiter=0x7f0800e9;
        public static final int cancel=0x7f0800f5;
        public static final int choose=0x7f0800ff;
        public static final int chose_position_caption=0x7f08010d;
        public static final int com_crashlytics_android_build_id=0x7f0800d2;
        public static final int comment=0x7f0800e3;
        public static final int comment_load=0x7f0800e5;
        public static final int comments=0x7f0800e4;
        public static final int common_android_wear_notification_needs_update_text=0x7f0800b8;
        public static final int common_android_wear_update_text=0x7f0800c5;
        public static final int common_android_wear_update_title=0x7f0800c3;
        public static final int common_google_play_services_enable_button=0x7f0800c1;
        public static final int common_google_play_services_enable_text=0x7f0800c0;
        public static final int common_google_play_services_enable_title=0x7f0800bf;
        public static final int common_google_play_services_error_notification_requested_by_msg=0x7f0800ba;
        public static final int common_google_play_services_install_button=0x7f0800be;
        public static final int common_google_play_services_install_text_phone=0x7f0800bc;
        public static final int common_google_play_services_install_text_tablet=0x7f0800bd;
        public static final int common_google_play_services_install_title=0x7f0800bb;
        public static final int common_google_play_services_invalid_account_text=0x7f0800c9;
        public static final int common_google_play_services_invalid_account_title=0x7f0800c8;
        public static final int common_google_play_services_needs_enabling_title=0x7f0800b9;
        public static final int common_google_play_services_network_error_text=0x7f0800c7;
        public static final int common_google_play_services_network_error_title=0x7f0800c6;
        public static final int common_google_play_services_notification_needs_installation_title=0x7f0800b6;
        public static final int common_google_play_services_notification_needs_update_title=0x7f0800b7;
        public static final int common_google_play_services_notification_ticker=0x7f0800b5;
        public static final int common_google_play_services_unknown_issue=0x7f0800ca;
        public static final int common_google_play_services_unsupported_text=0x7f0800cc;
        public static final int common_google_play_services_unsupported_title=0x7f0800cb;
        public static final int common_google_play_services_update_button=0x7f0800cd;
        public static final int common_google_play_services_update_text=0x7f0800c4;
        public static final int common_google_play_services_update_title=0x7f0800c2;
        public static final int common_open_on_phone=0x7f0800d0;
        public static final int common_signin_button_text=0x7f0800ce;
        public static final int common_signin_button_text_long=0x7f0800cf;
        public static final int confirm=0x7f0800f3;
        public static final int contents_contact=0x7f080020;
        public static final int contents_email=0x7f080021;
        public static final int contents_location=0x7f080022;
        public static final int contents_phone=0x7f080023;
        public static final int contents_sms=0x7f080024;
        public static final int contents_text=0x7f080025;
        public static final int create_calendar_message=0x7f0800b4;
        public static final int create_calendar_title=0x7f0800b3;
        public static final int decline=0x7f0800b2;
        public static final int delete=0x7f08010a;
        public static final int doorder_ok=0x7f080116;
        public static final int dosimpleorder_ok=0x7f080115;
        public static final int email=0x7f080112;
        public static final int encode_bad_data=0x7f080083;
        public static final int encode_contact=0x7f080084;
        public static final int encode_email=0x7f080085;
        public static final int encode_location=0x7f080086;
        public static final int encode_phone=0x7f080087;
        public static final int encode_sms=0x7f080088;
        public static final int encode_url=0x7f080089;
        public static final int error0=0x7f08011d;
        public static final int error1=0x7f08011e;
        public static final int error10=0x7f080127;
        public static final int error2=0x7f08011f;
        public static final int error3=0x7f080120;
        public static final int error4=0x7f080121;
        public static final int error5=0x7f080122;
        public static final int error6=0x7f080123;
        public static final int error7=0x7f080124;
        public static final int error8=0x7f080125;
        public static final int error9=0x7f080126;
        public static final int error_unknown=0x7f08011c;
        public static final int exit=0x7f0800e2;
        public static final int form_info_agree=0x7f0800e1;
        public static final int form_info_next=0x7f0800e0;
        public static final int form_info_qr_code=0x7f080118;
        public static final int form_info_text=0x7f0800df;
        public static final int get_camera_parameters=0x7f08008a;
        public static final int guest_comments=0x7f080114;
        public static final int history_clear_one_history_text=0x7f080099;
        public static final int history_clear_text=0x7f080026;
        public static final int history_email_title=0x7f080027;
        public static final int history_empty=0x7f08009a;
        public static final int history_empty_detail=0x7f08009b;
        public static final int history_send=0x7f080028;
        public static final int history_title=0x7f080029;
        public static final int lang_cz=0x7f0800d5;
        public static final int lang_de=0x7f0800d8;
        public static final int lang_en=0x7f0800d4;
        public static final int lang_es=0x7f0800dd;
        public static final int lang_fr=0x7f0800d9;
        public static final int lang_it=0x7f0800da;
        public static final int lang_pl=0x7f0800de;
        public static final int lang_ru=0x7f0800d6;
        public static final int lang_sk=0x7f0800d7;
        public static final int lang_tr=0x7f0800dc;
        public static final int lang_uk=0x7f0800db;
        public static final int lefttab_text=0x7f0800f9;
        public static final int loading_error=0x7f08011b;
        public static final int loading_video=0x7f080001;
        public static final int login=0x7f0800f4;
        public static final int login_text=0x7f0800f6;
        public static final int login_text_in=0x7f0800f7;
        public static final int login_text_out=0x7f0800f8;
        public static final int menu_about=0x7f08002a;
        public static final int menu_encode_mecard=0x7f08009c;
        public static final int menu_encode_vcard=0x7f08009d;
        public static final int menu_help=0x7f08002b;
        public static final int menu_history=0x7f08002c;
        public static final int menu_settings=0x7f08002d;
        public static final int menu_share=0x7f08002e;
        public static final int msg_about=0x7f08002f;
        public static final int msg_buggy=0x7f080030;
        public static final int msg_bulk_mode_scanned=0x7f080031;
        public static final int msg_camera_framework_bug=0x7f080032;
        public static final int msg_default_contents=0x7f080033;
        public static final int msg_default_format=0x7f080034;
        public static final int msg_default_meta=0x7f080035;
        public static final int msg_default_mms_subject=0x7f080036;
        public static final int msg_default_status=0x7f080037;
        public static final int msg_default_time=0x7f080038;
        public static final int msg_default_type=0x7f080039;
        public static final int msg_encode_barcode_failed=0x7f08003a;
        public static final int msg_encode_contents_failed=0x7f08003b;
        public static final int msg_google_books=0x7f08009e;
        public static final int msg_google_product=0x7f08009f;
        public static final int msg_google_shopper_missing=0x7f08003c;
        public static final int msg_install_google_shopper=0x7f08003d;
        public static final int msg_intent_failed=0x7f08003e;
        public static final int msg_loading_apps=0x7f08003f;
        public static final int msg_not_our_results=0x7f080040;
        public static final int msg_redirect=0x7f080041;
        public static final int msg_sbc_book_not_searchable=0x7f080042;
        public static final int msg_sbc_failed=0x7f080043;
        public static final int msg_sbc_no_page_returned=0x7f080044;
        public static final int msg_sbc_page=0x7f080045;
        public static final int msg_sbc_results=0x7f0800a0;
        public static final int msg_sbc_searching_book=0x7f080046;
        public static final int msg_sbc_snippet_unavailable=0x7f080047;
        public static final int msg_sbc_unknown_page=0x7f080048;
        public static final int msg_share_explanation=0x7f080049;
        public static final int msg_share_subject_line=0x7f08004a;
        public static final int msg_share_text=0x7f08004b;
        public static final int msg_sure=0x7f0800a1;
        public static final int msg_unmount_usb=0x7f08004c;
        public static final int my_order=0x7f0800e8;
        public static final int myorders=0x7f080101;
        public static final int name=0x7f0800fb;
        public static final int note=0x7f0800ec;
        public static final int note_caption=0x7f0800fe;
        public static final int note_hit_text=0x7f08010e;
        public static final int ok_button=0x7f08008b;
        public static final int order_more=0x7f080103;
        public static final int parameters_message=0x7f08008c;
        public static final int password=0x7f0800fc;
        public static final int phone=0x7f0800fd;
        public static final int position=0x7f08010c;
        public static final int preferences_actions_title=0x7f08004d;
        public static final int preferences_auto_focus_title=0x7f0800a2;
        public static final int preferences_bulk_mode_summary=0x7f08004e;
        public static final int preferences_bulk_mode_title=0x7f08004f;
        public static final int preferences_copy_to_clipboard_title=0x7f080050;
        public static final int preferences_custom_product_search_summary=0x7f080051;
        public static final int preferences_custom_product_search_title=0x7f080052;
        public static final int preferences_decode_1D_title=0x7f080053;
        public static final int preferences_decode_Data_Matrix_title=0x7f080054;
        public static final int preferences_decode_QR_title=0x7f080055;
        public static final int preferences_device_bug_workarounds_title=0x7f0800a3;
        public static final int preferences_disable_continuous_focus_summary=0x7f0800a4;
        public static final int preferences_disable_continuous_focus_title=0x7f0800a5;
        public static final int preferences_disable_exposure_title=0x7f0800a6;
        public static final int preferences_front_light_auto=0x7f0800a7;
        public static final int preferences_front_light_off=0x7f0800a8;
        public static final int preferences_front_light_on=0x7f0800a9;
        public static final int preferences_front_light_summary=0x7f080056;
        public static final int preferences_front_light_title=0x7f080057;
        public static final int preferences_general_title=0x7f080058;
        public static final int preferences_invert_scan_summary=0x7f0800aa;
        public static final int preferences_invert_scan_title=0x7f0800ab;
        public static final int preferences_name=0x7f080059;
        public static final int preferences_play_beep_title=0x7f08005a;
        public static final int preferences_remember_duplicates_summary=0x7f08005b;
        public static final int preferences_remember_duplicates_title=0x7f08005c;
        public static final int preferences_reverse_image_summary=0x7f08005d;
        public static final int preferences_reverse_image_title=0x7f08005e;
        public static final int preferences_result_title=0x7f08005f;
        public static final int preferences_scanning_title=0x7f080060;
        public static final int preferences_search_country=0x7f0800ac;
        public static final int preferences_supplemental_summary=0x7f080061;
        public static final int preferences_supplemental_title=0x7f080062;
        public static final int preferences_try_bsplus=0x7f0800ad;
        public static final int preferences_try_bsplus_summary=0x7f0800ae;
        public static final int preferences_vibrate_title=0x7f080063;
        public static final int price=0x7f080108;
        public static final int progress_text=0x7f0800ea;
        public static final int rate_caption=0x7f0800f2;
        public static final int rate_food=0x7f0800ef;
        public static final int rate_interior=0x7f0800f0;
        public static final int rate_service=0x7f0800ee;
        public static final int rating=0x7f0800e6;
        public static final int refresh=0x7f080100;
        public static final int refresh_ok=0x7f080117;
        public static final int repeat_request=0x7f080119;
        public static final int result_address_book=0x7f080064;
        public static final int result_calendar=0x7f080065;
        public static final int result_email_address=0x7f080066;
        public static final int result_failed=0x7f08008d;
        public static final int result_failed_why=0x7f08008e;
        public static final int result_geo=0x7f080067;
        public static final int result_isbn=0x7f080068;
        public static final int result_product=0x7f080069;
        public static final int result_sms=0x7f08006a;
        public static final int result_succeeded=0x7f08008f;
        public static final int result_tel=0x7f08006b;
        public static final int result_text=0x7f08006c;
        public static final int result_uri=0x7f08006d;
        public static final int result_wifi=0x7f08006e;
        public static final int righttab_text=0x7f0800fa;
        public static final int sand_order=0x7f080104;
        public static final int save_failed=0x7f080090;
        public static final int save_order=0x7f080102;
        public static final int save_order_text=0x7f080105;
        public static final int save_succeeded=0x7f080091;
        public static final int sbc_name=0x7f08006f;
        public static final int scan_anything=0x7f080092;
        public static final int scan_product=0x7f080093;
        public static final int scan_qr_code=0x7f080094;
        public static final int search_book_contents=0x7f080095;
        public static final int select=0x7f0800ed;
        public static final int serves=0x7f080107;
        public static final int share_name=0x7f080070;
        public static final int share_via_barcode=0x7f080096;
        public static final int sides=0x7f0800eb;
        public static final int status_message=0x7f080097;
        public static final int store_picture_message=0x7f0800b0;
        public static final int store_picture_title=0x7f0800af;
        public static final int take_test_photos=0x7f080098;
        public static final int tel=0x7f080111;
        public static final int title_about=0x7f080071;
        public static final int total_raiting=0x7f0800f1;
        public static final int unknow=0x7f08010f;
        public static final int wa_name=0x7f080072;
        public static final int wait_gps=0x7f08011a;
        public static final int waiter_calling=0x7f080110;
        public static final int wallet_buy_button_place_holder=0x7f0800d1;
        public static final int wifi_changing_network=0x7f080073;
        public static final int wifi_connect_failed=0x7f080079;
        public static final int wifi_connected=0x7f080074;
        public static final int wifi_creating_network=0x7f080075;
        public static final int wifi_modifying_network=0x7f080076;
        public static final int wifi_ssid_label=0x7f08007a;
        public static final int wifi_ssid_missing=0x7f080077;
        public static final int wifi_type_incorrect=0x7f080078;
        public static final int wifi_type_label=0x7f08007b;
        public static final int www=0x7f080113;
        public static final int zxing_url=0x7f08007c;
    }
    public static final class style {
        public static final int CaptureTheme=0x7f090001;
        public static final int Dialog=0x7f090007;
        public static final int Theme_IAPTheme=0x7f090002;
        public static final int WalletFragmentDefaultButtonTextAppearance=0x7f090005;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance=0x7f090004;
        public static final int WalletFragmentDefaultDetailsTextAppearance=0x7f090003;
        public static final int WalletFragmentDefaultStyle=0x7f090006;
        public static final int myProgress=0x7f090000;
    }
    public static final class styleable {
        public static final int[] AdsAttrs={
        	0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int[] MapAttrs={
        	0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
        	0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
        	0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
        	0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_cameraBearing=1;
        public static final int MapAttrs_cameraTargetLat=2;
        public static final int MapAttrs_cameraTargetLng=3;
        public static final int MapAttrs_cameraTilt=4;
        public static final int MapAttrs_cameraZoom=5;
        public static final int MapAttrs_mapType=0;
        public static final int MapAttrs_uiCompass=6;
        public static final int MapAttrs_uiRotateGestures=7;
        public static final int MapAttrs_uiScrollGestures=8;
        public static final int MapAttrs_uiTiltGestures=9;
        public static final int MapAttrs_uiZoomControls=10;
        public static final int MapAttrs_uiZoomGestures=11;
        public static final int MapAttrs_useViewLifecycle=12;
        public static final int MapAttrs_zOrderOnTop=13;
        public static final int[] RateControl={
        	0x7f010020
        };
        public static final int RateControl_text=0;
        public static final int[] ViewfinderView=
        {
        };
        public static final int[] WalletFragmentOptions={
        	0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
        };
        public static final int WalletFragmentOptions_appTheme=0;
        public static final int WalletFragmentOptions_environment=1;
        public static final int WalletFragmentOptions_fragmentMode=3;
        public static final int WalletFragmentOptions_fragmentStyle=2;
        public static final int[] WalletFragmentStyle={
        	0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
        	0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
        	0x7f01001d, 0x7f01001e, 0x7f01001f
        };
        public static final int WalletFragmentStyle_buyButtonAppearance=3;
        public static final int WalletFragmentStyle_buyButtonHeight=0;
        public static final int WalletFragmentStyle_buyButtonText=2;
        public static final int WalletFragmentStyle_buyButtonWidth=1;
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground=6;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground=8;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance=7;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance=5;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType=10;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor=9;
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance=4;
    }
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}
