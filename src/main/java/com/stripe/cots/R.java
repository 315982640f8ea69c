package com.stripe.cots;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int tapZoneBackground = 2130904138;
        public static final int tapZonePrimaryText = 2130904139;
        public static final int tapZoneProgressBar = 2130904140;
        public static final int tapZoneTransactionText = 2130904141;

        private attr() {
        }
    }

    public static final class color {
        public static final int cots_background = 2131034353;
        public static final int cots_button_primary = 2131034354;
        public static final int cots_button_secondary = 2131034355;
        public static final int cots_checkmark_green = 2131034356;
        public static final int cots_error = 2131034357;
        public static final int cots_error_background = 2131034358;
        public static final int cots_flood_fill_green = 2131034359;
        public static final int cots_success_background = 2131034360;
        public static final int cots_success_text_color = 2131034361;
        public static final int cots_tap_zone_primary = 2131034362;
        public static final int cots_text_primary = 2131034363;
        public static final int cots_text_secondary = 2131034364;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cots_default_tap_zone_vertical_position = 2131099777;
        public static final int cots_large_margin = 2131099778;
        public static final int cots_success_text_size = 2131099779;
        public static final int cots_tap_zone_scaling = 2131099780;
        public static final int cots_tap_zone_small_margin = 2131099781;
        public static final int cots_tap_zone_text_margin = 2131099782;
        public static final int cots_tap_zone_text_size = 2131099783;
        public static final int cots_tap_zone_to_outline_ratio = 2131099784;
        public static final int cots_total_height_scaling = 2131099785;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_amex = 2131165527;
        public static final int ic_check = 2131165539;
        public static final int ic_circle = 2131165540;
        public static final int ic_cross = 2131165548;
        public static final int ic_mc = 2131165564;
        public static final int ic_nfc_tap_here = 2131165573;
        public static final int ic_visa_detailed = 2131165598;
        public static final int ic_warning = 2131165599;

        private drawable() {
        }
    }

    public static final class font {
        public static final int inter = 2131230720;
        public static final int inter_regular = 2131230721;
        public static final int inter_semi_bold = 2131230722;

        private font() {
        }
    }

    public static final class id {
        public static final int amexImageView = 2131296358;
        public static final int amountTextView = 2131296359;
        public static final int bottomCancel = 2131296394;
        public static final int cancelBox = 2131296425;
        public static final int cancelButton = 2131296426;
        public static final int errorBox = 2131296568;
        public static final int fragment_container_view = 2131296625;
        public static final int ignoredForDefault = 2131296666;
        public static final int mainRipple = 2131296747;
        public static final int mastercardImageView = 2131296754;
        public static final int readingCircle = 2131296893;
        public static final int readingOutline = 2131296894;
        public static final int simulate_tap_button = 2131296961;
        public static final int spinnerBox = 2131296974;
        public static final int successBox = 2131297012;
        public static final int successCost = 2131297013;
        public static final int successInfo = 2131297014;
        public static final int successTextContainer = 2131297015;
        public static final int tapPulse = 2131297039;
        public static final int tapZoneBox = 2131297040;
        public static final int tapZoneCircle = 2131297041;
        public static final int tapZoneContainer = 2131297042;
        public static final int tapZoneOutline = 2131297043;
        public static final int tapZoneText = 2131297044;
        public static final int totalTextView = 2131297094;
        public static final int transactionInclude = 2131297096;
        public static final int visaImageView = 2131297182;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_contactless_payment = 2131492897;
        public static final int activity_simulated_contactless_payment = 2131492911;
        public static final int contactless_payment_fragment_bottom = 2131492933;
        public static final int contactless_payment_fragment_cancel_button = 2131492934;
        public static final int contactless_payment_fragment_default = 2131492935;
        public static final int contactless_payment_fragment_tap_zone_container = 2131492936;
        public static final int contactless_payment_fragment_top = 2131492937;
        public static final int contactless_payment_total_container = 2131492938;

        private layout() {
        }
    }

    public static final class string {
        public static final int cots_amex_logo_description = 2131886288;
        public static final int cots_cancel_button_desc = 2131886289;
        public static final int cots_card_not_supported = 2131886290;
        public static final int cots_declined = 2131886291;
        public static final int cots_emv_symbol_description = 2131886292;
        public static final int cots_error_symbol_description = 2131886293;
        public static final int cots_irrecoverable_error = 2131886294;
        public static final int cots_mastercard_logo_description = 2131886295;
        public static final int cots_reader_not_active = 2131886296;
        public static final int cots_reading = 2131886297;
        public static final int cots_recoverable_error = 2131886298;
        public static final int cots_see_phone = 2131886299;
        public static final int cots_simulate_tap = 2131886300;
        public static final int cots_success = 2131886301;
        public static final int cots_success_symbol_description = 2131886302;
        public static final int cots_tap_instructions = 2131886303;
        public static final int cots_total = 2131886304;
        public static final int cots_visa_logo_description = 2131886305;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_CotsApp = 2131952208;
        public static final int Widget_CotsApp_TextView = 2131952474;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] TapZone = {16843160, 2130904138, 2130904139, 2130904140, 2130904141};
        public static final int TapZone_android_duration = 0;
        public static final int TapZone_tapZoneBackground = 1;
        public static final int TapZone_tapZonePrimaryText = 2;
        public static final int TapZone_tapZoneProgressBar = 3;
        public static final int TapZone_tapZoneTransactionText = 4;

        private styleable() {
        }
    }
}
