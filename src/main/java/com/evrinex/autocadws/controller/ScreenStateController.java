package com.evrinex.autocadws.controller;

/**
 * Which screen the older sign-in (components/Login/LoginActivity) opens on: "intro screen" (the
 * intro with its sign-in and create-account buttons) or "web login" (the web sign-in page at once).
 */
public final class ScreenStateController {

    private static final ScreenStateController INSTANCE = new ScreenStateController();

    private final String startScreen = "intro screen";

    private ScreenStateController() {
    }

    public static ScreenStateController getInstance() {
        return INSTANCE;
    }

    public String getStartScreen() {
        return startScreen;
    }
}
