package com.lornetro.zakatcalculator;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
