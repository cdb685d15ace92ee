package com.pellenex.ullu.tvflix;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 0x7f060021;
        public static final int gray_color = 0x7f060077;
        public static final int grey_calendar = 0x7f060078;
        public static final int line_color = 0x7f06007b;
        public static final int purple_200 = 0x7f06026d;
        public static final int purple_500 = 0x7f06026e;
        public static final int purple_700 = 0x7f06026f;
        public static final int teal_200 = 0x7f06027c;
        public static final int teal_700 = 0x7f06027d;
        public static final int transperent = 0x7f060280;
        public static final int white = 0x7f060281;

        private color() {
        }
    }

    public static final class drawable {
        public static final int baseline_check_24 = 0x7f080075;
        public static final int broder = 0x7f080076;
        public static final int common_full_open_on_phone = 0x7f08007f;
        public static final int dots_vertical = 0x7f080097;
        public static final int fav_red = 0x7f0800bf;
        public static final int fav_white = 0x7f0800c0;
        public static final int file_document = 0x7f0800c1;
        public static final int file_plus = 0x7f0800c2;
        public static final int ic_baseline_fullscreen_24 = 0x7f0800c7;
        public static final int ic_baseline_more_vert_24 = 0x7f0800c8;
        public static final int ic_baseline_playlist_add_24 = 0x7f0800c9;
        public static final int ic_baseline_read_more_24 = 0x7f0800ca;
        public static final int ic_baseline_share_24 = 0x7f0800cb;
        public static final int ic_baseline_tv_24 = 0x7f0800cc;
        public static final int ic_share_blue = 0x7f0800d6;
        public static final int icontv_background = 0x7f0800d7;
        public static final int limited_offer_bg = 0x7f0800d8;
        public static final int link_plus = 0x7f0800d9;
        public static final int link_variant = 0x7f0800da;
        public static final int mm = 0x7f0800ed;
        public static final int one_month = 0x7f080120;
        public static final int oval = 0x7f080121;
        public static final int plus = 0x7f080122;
        public static final int settings_outline = 0x7f080123;
        public static final int thumb_up = 0x7f080125;
        public static final int white_bg = 0x7f080128;

        private drawable() {
        }
    }

    public static final class font {
        public static final int poppins_medium = 0x7f090000;

        private font() {
        }
    }

    public static final class id {
        public static final int Listitem = 0x7f0a0005;
        public static final int Listitemgrid = 0x7f0a0006;
        public static final int MoreApp = 0x7f0a0008;
        public static final int RateUs = 0x7f0a000a;
        public static final int ShareApp = 0x7f0a0010;
        public static final int action_search = 0x7f0a0049;
        public static final int ad_view_container = 0x7f0a004f;
        public static final int addfile = 0x7f0a0051;
        public static final int addurl = 0x7f0a0052;
        public static final int addurlLayoutID = 0x7f0a0053;
        public static final int bottom_sheet = 0x7f0a0070;
        public static final int btnAddID = 0x7f0a007a;
        public static final int btnBuyNow = 0x7f0a007b;
        public static final int buildRecycleID = 0x7f0a007c;
        public static final int buildTxtTV = 0x7f0a007d;
        public static final int build_imageViewID = 0x7f0a007e;
        public static final int container = 0x7f0a009a;
        public static final int countfile = 0x7f0a00a2;
        public static final int emptyTxtID = 0x7f0a00ce;
        public static final int exo_fullscreen_button = 0x7f0a00de;
        public static final int exo_fullscreen_icon = 0x7f0a00df;
        public static final int fab = 0x7f0a00f1;
        public static final int favID = 0x7f0a00f3;
        public static final int fullBuildLayout = 0x7f0a0106;
        public static final int fullSingle_LayourID = 0x7f0a0107;
        public static final int image_viewID = 0x7f0a0120;
        public static final int image_viewPid = 0x7f0a0121;
        public static final int image_view_singleItemID = 0x7f0a0122;
        public static final int img = 0x7f0a0123;
        public static final int linearLayout2 = 0x7f0a0137;
        public static final int livenumber = 0x7f0a013a;
        public static final int mobile_navigation = 0x7f0a0159;
        public static final int moreApp = 0x7f0a0160;
        public static final int nameID = 0x7f0a017d;
        public static final int nav_host_fragment = 0x7f0a0181;
        public static final int nav_view = 0x7f0a0183;
        public static final int navigation_dashboard = 0x7f0a018a;
        public static final int navigation_home = 0x7f0a018c;
        public static final int navigation_m3u = 0x7f0a018d;
        public static final int navigation_notifications = 0x7f0a018e;
        public static final int oprionmenu = 0x7f0a019e;
        public static final int optionID = 0x7f0a019f;
        public static final int pathID = 0x7f0a01ab;
        public static final int playListRecyclerID = 0x7f0a01b0;
        public static final int playerTxtID = 0x7f0a01b1;
        public static final int player_view = 0x7f0a01b2;
        public static final int playlistitemnumber = 0x7f0a01b3;
        public static final int pop_deletID = 0x7f0a01b4;
        public static final int pop_openID = 0x7f0a01b5;
        public static final int progressID = 0x7f0a01ba;
        public static final int rate = 0x7f0a01be;
        public static final int recycleViewID = 0x7f0a01c2;
        public static final int relativID = 0x7f0a01c3;
        public static final int removeAds = 0x7f0a01c4;
        public static final int share = 0x7f0a01e6;
        public static final int singleRecID = 0x7f0a01ee;
        public static final int textID = 0x7f0a0224;
        public static final int textView = 0x7f0a0229;
        public static final int textView1 = 0x7f0a022a;
        public static final int text_color = 0x7f0a022b;
        public static final int text_singleItemID = 0x7f0a022f;
        public static final int tvMonth = 0x7f0a0247;
        public static final int tvPrice = 0x7f0a0248;
        public static final int urlID = 0x7f0a024d;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 0x7f0d001c;
        public static final int activity_play_list_actvity = 0x7f0d001d;
        public static final int activity_player = 0x7f0d001e;
        public static final int activity_remove_ads = 0x7f0d001f;
        public static final int activity_splash = 0x7f0d0020;
        public static final int carousel_items_will_dev = 0x7f0d0023;
        public static final int exo_playback_control_view = 0x7f0d0035;
        public static final int fragment_dashboard = 0x7f0d003a;
        public static final int fragment_home = 0x7f0d003b;
        public static final int fragment_m3u = 0x7f0d003c;
        public static final int fragment_notifications = 0x7f0d003d;
        public static final int list_itemgrid = 0x7f0d0043;
        public static final int list_itemplaylist = 0x7f0d0044;
        public static final int list_singleitem = 0x7f0d0045;
        public static final int m3u_layout = 0x7f0d004a;
        public static final int url_add_layout = 0x7f0d008a;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_nav_menu = 0x7f0f0000;
        public static final int popmenu = 0x7f0f0001;
        public static final int searchmenu = 0x7f0f0002;
        public static final int viewtype = 0x7f0f0003;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int icontv = 0x7f100000;
        public static final int icontv_foreground = 0x7f100001;
        public static final int icontv_round = 0x7f100002;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 0x7f110000;

        private navigation() {
        }
    }

    public static final class string {
        public static final int admob_app_id = 0x7f14001b;
        public static final int admob_banner_id = 0x7f14001c;
        public static final int admob_insta_id = 0x7f14001d;
        public static final int admob_native_id = 0x7f14001e;
        public static final int app_name = 0x7f140020;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f14002c;
        public static final int default_web_client_id = 0x7f14003f;
        public static final int facebook_app_id = 0x7f14006d;
        public static final int fb_banner_id = 0x7f14006e;
        public static final int fb_insta_id = 0x7f14006f;
        public static final int fb_native_id = 0x7f140070;
        public static final int firebase_database_url = 0x7f140071;
        public static final int gcm_defaultSenderId = 0x7f140072;
        public static final int google_api_key = 0x7f140073;
        public static final int google_app_id = 0x7f140074;
        public static final int google_crash_reporting_api_key = 0x7f140075;
        public static final int google_storage_bucket = 0x7f140076;
        public static final int project_id = 0x7f1400df;
        public static final int title_M3u = 0x7f1400e9;
        public static final int title_dashboard = 0x7f1400ea;
        public static final int title_home = 0x7f1400eb;
        public static final int title_notifications = 0x7f1400ec;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_TvFlix = 0x7f150256;

        private style() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 0x7f170000;

        private xml() {
        }
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 0x7f030000;
        public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;
        public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;
        public static final int preloaded_fonts = 0x7f030003;

        private array() {
        }
    }
}
