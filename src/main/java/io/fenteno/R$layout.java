package io.fenteno;

/**
 * Layout resource ids. Values skip …508 and …511, so they are not a dense range and cannot be
 * iterated between the first and last.
 */
public abstract class R$layout {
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
