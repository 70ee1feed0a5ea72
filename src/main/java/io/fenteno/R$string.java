package io.fenteno;

/**
 * String resource ids. Text is resolved through Resources at runtime, so the localized value is
 * chosen by the device configuration.
 */
public abstract class R$string {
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
