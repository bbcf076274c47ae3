/*
 * Marker state with no members; XrefStateObserver matches it to show the connect-to-cloud info
 * message.
 */
package app.xrefs;

public final class ConnectToCloudState extends XrefState {
}
