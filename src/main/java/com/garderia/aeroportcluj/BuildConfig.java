package com.garderia.aeroportcluj;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
