package com.bellezo.app.helper;

import com.bellezo.app.R;

/**
 * Notification sounds: display label, file name with extension, and raw resource. DEFAULT uses 0
 * as its resource, so code must not play resource 0.
 */
public enum Constant$NotificationSound {
        DEFAULT_NOTIFICATION("Default Phone Setting", "default",0 ),
        BELL_NOTIFICATION("Bell","bell_notification.wav", R.raw.bell_notification),
        SOS_NOTIFICATION("SOS","sos.wav", R.raw.attention_alert),
        CONFIRMATION_TONE("Confirmation","confirmation_tone.wav", R.raw.confirmation_tone),
        CORRECT_ANSWER_REWARD("Reward","correct_answer_reward.wav", R.raw.correct_answer_reward),
        POSITIVE_NOTIFICATION("Positive","positive_notification.wav", R.raw.positive_notification),
        SCI_FI_REJECT_NOTIFICATION("Sci fi","sci_fi_reject_notification.wav", R.raw.sci_fi_reject_notification),
        TILE_GAME_REVEAL("Game","tile_game_reveal.wav", R.raw.tile_game_reveal),
        /**
         * The last three reuse the tile_game_reveal resource, and MORE_SOUND shares
         * PHONE_USE_ALERT's file name. Any lookup by file name returns whichever constant comes
         * first.
         */
        SPEED_ALERT("Speed Alert","speed_alert_notification.wav", R.raw.tile_game_reveal),
        PHONE_USE_ALERT("Phone Use Alert","phone_use_alert_notification.wav", R.raw.tile_game_reveal),
        MORE_SOUND("More Sounds","phone_use_alert_notification.wav", R.raw.tile_game_reveal);

        public final String notificationFileName;
        public final String notificationFileNameWithExtension;
        public final int rawResource;

        Constant$NotificationSound(String notificationFileName, String notificationFileNameWithExtension, int rawResource) {
            this.notificationFileName = notificationFileName;
            this.notificationFileNameWithExtension = notificationFileNameWithExtension;
            this.rawResource = rawResource;
        }
    }
