/*
 * Contract for remote logging: log tagged info, or send an issue message with a tag.
 */
package com.lanvavex.core;

public interface RemoteLoggerInterface {
    void log(String tag, String info);

    void sendIssue(String message, String tag);
}
