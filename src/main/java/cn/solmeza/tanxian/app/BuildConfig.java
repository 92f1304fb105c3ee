package cn.solmeza.tanxian.app;

public final class BuildConfig {
}
