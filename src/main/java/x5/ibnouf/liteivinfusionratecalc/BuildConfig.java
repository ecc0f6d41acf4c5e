package x5.ibnouf.liteivinfusionratecalc;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
