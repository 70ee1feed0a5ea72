package com.bellezo.app.helper;

/**
 * Onboarding finish kinds. The public name field hides Enum.name() only by field access, so name()
 * still returns the constant name.
 */
public enum Constant$AfOnboardingFinishedType {
        BREAKS("breaks"),
        CONTINUOUS("continuous");

        public String name;
        private Constant$AfOnboardingFinishedType(String value) {
            this.name = value;
        }
    }
