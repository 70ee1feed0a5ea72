package io.fenteno;

/**
 * Resource ids of the paywall SDK; each nested class holds one resource type.
 */
public final class R {
   private R() {
   }

/**
 * Resource ids for the library's slide animations. The fields are not final, so callers read the
 * current value instead of inlining a constant.
 */
public abstract static class anim {
        public static int ply_slide_from_bottom = 2130772019;
        public static int ply_slide_from_left = 2130772020;
        public static int ply_slide_from_right = 2130772021;
        public static int ply_slide_out_bottom = 2130772022;
        public static int ply_slide_out_to_left = 2130772023;
        public static int ply_slide_out_to_right = 2130772024;
    }

/**
 * This is the id of a boolean resource, not the flag itself. Read the value through Resources.
 */
public abstract static class bool {
        public static int ply_isTablet = 2131034120;
    }

/**
 * Color resource ids. Resolve them through Resources before using them as colors.
 */
public abstract static class color {
        public static int ply_presentation_loading_color = 2131100569;
        public static int ply_white_tv = 2131100576;
    }

/**
 * Drawable resource ids. The fields are not final, so each use reads the field.
 */
public abstract static class drawable {
        public static int ply_background_white_selectable_tv = 2131231680;
        public static int ply_ic_arrow_back_black = 2131231684;
    }

/**
 * View and fragment ids for the library layouts. The fields are not final, so callers that read
 * them see the current value without recompiling.
 */
public abstract static class id {
        public static int buttonCancelContent = 2131427521;
        public static int buttonCancelSubscription = 2131427522;
        public static int buttonCancelTitle = 2131427523;
        public static int buttonOk = 2131427524;
        public static int buttonRestore = 2131427526;
        public static int button_container = 2131427527;
        public static int button_icon = 2131427528;
        public static int button_text = 2131427530;
        public static int cancellationFragment = 2131427537;
        public static int content = 2131427582;
        public static int contentLoadingProgress = 2131427583;
        public static int detailFragment = 2131427663;
        public static int emptyLabel = 2131427734;
        public static int explainBlock = 2131427795;
        public static int fragmentContainer = 2131427838;
        public static int image = 2131427981;
        public static int imageSubscription = 2131427982;
        public static int layoutOptionDetail = 2131428297;
        public static int layoutOptions = 2131428298;
        public static int optionCheck = 2131428824;
        public static int optionPrice = 2131428825;
        public static int optionTitle = 2131428826;
        public static int plyFragment = 2131428882;
        public static int progressBar = 2131428896;
        public static int qrCode = 2131428904;
        /**
         * reason1 to reason7 hold consecutive values here (…950 to …956). Look each one up by its
         * field rather than adding an offset to reason1.
         */
        public static int reason1 = 2131428950;
        public static int reason2 = 2131428951;
        public static int reason3 = 2131428952;
        public static int reason4 = 2131428953;
        public static int reason5 = 2131428954;
        public static int reason6 = 2131428955;
        public static int reason7 = 2131428956;
        public static int recyclerView = 2131428960;
        public static int scrollContent = 2131428994;
        public static int subscriptionArrow = 2131429096;
        public static int subscriptionDescription = 2131429097;
        public static int subscriptionImage = 2131429098;
        public static int subscriptionRenewDate = 2131429099;
        public static int subscriptionTitle = 2131429100;
        public static int title = 2131429153;
        public static int toolbar = 2131429160;
        public static int url = 2131429743;
        public static int verticalGridView = 2131429746;
        public static int webView = 2131429775;
    }

/**
 * Layout resource ids. Values skip …508 and …511, so they are not a dense range and cannot be
 * iterated between the first and last.
 */
public abstract static class layout {
        public static int ply_activity = 2131624500;
        public static int ply_activity_subscriptions = 2131624501;
        public static int ply_activity_tv_link = 2131624502;
        public static int ply_activity_webview = 2131624503;
        public static int ply_fragment_subscription_cancellation = 2131624504;
        public static int ply_fragment_subscription_cancellation_tv = 2131624505;
        public static int ply_fragment_subscription_detail = 2131624506;
        public static int ply_fragment_subscriptions = 2131624507;
        public static int ply_fragment_tv_subscription_detail = 2131624509;
        public static int ply_fragment_tv_subscriptions = 2131624510;
        public static int ply_item_subscription_button_cancel_tv = 2131624512;
        public static int ply_item_subscription_cancel_reason = 2131624513;
        public static int ply_item_subscription_list = 2131624514;
        public static int ply_item_subscription_list_header = 2131624515;
        public static int ply_item_subscription_list_header_tv = 2131624516;
        public static int ply_item_subscription_list_tv = 2131624517;
        public static int ply_item_subscription_option = 2131624518;
        public static int ply_item_subscription_option_tv = 2131624519;
        public static int ply_template_tv_view = 2131624520;
        public static int ply_template_view = 2131624521;
    }

/**
 * String resource ids. Text is resolved through Resources at runtime, so the localized value is
 * chosen by the device configuration.
 */
public abstract static class string {
        /**
         * The seven survey reason strings are consecutive here (…703 to …709). Refer to each by
         * its field, because nothing in this class keeps them consecutive.
         */
        public static int ply_cancel_survey_reason_1 = 2132017703;
        public static int ply_cancel_survey_reason_2 = 2132017704;
        public static int ply_cancel_survey_reason_3 = 2132017705;
        public static int ply_cancel_survey_reason_4 = 2132017706;
        public static int ply_cancel_survey_reason_5 = 2132017707;
        public static int ply_cancel_survey_reason_6 = 2132017708;
        public static int ply_cancel_survey_reason_7 = 2132017709;
        /**
         * Values jump from …709 to …711. Ids are not contiguous, so never derive one string id
         * from a neighbour.
         */
        public static int ply_configuration_error = 2132017711;
        public static int ply_google_billing_not_available = 2132017712;
        public static int ply_google_default_error = 2132017713;
        public static int ply_google_developer_error = 2132017714;
        public static int ply_google_feature_not_supported = 2132017715;
        public static int ply_in_app_absent_receipt = 2132017716;
        public static int ply_in_app_already_being_purchased_error = 2132017717;
        public static int ply_in_app_already_being_restored_error = 2132017718;
        public static int ply_in_app_already_subscribed_error = 2132017719;
        public static int ply_in_app_client_invalid_error = 2132017720;
        public static int ply_in_app_cloud_permission_error = 2132017721;
        public static int ply_in_app_cloud_service_revoked_error = 2132017722;
        public static int ply_in_app_error_pending = 2132017723;
        /**
         * This skips …724 after ply_in_app_error_pending. That is another gap in the sequence.
         */
        public static int ply_in_app_network_error = 2132017725;
        public static int ply_in_app_no_product_found_error = 2132017726;
        public static int ply_in_app_parsing_error = 2132017729;
        public static int ply_in_app_partial_restore_partial_with_errors = 2132017730;
        public static int ply_in_app_payment_cancelled_error = 2132017731;
        public static int ply_in_app_payment_not_allowed_error = 2132017733;
        /**
         * This jumps from …733 to …758. The error strings do not form an unbroken block.
         */
        public static int ply_in_app_product_not_available_error = 2132017758;
        public static int ply_in_app_restore_status_errors = 2132017762;
        public static int ply_in_app_restore_status_nothing = 2132017763;
        public static int ply_in_app_unknown_error = 2132017764;
        public static int ply_in_app_validation_failed = 2132017765;
        public static int ply_in_app_validation_timed_out = 2132017766;
        public static int ply_modal_alert_in_app_deferred_button = 2132017769;
        public static int ply_modal_alert_in_app_deferred_content = 2132017770;
        public static int ply_modal_alert_in_app_deferred_title = 2132017771;
        public static int ply_modal_alert_in_app_error_button = 2132017772;
        public static int ply_modal_alert_in_app_error_title = 2132017773;
        public static int ply_modal_alert_in_app_restoration_error_title = 2132017774;
        public static int ply_modal_alert_in_app_restore_status_success_content = 2132017775;
        public static int ply_modal_alert_in_app_success_button = 2132017776;
        public static int ply_modal_alert_in_app_success_content = 2132017777;
        public static int ply_modal_alert_in_app_success_title = 2132017778;
        public static int ply_modal_alert_in_app_successfull_restore_message_title = 2132017780;
        public static int ply_modal_change_plan_different_store_cancel_button = 2132017781;
        public static int ply_modal_change_plan_different_store_content = 2132017782;
        public static int ply_modal_change_plan_different_store_continue_button = 2132017783;
        public static int ply_modal_change_plan_different_store_title = 2132017784;
        public static int ply_modal_downgrade_button = 2132017785;
        public static int ply_modal_downgrade_description = 2132017786;
        public static int ply_modal_downgrade_title = 2132017787;
        public static int ply_modal_huawei_not_logged_button = 2132017788;
        public static int ply_modal_huawei_not_logged_description = 2132017789;
        public static int ply_modal_huawei_not_logged_title = 2132017790;
        public static int ply_price_free = 2132017792;
        public static int ply_subscription_cancel_pattern = 2132017794;
        public static int ply_subscription_renew_pattern = 2132017797;
        public static int ply_subscriptions_active_group_title = 2132017801;
        public static int ply_subscriptions_title = 2132017803;
        public static int ply_unsubscribe_amazon_button = 2132017804;
        public static int ply_unsubscribe_amazon_content = 2132017805;
        public static int ply_unsubscribe_amazon_title = 2132017806;
        public static int ply_unsubscribe_google_button = 2132017810;
        public static int ply_unsubscribe_google_content = 2132017811;
        public static int ply_unsubscribe_google_title = 2132017812;
    }
}
