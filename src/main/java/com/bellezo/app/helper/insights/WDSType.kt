package com.bellezo.app.helper.insights

enum class WDSType(val id: Int) {
    NONE(0),
    DRIVE_SCORE(1),
    SPEEDING(2),
    PHONE_USAGE(3);

    companion object {
        /**
         * Unknown ids fall back to NONE instead of throwing, so stored or remote ids outside this
         * table are tolerated.
         */
        fun getTypeById(typeId: Int): WDSType =
            values().find { it.id == typeId } ?: NONE
    }
}
