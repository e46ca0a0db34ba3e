package com.cyravel.pomelo.pyw.fq;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
