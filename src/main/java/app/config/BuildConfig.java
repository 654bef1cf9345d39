package app.config;

public final class BuildConfig {
    public static final Boolean DEBUG = false;
}
