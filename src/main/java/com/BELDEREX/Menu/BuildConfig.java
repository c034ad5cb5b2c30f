package com.BELDEREX.Menu;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
