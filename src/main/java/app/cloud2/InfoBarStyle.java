package app.cloud2;

/**
 * How the canvas info bar looks: its icon, colour and background (InfoBar maps each style).
 */
public enum InfoBarStyle {
    INFO,
    WARNING,
    ERROR,
    SUCCESS
}
