package com.example.pencilsketch;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int fade_in = 2130837504;
        public static int fade_out = 2130837505;

        private anim() {
        }
    }

    public static final class array {
        public static int itemIds = 2130903040;
        public static int items = 2130903041;

        private array() {
        }
    }

    public static final class attr {
        public static int cropAspectRatioX = 2130968982;
        public static int cropAspectRatioY = 2130968983;
        public static int cropAutoZoomEnabled = 2130968984;
        public static int cropBackgroundColor = 2130968985;
        public static int cropBorderCornerColor = 2130968986;
        public static int cropBorderCornerLength = 2130968987;
        public static int cropBorderCornerOffset = 2130968988;
        public static int cropBorderCornerThickness = 2130968989;
        public static int cropBorderLineColor = 2130968990;
        public static int cropBorderLineThickness = 2130968991;
        public static int cropFixAspectRatio = 2130968992;
        public static int cropFlipHorizontally = 2130968993;
        public static int cropFlipVertically = 2130968994;
        public static int cropGuidelines = 2130968995;
        public static int cropGuidelinesColor = 2130968996;
        public static int cropGuidelinesThickness = 2130968997;
        public static int cropInitialCropWindowPaddingRatio = 2130968998;
        public static int cropMaxCropResultHeightPX = 2130968999;
        public static int cropMaxCropResultWidthPX = 2130969000;
        public static int cropMaxZoom = 2130969001;
        public static int cropMinCropResultHeightPX = 2130969002;
        public static int cropMinCropResultWidthPX = 2130969003;
        public static int cropMinCropWindowHeight = 2130969004;
        public static int cropMinCropWindowWidth = 2130969005;
        public static int cropMultiTouchEnabled = 2130969006;
        public static int cropSaveBitmapToInstanceState = 2130969007;
        public static int cropScaleType = 2130969008;
        public static int cropShape = 2130969009;
        public static int cropShowCropOverlay = 2130969010;
        public static int cropShowProgressBar = 2130969011;
        public static int cropSnapRadius = 2130969012;
        public static int cropTouchRadius = 2130969013;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099702;
        public static int colorGray = 2131099721;
        public static int colorGrayLight = 2131099722;
        public static int colorPrimary = 2131099723;
        public static int colorPrimaryDark = 2131099724;
        public static int ic_launcher_background = 2131099828;
        public static int light_transparent = 2131099829;
        public static int purple_200 = 2131100733;
        public static int purple_500 = 2131100734;
        public static int purple_700 = 2131100735;
        public static int stocke_card = 2131100743;
        public static int teal_200 = 2131100750;
        public static int teal_700 = 2131100751;
        public static int textGreen = 2131100752;
        public static int text_color = 2131100753;
        public static int white = 2131100771;

        private color() {
        }
    }

    public static final class drawable {
        public static int average_blur = 2131230905;
        public static int bg_card_ads = 2131230906;
        public static int block = 2131231048;
        public static int bread = 2131231049;
        public static int button_bg = 2131231058;
        public static int button_bg_new = 2131231059;
        public static int camera = 2131231060;
        public static int camera_main_iv = 2131231061;
        public static int crop_image_menu_flip = 2131231082;
        public static int crop_image_menu_rotate_left = 2131231083;
        public static int crop_image_menu_rotate_right = 2131231084;
        public static int filter = 2131231145;
        public static int filter_main_iv = 2131231146;
        public static int filter_medium_iv = 2131231147;
        public static int filter_sketch = 2131231148;
        public static int gallery = 2131231149;
        public static int gallery_main_iv = 2131231150;
        public static int gotham = 2131231153;
        public static int gradient = 2131231154;
        public static int gray = 2131231155;
        public static int guasian_blur = 2131231156;
        public static int hdr = 2131231157;
        public static int ic_arrow = 2131231187;
        public static int ic_check = 2131231195;
        public static int ic_filter_check_shape = 2131231200;
        public static int ic_heart = 2131231201;
        public static int ic_launcher_foreground = 2131231203;
        public static int image_placeholder = 2131231224;
        public static int invert_color = 2131231225;
        public static int language_bg = 2131231226;
        public static int language_bg_selected = 2131231227;
        public static int light = 2131231228;
        public static int lomo = 2131231229;
        public static int main_bg_image = 2131231242;
        public static int motion_blur = 2131231420;
        public static int neon = 2131231459;
        public static int normal = 2131231460;
        public static int oil = 2131231476;
        public static int old = 2131231477;
        public static int pixelete = 2131231478;
        public static int policy_bg = 2131231479;
        public static int pressed = 2131231480;
        public static int recycler_selector = 2131231481;
        public static int relief = 2131231482;
        public static int ripple = 2131231483;
        public static int s1 = 2131231484;
        public static int s10 = 2131231485;
        public static int s2 = 2131231486;
        public static int s3 = 2131231487;
        public static int s4 = 2131231488;
        public static int s5 = 2131231489;
        public static int s6 = 2131231490;
        public static int s7 = 2131231491;
        public static int s8 = 2131231492;
        public static int s9 = 2131231493;
        public static int share = 2131231494;
        public static int share_iv_main = 2131231495;
        public static int sharpen = 2131231496;
        public static int sketch = 2131231497;
        public static int sketch_bg = 2131231498;
        public static int sketch_main_iv = 2131231499;
        public static int sketch_med_iv = 2131231500;
        public static int soft_glow = 2131231501;
        public static int splash = 2131231502;
        public static int storage_dlg_icon = 2131231503;
        public static int strtbtn_bg = 2131231504;
        public static int tv = 2131231595;
        public static int view_files = 2131231596;
        public static int viewfiles_main_iv = 2131231597;

        private drawable() {
        }
    }

    public static final class id {
        public static int CropOverlayView = 2131296262;
        public static int CropProgressBar = 2131296263;
        public static int ImageView_image = 2131296269;
        public static int Language_text = 2131296271;
        public static int SureExit = 2131296287;
        public static int ToolTitle = 2131296306;
        public static int asd1 = 2131296406;
        public static int asdfg = 2131296407;
        public static int btnOk = 2131296503;
        public static int buttons_ly = 2131296512;
        public static int cancelFilterImage_dlg = 2131296515;
        public static int center = 2131296518;
        public static int centerCrop = 2131296519;
        public static int centerInside = 2131296520;
        public static int cropImageView = 2131296556;
        public static int crop_image_menu_crop = 2131296557;
        public static int crop_image_menu_flip = 2131296558;
        public static int crop_image_menu_flip_horizontally = 2131296559;
        public static int crop_image_menu_flip_vertically = 2131296560;
        public static int crop_image_menu_rotate_left = 2131296561;
        public static int crop_image_menu_rotate_right = 2131296562;
        public static int deleteFIle = 2131296574;
        public static int detailViewIV = 2131296584;
        public static int dlg_cancel = 2131296594;
        public static int dlg_exit = 2131296595;
        public static int empty_text = 2131296617;
        public static int empy_layout = 2131296618;
        public static int filterCamera = 2131296641;
        public static int filterGallery = 2131296642;
        public static int filterGallery_images = 2131296643;
        public static int filter_btn = 2131296644;
        public static int filter_flow = 2131296645;
        public static int filter_gallery_img = 2131296646;
        public static int filter_gallery_imges = 2131296647;
        public static int filter_image = 2131296648;
        public static int filter_img = 2131296649;
        public static int filter_recycler = 2131296650;
        public static int filteredIV_filterDialog = 2131296651;
        public static int fitCenter = 2131296652;
        public static int gallery_img = 2131296666;
        public static int glCenter = 2131296674;
        public static int indicatorTV = 2131296748;
        public static int loc_icon_dlg = 2131296995;
        public static int main_card = 2131296997;
        public static int main_flow = 2131296998;
        public static int main_group = 2131296999;
        public static int medium_flow = 2131297229;
        public static int nativeContainer = 2131297267;
        public static int nav_appLanguage = 2131297274;
        public static int off = 2131297299;
        public static int on = 2131297303;
        public static int onTouch = 2131297307;
        public static int openFIle = 2131297308;
        public static int originalIV_filterDialog = 2131297327;
        public static int original_image = 2131297328;
        public static int original_image_card = 2131297329;
        public static int oval = 2131297332;
        public static int per_locDetailTV_loc = 2131297344;
        public static int per_openSettings_dlg = 2131297345;
        public static int per_skip_dlg = 2131297346;
        public static int per_stepsTV_loc = 2131297347;
        public static int preview_text = 2131297367;
        public static int privacyWebLink = 2131297369;
        public static int privacy_policy = 2131297371;
        public static int progressFilter = 2131297373;
        public static int progressSplash = 2131297374;
        public static int rate_us = 2131297381;
        public static int rectangle = 2131297383;
        public static int recycle_language = 2131297385;
        public static int recycler_image = 2131297386;
        public static int recyler_card = 2131297387;
        public static int save = 2131297413;
        public static int scrollPolicy = 2131297422;
        public static int selct_text = 2131297438;
        public static int selectedLanguage = 2131297441;
        public static int share_btn = 2131297443;
        public static int share_img = 2131297444;
        public static int sketch_btn = 2131297456;
        public static int sketch_camera = 2131297457;
        public static int sketch_crop = 2131297458;
        public static int sketch_flow = 2131297459;
        public static int sketch_gallery = 2131297460;
        public static int sketch_image = 2131297461;
        public static int sketch_image_card = 2131297462;
        public static int sketch_images = 2131297463;
        public static int sketch_img = 2131297464;
        public static int sketch_iv_images = 2131297465;
        public static int sketch_progress = 2131297466;
        public static int sketch_recycler = 2131297467;
        public static int sketch_recycler_image = 2131297468;
        public static int sketch_seekbar = 2131297469;
        public static int start_btn = 2131297498;
        public static int transfer_check = 2131297557;
        public static int translate_text = 2131297568;
        public static int tvPolicy = 2131297570;
        public static int value_preview = 2131297578;
        public static int viewFiles_btn = 2131297584;
        public static int viewFiles_img = 2131297585;
        public static int viewFiles_recycler = 2131297586;
        public static int viewFilterImage_dlg = 2131297587;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_app_languages = 2131492892;
        public static int activity_crop = 2131492893;
        public static int activity_crop_image = 2131492894;
        public static int activity_filter = 2131492895;
        public static int activity_filter_camera_gallery = 2131492896;
        public static int activity_main = 2131492897;
        public static int activity_selection_medium_view_files = 2131492898;
        public static int activity_sketch = 2131492899;
        public static int activity_sketch_camera = 2131492900;
        public static int activity_sketch_crop = 2131492901;
        public static int activity_splash_screen = 2131492902;
        public static int activity_view_detail_files = 2131492903;
        public static int activity_view_files = 2131492904;
        public static int app_language_item_layout = 2131492906;
        public static int crop_image_view = 2131493074;
        public static int custom_dialogad = 2131493076;
        public static int delete_dialog = 2131493077;
        public static int dialog_policy = 2131493093;
        public static int filter_recycler_layout = 2131493125;
        public static int native_ad_placer = 2131493279;
        public static int permissions_dlg = 2131493287;
        public static int setting_filter_dialog = 2131493292;
        public static int sketch_recycler_layout = 2131493293;
        public static int viewfiles_layout = 2131493296;

        private layout() {
        }
    }

    public static final class menu {
        public static int crop_image_menu = 2131623937;
        public static int main_menu = 2131623938;
        public static int save_menu = 2131623940;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static int ad_attribution = 2131886109;
        public static int app_lovin_Sdk = 2131886111;
        public static int app_lovin_interstitial_id = 2131886112;
        public static int app_name = 2131886113;
        public static int are_you_sure_you_want_to_exit = 2131886126;
        public static int camera = 2131886190;
        public static int cancel = 2131886194;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886199;
        public static int crop_image_activity_no_permissions = 2131886219;
        public static int crop_image_activity_title = 2131886220;
        public static int crop_image_menu_crop = 2131886221;
        public static int crop_image_menu_flip = 2131886222;
        public static int crop_image_menu_flip_horizontally = 2131886223;
        public static int crop_image_menu_flip_vertically = 2131886224;
        public static int crop_image_menu_rotate_left = 2131886225;
        public static int crop_image_menu_rotate_right = 2131886226;
        public static int default_web_client_id = 2131886227;
        public static int delete_alert_selected = 2131886229;
        public static int delete_alert_singular = 2131886230;
        public static int delete_file = 2131886231;
        public static int done = 2131886232;
        public static int english = 2131886250;
        public static int exit = 2131886253;
        public static int filter = 2131886364;
        public static int filter_images = 2131886365;
        public static int firebase_database_url = 2131886366;
        public static int gallery = 2131886367;
        public static int gcm_defaultSenderId = 2131886368;
        public static int get_started = 2131886369;
        public static int google_api_key = 2131886370;
        public static int google_app_id = 2131886371;
        public static int google_crash_reporting_api_key = 2131886372;
        public static int google_storage_bucket = 2131886373;
        public static int got_it = 2131886374;
        public static int language = 2131886391;
        public static int no_files_here = 2131886553;
        public static int ok = 2131886565;
        public static int open_file = 2131886566;
        public static int pick_image_intent_chooser_title = 2131886572;
        public static int privacy = 2131886573;
        public static int privacy_policy = 2131886574;
        public static int privacy_policy_in_web_page = 2131886575;
        public static int project_id = 2131886576;
        public static int rate_us = 2131886577;
        public static int select_and_option = 2131886589;
        public static int share = 2131886590;
        public static int sketch = 2131886593;
        public static int sketch_images = 2131886594;
        public static int skip = 2131886595;
        public static int storage_permission_needed_in_order_to_view_files = 2131886597;
        public static int this_action_may_contains_ads = 2131886599;
        public static int view_files = 2131886723;
        public static int view_image = 2131886724;
        public static int yes = 2131886727;

        private string() {
        }
    }

    public static final class style {
        public static int AdsAppTheme = 2131951616;
        public static int AppTheme = 2131951629;
        public static int AppTheme_Ads = 2131951630;
        public static int Theme_PencilSketch = 2131952398;
        public static int Theme_PencilSketch_filter = 2131952399;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] CropImageView = {2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013};
        public static int CropImageView_cropAspectRatioX = 0;
        public static int CropImageView_cropAspectRatioY = 1;
        public static int CropImageView_cropAutoZoomEnabled = 2;
        public static int CropImageView_cropBackgroundColor = 3;
        public static int CropImageView_cropBorderCornerColor = 4;
        public static int CropImageView_cropBorderCornerLength = 5;
        public static int CropImageView_cropBorderCornerOffset = 6;
        public static int CropImageView_cropBorderCornerThickness = 7;
        public static int CropImageView_cropBorderLineColor = 8;
        public static int CropImageView_cropBorderLineThickness = 9;
        public static int CropImageView_cropFixAspectRatio = 10;
        public static int CropImageView_cropFlipHorizontally = 11;
        public static int CropImageView_cropFlipVertically = 12;
        public static int CropImageView_cropGuidelines = 13;
        public static int CropImageView_cropGuidelinesColor = 14;
        public static int CropImageView_cropGuidelinesThickness = 15;
        public static int CropImageView_cropInitialCropWindowPaddingRatio = 16;
        public static int CropImageView_cropMaxCropResultHeightPX = 17;
        public static int CropImageView_cropMaxCropResultWidthPX = 18;
        public static int CropImageView_cropMaxZoom = 19;
        public static int CropImageView_cropMinCropResultHeightPX = 20;
        public static int CropImageView_cropMinCropResultWidthPX = 21;
        public static int CropImageView_cropMinCropWindowHeight = 22;
        public static int CropImageView_cropMinCropWindowWidth = 23;
        public static int CropImageView_cropMultiTouchEnabled = 24;
        public static int CropImageView_cropSaveBitmapToInstanceState = 25;
        public static int CropImageView_cropScaleType = 26;
        public static int CropImageView_cropShape = 27;
        public static int CropImageView_cropShowCropOverlay = 28;
        public static int CropImageView_cropShowProgressBar = 29;
        public static int CropImageView_cropSnapRadius = 30;
        public static int CropImageView_cropTouchRadius = 31;

        private styleable() {
        }
    }

    public static final class xml {
        public static int provider_paths = 2132082695;
        public static int remote_config_defaults = 2132082696;

        private xml() {
        }
    }
}
