package model;

/**
 * What the command line's input is used for: commands, or placing text.
 */
public enum InputMode {
    COMMAND,
    TEXT_PLACEMENT
}
