/*
 * Holds the fixed vocabularies used to label analytics data: custom dimension slots with numeric
 * indices, operation outcomes, view kinds, app components, UI object kinds, gestures and event
 * types. Every enum except eventType stores a display label in a public name field and returns
 * that label from toString. String concatenation or String.valueOf therefore yields the label
 * rather than the constant identifier. The inherited Enum.name() method still returns the
 * identifier: name() gives "appRelease" while the field name and toString give "App Release".
 */
package com.evrinex.autocadws.components.Analytics;

public class AnalyticsEnums {

    /**
     * Each dimension pairs a zero-based index, 0 through 11 in declaration order, with its display
     * label; the index is kept in value and is also returned by getValue.
     */
    public enum customDimension {
        appRelease(0,"App Release"),
        subscriptionType(1,"Subscription Type"),
        connectivity(2, "Connectivity"),
        platform(3, "Platform"),
        firstSession(4, "First Session"),
        deviceLanguage(5, "Device Language"),
        isFabric(6, "Is Fabric"),
        firstSplashDate(7, "First Splash Date"),
        touchEnabledDevice(8, "Touch Enabled Device"),
        deviceType(9, "Device Type"),
        platformDeviceId(10, "Platform Device Id"),
        /**
         * This label starts with a tilde, so equalsName matches only "~Web Login", never "Web
         * Login".
         */
        webLogin(11, "~Web Login");
        public final int value;
        public final String name;
        customDimension(int value, String name) {
            this.value = value;
            this.name = name;
        }
        /**
         * Exact, case-sensitive comparison against the display label. equalsName("App Release") is
         * true, equalsName("appRelease") and equalsName("app release") are false, and a null
         * argument gives false.
         */
        public boolean equalsName(String otherName) {
            return name.equals(otherName);
        }
        public String toString() {
            return name;
        }
        public int getValue() {
            return value;
        }
    }

    /**
     * Outcome labels for an operation; toString returns the label, such as "Success", not the
     * lower-case identifier.
     */
    public enum operationStatus {
        success("Success"),
        fail("Fail"),
        cancel("Cancel"),
        start("Start");
        public final String name;
        operationStatus(String name) {
            this.name = name;
        }
        public boolean equalsName(String otherName) {
            return name.equals(otherName);
        }
        public String toString() {
            return name;
        }
    }

    public enum viewType {
        screen("Screen Load"),
        dialog("Dialog Load")
        ;
        public final String name;
        viewType(String name) {
            this.name = name;
        }
        public boolean equalsName(String otherName) {
            return name.equals(otherName);
        }
        public String toString() {
            return name;
        }
    }

    /**
     * Labels for the app area an event belongs to; none is a real constant with the label "None",
     * so it is distinct from a null component.
     */
    public enum component {
        none("None"),
        canvas("Canvas"),
        fileSystem("File System"),
        signIn("Sign In"),
        createAccount("Create Account"),
        /**
         * The identifier says ExistingUser while the label says Existing Account, so lookups
         * through equalsName must use the label text.
         */
        createAccountWithExistingUserAndWrongPassword("Create Account With Existing Account And Wrong Password"),
        support("Support"),
        disableReports("Disable Reports"),
        selection("Selection"),
        color("Color"),
        drawing("Drawing"),
        markup("Markup"),
        measurement("Measurement"),
        dimensions("Dimensions"),
        editing("Editing"),
        startWorking("Start Working"),
        layers("Layers"),
        viewSettings("View Settings"),
        trialStarted("Trial Started"),
        trialAboutToExpire("Trial About To Expire"),
        trialExpire("Trial Expire"),
        /**
         * The label contains an apostrophe, "You're Using Basic Plan", which equalsName requires
         * verbatim.
         */
        youAreUsingBasicPlan("You're Using Basic Plan"),
        largeFiles("Large Files"),
        blocksProBanner("Blocks Pro Banner"),
        layersProBanner("Layers Pro Banner"),
        propertiesProBanner("Properties Pro Banner"),
        fileManagerProBanner("File Manager Pro Banner"),
        snackbarProBanner("Snackbar Pro Banner"),
        canvasProBanner("Canvas Pro Banner"),
        upgradeVersion("Upgrade Version"),
        enjoyment("Enjoyment"),
        rating("Rating"),
        ratingFeedback("Rating Feedback"),
        leftMenu("Left Menu"),
        bundle("Bundle"),
        estore("E-Store"),
        student("Student"),
        gps("Gps"),
        drawingSettings("Drawing Settings"),
        export("Export"),
        subscriptionPlans("Subscription Plans"),
        cloud("Cloud"),
        newFeature("New Feature"),
        appSettings("App Settings"),
        fileInfo("File Info"),
        intro("Intro"),
        survey("Survey"),
        npsScore("Nps Score"),
        npsFeedback("Nps Feedback"),
        signOut("Sign Out"),
        reportsEnabled("Reports Enabled"),
        openDrawingConflict("Open Drawing Conflict"),
        infoBar("Info Bar"),
        saveDialog("Save Dialog"),
        toolbar("Toolbar"),
        createNewDrawing("Create New Drawing"),
        subscriptionFailed("Subscription Failed");

        public final String name;

        component(String name) {
            this.name = name;
        }

        public boolean equalsName(String otherName) {
            return name.equals(otherName);
        }

        public String toString() {
            return name;
        }
    }

    /**
     * Kinds of UI element an interaction happened on; screen here and screen in viewType are
     * separate constants of different types with different labels.
     */
    public enum UIObject {
        button("Button"),
        table("Table"),
        datePicker("DatePicker"),
        combobox("Combobox"),
        toggle("Toggle"),
        screen("Screen");
        public final String name;
        UIObject(String name) {
            this.name = name;
        }
        public boolean equalsName(String otherName) {
            return name.equals(otherName);
        }
        public String toString() {
            return name;
        }
    }

    public enum gestures {
        click("Click"),
        scroll("Scroll"),
        select("Select"),
        swipe("Swipe");
        public final String name;
        gestures(String name) {
            this.name = name;
        }
        public boolean equalsName(String otherName) {
            return name.equals(otherName);
        }
        public String toString() {
            return name;
        }
    }

    /**
     * This enum has no label field and no toString override, so its string form is the identifier
     * itself, such as "regular".
     */
    public enum eventType {
        regular,
        temporary,
        experiment
    }
}
