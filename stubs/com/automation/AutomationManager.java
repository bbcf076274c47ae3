// Stand-in for the outside test-automation hook that FileManager registers with when the
// automation property is set: it keeps the file manager it is given.
package com.automation;

public class AutomationManager {
    private static Object fileManager;

    public static void setFileManager(Object manager) {
        fileManager = manager;
    }

    public static Object getFileManager() {
        return fileManager;
    }
}
