package com.bellezo.app.helper;

/**
 * State of an ETA request.
 */
public enum Constant$ETAType {
            SUCCESS,
            RUNNING,
            FAIL
    }
