/*
 * Creates, once at class load, the two a_2 values wrapping NavIconContent.backIcon and closeIcon,
 * which NavigationIcon and ActionRow pass to iconButton as icon content.
 */
package app.ui2;

import v0.a_2;

public abstract class NavIconComposables {
    public static final a_2 backIconLambda;
    public static final a_2 closeIconLambda;

    public NavIconComposables() {
    }

    static {
        NavIconContent navIconContent = NavIconContent.backIcon;
        
        backIconLambda = new a_2(1656364220, navIconContent, false);
        NavIconContent navIconContent2 = NavIconContent.closeIcon;
        
        closeIconLambda = new a_2(-1628924179, navIconContent2, false);
    }
}
