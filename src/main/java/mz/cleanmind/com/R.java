package mz.cleanmind.com;

/**
 * Class for accessing Android resources which are common between the build and run
 * time environments.
 */
public final class R {
    private R() {}

    /**
     * Array resources.
     */
    public static final class array {
        public static int com_google_android_gms_fonts_certs=2130903040;

        public static int com_google_android_gms_fonts_certs_dev=2130903041;

        public static int com_google_android_gms_fonts_certs_prod=2130903042;

        private array() {}
    }

    /**
     * Color resources.
     */
    public static final class color {
        public static int black=2131099681;

        public static int purple_200=2131100432;

        public static int purple_500=2131100433;

        public static int purple_700=2131100434;

        public static int teal_200=2131100447;

        public static int teal_700=2131100448;

        public static int white=2131100453;

        private color() {}
    }

    /**
     * Drawable resources.
     */
    public static final class drawable {
        public static int error=2131231488;

        public static int home=2131231062;

        public static int ic_launcher=2131231078;

        public static int ic_launcher_background=2131231079;

        public static int ic_launcher_foreground=2131231080;

        public static int icons_about=2131231092;

        public static int icons_chart=2131231093;

        public static int icons_chat=2131231094;

        public static int icons_check=2131231095;

        public static int icons_email=2131231096;

        public static int icons_filter=2131231097;

        public static int icons_google=2131231098;

        public static int icons_help=2131231099;

        public static int icons_location=2131231100;

        public static int icons_money=2131231101;

        public static int icons_notification=2131231102;

        public static int icons_send=2131231103;

        public static int icons_user=2131231104;

        public static int logo=2131231136;

        public static int logopng=2131231137;

        public static int nick=2131231232;

        public static int outline_camera_alt_24=2131231253;

        public static int outline_mode_edit_outline_24=2131231254;

        public static int shield=2131231282;

        public static int switch_icon=2131231294;

        private drawable() {}
    }

    /**
     * Font resources.
     */
    public static final class font {
        public static int bebas_neue_regular=2131296256;

        public static int budokan_bounded=2131296257;

        public static int helvetica_neue_medium=2131296258;

        public static int helvetica_neue_medium_extended=2131296259;

        public static int kaushan_script_regular=2131296260;

        public static int montserrat_bold=2131296261;

        public static int montserrat_extra_bold=2131296262;

        public static int opensans_bold=2131296263;

        public static int opensans_extrabold=2131296264;

        public static int opensans_light=2131296265;

        public static int raleway_bold=2131296266;

        public static int raleway_extrabold=2131296267;

        public static int raleway_extralight=2131296268;

        public static int roboto_bold=2131296269;

        public static int roboto_regular=2131296271;

        public static int roboto_serif_bold=2131296272;

        public static int roboto_serif_regular=2131296273;

        private font() {}
    }

    /**
     * Mipmap resources.
     */
    public static final class mipmap {
        public static int ic_launcher=2131689472;

        public static int ic_launcher_foreground=2131689473;

        public static int ic_launcher_round=2131689474;

        private mipmap() {}
    }

    /**
     * Raw resources.
     */
    public static final class raw {
        public static int animation_failed=2131820544;

        public static int animation_premium=2131820545;

        public static int animation_success=2131820546;

        public static int animation_update=2131820547;

        public static int bg=2131820549;

        public static int bounce=2131820550;

        public static int car=2131820551;

        public static int dating_0=2131820552;

        public static int emptybox=2131820553;

        public static int emptysearch=2131820554;

        public static int learn=2131820556;

        public static int loading_dot=2131820557;

        public static int processing_loading=2131820558;

        public static int processing_payment=2131820559;

        public static int pulse=2131820560;

        public static int rocket=2131820561;

        public static int security=2131820562;

        private raw() {}
    }

    /**
     * String resources.
     */
    public static final class string {
        public static int about=2131886107;

        public static int about_profile=2131886108;

        public static int add_description_number=2131886109;

        public static int add_number=2131886110;

        public static int add_number_save=2131886848;

        public static int an_error_ocurred=2131886115;

        public static int app_name=2131886124;

        public static int config=2131886204;

        public static int continue_with_email=2131886207;

        public static int continue_with_google=2131886208;

        public static int default_web_client_id=2131886219;

        public static int discount_temporary=2131886221;

        public static int error_day_empty=2131886232;

        public static int error_day_invalid=2131886233;

        public static int error_month_empty=2131886235;

        public static int error_month_invalid=2131886236;

        public static int error_year_empty=2131886237;

        public static int error_year_invalid=2131886238;

        public static int facebook_app_id=2131886298;

        public static int firebase_database_url=2131886307;

        public static int gcm_defaultSenderId=2131886312;

        public static int google_api_key=2131886317;

        public static int google_app_id=2131886318;

        public static int google_crash_reporting_api_key=2131886319;

        public static int google_storage_bucket=2131886320;

        public static int invalid_day=2131886342;

        public static int invalid_email_address=2131886343;

        public static int invalid_month=2131886344;

        public static int invalid_year=2131886345;

        public static int my_package=2131886552;

        public static int name_too_long=2131886554;

        public static int name_too_short=2131886555;

        public static int need_help=2131886559;

        public static int no_package=2131886569;

        public static int package_name=2131886576;

        public static int privacy_policies=2131886593;

        public static int project_id=2131886594;

        public static int save_35=2131886614;

        public static int settings=2131886625;

        public static int share_predictor=2131886627;

        public static int share_with_us=2131886628;

        public static int site=2131886634;

        public static int terms_and_policies=2131886660;

        public static int the_name_can_be_empty=2131886662;

        public static int the_password_must_have_at_least_8_characters=2131886663;

        public static int web_client_id=2131886688;

        public static int would_you_like_to_earn_money=2131886689;

        private string() {}
    }

    /**
     * Styles resources.
     */
    public static final class style {
        public static int Theme_CleanMind=2131952203;

        private style() {}
    }

    /**
     * Xml resources.
     */
    public static final class xml {
        public static int backup_rules=2132082688;

        public static int data_extraction_rules=2132082689;

        private xml() {}
    }
}
