package com.elsarix.extension.message;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
