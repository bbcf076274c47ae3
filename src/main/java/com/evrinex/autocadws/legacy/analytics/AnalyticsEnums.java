package com.evrinex.autocadws.legacy.analytics;

/**
 * Enumerators to exchange with analytics
 *
 */
public class AnalyticsEnums {
    /**
     * Types of analytics events
     *
     */
    public enum eventType {
        /**
         * regular is to send all regular events (none subscription related)
         */
        regular,
        /**
         * temporary is to send all events related to temporary plans that
         * has fixed strike and expire dates
         */
        temporary,
        experiment
    }

    /**
     * Definitions of analytics custom dimensions
     *
     */
    public enum customDimension {
        /**
         * Each dimension pairs an index with a display name. The indices 0 to 11 are each used
         * once, in declaration order, so getValue equals ordinal() here.
         */
        appRelease(0,"App Release"),
        subscriptionType(1,"Subscription Type"),
        connectivity(2,"Connectivity"),
        platform(3,"Platform"),
        firstSession(4,"First Session"),
        deviceLanguage(5,"Device Language"),
        isFabric(6,"Is Fabric"),
        firstSplashDate(7,"First Splash Date"),
        touchEnabledDevice(8,"Touch Enabled Device"),
        deviceType(9, "Device Type"),
        platformDeviceId(10, "Platform Device Id"),
        /**
         * The leading '~' is part of the display name, so equalsName only matches "~Web Login".
         */
        webLogin(11,"~Web Login");


        customDimension(final int value, final String name) {
            this.value = value;
            this.name = name;
        }

        /**
         * Compares against the display name, not the constant name, and is case-sensitive. "App
         * Release" matches appRelease, but "appRelease" does not. Null gives false.
         */
        public boolean equalsName(final String otherName){
            return (otherName == null)? false : name.equals(otherName);
        }

        /**
         * Returns the display name. Enum.valueOf on this result fails whenever the two differ, as
         * with "App Release".
         */
        public String toString() { return this.name; }

        public int getValue(){return this.value;}

        private final int value;
        private final String name;
    }

    /**
     * Definitions of analytics operation results
     *
     */
    public enum operationStatus {

        /**
         * Display names capitalise the constant names, so equalsName("success") is false.
         */
        success("Success"),
        fail("Fail"),
        cancel("Cancel"),
        start("Start");


        operationStatus(final String name) { this.name = name; }

        public boolean equalsName(final String otherName){
            return (otherName == null)? false : name.equals(otherName);
        }

        public String toString() { return this.name; }

        private final String name;
    }

    /**
     * Definitions of analytics application components
     *
     */
    public enum component {

        /**
         * Each constant holds a display name, and toString and equalsName both use it. Renaming a
         * constant leaves them unchanged, but editing the string changes both.
         */
        none("None"),

        canvas("Canvas"),

        fileSystem("File System"),

        signIn("Sign In"),

        /**
         * sign up to AutoCAD service
         */
        createAccount("Create Account"),

        /**
         * sign up to AutoCAD service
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

        trialExpire("Trial Expire"),

        youAreUsingBasicPlan("You're Using Basic Plan"),

        largeFiles("Large Files"),

        /**
         * BlocksProBanner from panel for blocks
         */
        blocksProBanner("Blocks Pro Banner"),

        /**
         * LayersProBanner from banner
         */
        layersProBanner("Layers Pro Banner"),

        /**
         * PropertiesProBanner from banner
         */
        propertiesProBanner("Properties Pro Banner"),

        /**
         * FileManagerProBanner from banner
         */
        fileManagerProBanner("File Manager Pro Banner"),

        /**
         * SnackbarProBanner from banner
         */
        snackbarProBanner("Snackbar Pro Banner"),

        /**
         * snackbar pro banner visible in the canvas
         */
        canvasProBanner("Canvas Pro Banner"),

        /**
         * life cycle upgrade version
         */
        upgradeVersion("Upgrade Version"),

        enjoyment("Enjoyment"),

        rating("Rating"),

        ratingFeedback("Rating Feedback"),

        leftMenu("Left Menu"),

        bundle("Bundle"),

        /**
         * Legacy premium subscriber details
         */
        LegacyPremium("Legacy Premium"),

        /**
         * Premium subscriber details other than by bundle/legacy
         */
        otherSubscriber("Other Subscriber"),

        /**
         * Handling url selection with in Estore
         */
        estore("E-Store"),

        /**
         * Student subscription handling
         */
        student("Student"),

        /**
         * Gps enabled
         */
        gps("Gps"),

        /**
         * Opens drawing Settings in 'View Settings' menu
         */
        drawingSettings("Drawing Settings"),

        /**
         * Export drawing in view port of left menu
         */
        export("Export"),

        /**
         * Opens Subscription Plans component
         */
        subscriptionPlans("Subscription Plans"),

        /**
         * component for add cloud drawing
         */
        cloud("Cloud"),

        /**
         * component used for new features
         */
        newFeature("New Feature"),

        /**
         * component for app settings
         */
        appSettings("App Settings"),

        /**
         * component for drawing info (about)
         */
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

        subscriptionFailed("Subscription Failed"),

        sendDrawing("Send Drawing"),

        vulkanSurvey("Vulkan Survey");

        component(final String name) {
            this.name = name;
        }

        /**
         * Exact, case-sensitive match on the display name. Null gives false.
         */
        public boolean equalsName(final String component){
            return (component == null)? false : name.equals(component);
        }

        public String toString() {return this.name;}

        private final String name;
    }

    /**
     * Definitions of analytics type of view to state in an drawing screenView
     *
     */
    public enum viewType {

        /**
         * viewType.screen ("Screen Load") and UIObject.screen ("Screen") are distinct constants
         * with different display names.
         */
        screen("Screen Load"),
        dialog("Dialog Load");

        viewType(final String name) {
            this.name = name;
        }

        public boolean equalsName(final String otherName){
            return (otherName == null)? false : name.equals(otherName);
        }

        public String toString() { return this.name; }

        private final String name;
    }

    /**
     * Definitions of analytics gestures to record
     *
     */
    public enum gestures {

        /**
         * As in the other enums, toString gives the capitalised display name rather than the
         * constant name.
         */
        click("Click"),
        scroll("Scroll"),
        select("Select"),
        swipe("Swipe");

        gestures(final String name) {
            this.name = name;
        }

        public boolean equalsName(final String otherName){
            return (otherName == null)? false : name.equals(otherName);
        }

        public String toString() { return this.name; }

        private final String name;
    }

    /**
     * Definitions of analytics type of UI object to state in an gestures to record it
     *
     */
    public enum UIObject {

        button("Button"),
        table("Table"),
        datePicker("DatePicker"),
        combobox("Combobox"),
        toggle("Toggle"),
        /**
         * Only equals viewType.screen by constant name. Their display names differ.
         */
        screen("Screen");


        UIObject(final String name) {
            this.name = name;
        }

        public boolean equalsName(final String otherName){
            return (otherName == null)? false : name.equals(otherName);
        }

        public String toString() { return this.name; }

        private final String name;
    }
}
