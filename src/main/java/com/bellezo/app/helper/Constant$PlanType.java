package com.bellezo.app.helper;

import java.util.Objects;

/**
 * Store plans. addOnCount is extra seats, the suffix minus one: "4" gives 3. isCheckContains marks
 * ids matched by substring.
 */
public enum Constant$PlanType {
        FREE("free", 0, "", false),
        PREMIUM_2("premium_2", 1, "2", false),
        PREMIUM_2_WT1("premium_2_wt1", 1, "2", false),
        PREMIUM_2_M("premium_2_m", 1, "2", false),
        PREMIUM_2_M_WT1("premium_2_m_wt1", 1, "2", false),
        PREMIUM_2_M_REF("premium_2_m_ref", 1, "2", true),
        PREMIUM_2_M_STRIPE("premium_2_m_stripe", 1, "2", true),
        PREMIUM_2_M_ACEABLE("premium_2_m_aceable", 1, "2", true),
        PREMIUM_2_M_WT_OFFERS("premium_2_m_wt_offers", 1, "2", true),
        PREMIUM_2_Y("premium_2_y1", 1, "2", false),
        PREMIUM_2_Y1_REF("premium_2_y1_ref", 1, "2", true),
        PREMIUM_2_Y1_OFFERS("premium_2_y1_offers", 1, "2", true),
        PREMIUM_2_Y1_STRIPE("premium_2_y1_stripe", 1, "2", true),
        PREMIUM_2_Y1_ACEABLE("premium_2_y1_aceable", 1, "2", true),

        PREMIUM_4("premium_4", 3, "4", false),
        PREMIUM_4_WT1("premium_4_wt1", 3, "4", false),
        PREMIUM_4_M("premium_4_m", 3, "4", false),
        PREMIUM_4_M_WT1("premium_4_m_wt1", 3, "4", false),
        PREMIUM_4_M_REF("premium_4_m_ref", 3, "4", true),
        PREMIUM_4_M_STRIPE("premium_4_m_stripe", 3, "4", true),
        PREMIUM_4_M_ACEABLE("premium_4_m_aceable", 3, "4", true),
        PREMIUM_4_M_WT_OFFERS("premium_4_m_wt_offers", 3, "4", true),
        PREMIUM_4_Y("premium_4_y1", 3, "4", false),
        PREMIUM_4_Y1_REF("premium_4_y1_ref", 3, "4", true),
        PREMIUM_4_Y1_OFFERS("premium_4_y1_offers", 3, "4", true),
        PREMIUM_4_Y1_STRIPE("premium_4_y1_stripe", 3, "4", true),
        PREMIUM_4_Y1_ACEABLE("premium_4_y1_aceable", 3, "4", true),

        PREMIUM_8("premium_8", 7, "8", false),
        PREMIUM_8_WT1("premium_8_wt1", 7, "8", false),
        PREMIUM_8_M("premium_8_m", 7, "8", false),
        PREMIUM_8_M_WT1("premium_8_m_wt1", 7, "8", false),
        PREMIUM_8_M_REF("premium_8_m_ref", 7, "8", true),
        PREMIUM_8_M_STRIPE("premium_8_m_stripe", 7, "8", true),
        PREMIUM_8_M_ACEABLE("premium_8_m_aceable", 7, "8", true),
        PREMIUM_8_M_WT_OFFERS("premium_8_m_wt_offers", 7, "8", true),
        PREMIUM_8_Y("premium_8_y1", 7, "8", false),
        PREMIUM_8_Y1_REF("premium_8_y1_ref", 7, "8", true),
        PREMIUM_8_Y1_OFFERS("premium_8_y1_offers", 7, "8", true),
        PREMIUM_8_Y1_STRIPE("premium_8_y1_stripe", 7, "8", true),
        PREMIUM_8_Y1_ACEABLE("premium_8_y1_aceable", 7, "8", true);

        public final String planName;
        public final int addOnCount;
        public final String placementIdSuffix;
        public final boolean isCheckContains;

        private Constant$PlanType(String plName, int addOnCount, String placementIdSuffix, boolean isCheckContains) {
            this.planName = plName;
            this.addOnCount = addOnCount;
            this.placementIdSuffix = placementIdSuffix;
            this.isCheckContains = isCheckContains;
        }

        /**
         * Matches the Java constant name such as PREMIUM_2_Y, not planName "premium_2_y1". Null or
         * unknown input gives FREE.
         */
        public static Constant$PlanType getEnumByEnumName(String planName) {
            for (Constant$PlanType type : Constant$PlanType.values()) {
                if (Objects.equals(planName, type.name())) {
                    return type;
                }
            }
            return Constant$PlanType.FREE;
        }


        /**
         * Order matters: constants are scanned in declaration order. Exact ids come before their
         * substring relatives, so "premium_2_m" is not caught by a contains-rule. A null planName
         * throws when it reaches the first contains-rule entry, because exact-match entries come
         * first and pass over null.
         */
        public static Constant$PlanType getEnumByOriginalPlanName(String planName) {
            for (Constant$PlanType type : Constant$PlanType.values()) {
                if (type.isCheckContains ? planName.contains(type.planName) : Objects.equals(planName, type.planName)) {
                    return type;
                }
            }
            return Constant$PlanType.FREE;
        }
    }
