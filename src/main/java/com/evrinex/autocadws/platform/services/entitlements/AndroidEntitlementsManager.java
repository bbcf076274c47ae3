/*
 * Lazily created singleton that forwards entitlement and limitation queries and registrations to
 * native methods, passing feature ids, pro version numbers and float limits through unchanged. The
 * Java side keeps no state of its own, so every answer, including isSubscribed and isProPlus,
 * comes straight from the native layer.
 */
package com.evrinex.autocadws.platform.services.entitlements;

public class AndroidEntitlementsManager {

    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    // Singleton
    private static AndroidEntitlementsManager instance = null;
    public static AndroidEntitlementsManager getInstance() {
        if(instance == null) {
            instance = new AndroidEntitlementsManager();
        }

        return instance;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    // Public Methods
    public boolean isEntitledTo(int feature) {
        return jniIsEntitledTo(feature);
    }

    /**
     * Returns the native float for the feature as it is, with no default or rounding applied in
     * Java.
     */
    public float getLimitation(int feature) {
        return jniGetLimitation(feature);
    }

    public void registerEntitlement(int feature,int proVersion) {
        jniRegisterEntitlement(feature, proVersion);
    }

    public void registerLimitation(int feature, int proVersion,float limitation){
    	jniRegisterLimitation(feature,proVersion,limitation);
    	
    }

    public boolean isSubscribed () 
    {
        return jniIsSubscribed();
    }

    public boolean isProPlus () 
    {
        return jniIsProPlus();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    // Native Methods
    private native boolean jniIsEntitledTo(int feature);
    private native float jniGetLimitation(int feature);

    private native void jniRegisterEntitlement(int feature,int proVersion);
    private native void jniRegisterLimitation(int feature,int proVersion,float limitation);

    private native boolean jniIsSubscribed();
    private native boolean jniIsProPlus();
}
