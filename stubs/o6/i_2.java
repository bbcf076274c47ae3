// Stand-in for a multiplatform logger's Severity under a short name.
package o6;

public enum i_2 {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Assert
}
