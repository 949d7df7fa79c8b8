package com.selvivan.pquran;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
