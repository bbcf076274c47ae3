package app.ui2;

import lambdas.ComposableHolder;

/**
 * Wraps the two icon variants in holders with fixed keys. NavigationIcon uses the back holder and
 * ActionRow the close holder.
 */
public abstract class NavIconComposables {
    public static final ComposableHolder backIconLambda;
    public static final ComposableHolder closeIconLambda;

    public NavIconComposables() {
    }

    static {
        NavIconContent navIconContent = NavIconContent.backIcon;
        
        // The key must stay the same from run to run so the held lambda keeps its identity.
        backIconLambda = new ComposableHolder(1656364220, navIconContent, false);
        NavIconContent navIconContent2 = NavIconContent.closeIcon;
        
        closeIconLambda = new ComposableHolder(-1628924179, navIconContent2, false);
    }
}
