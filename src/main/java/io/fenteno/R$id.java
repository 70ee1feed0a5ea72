package io.fenteno;

/**
 * View and fragment ids for the library layouts. The fields are not final, so callers that read
 * them see the current value without recompiling.
 */
public abstract class R$id {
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
