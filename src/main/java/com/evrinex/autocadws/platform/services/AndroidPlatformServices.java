package com.evrinex.autocadws.platform.services;

import com.evrinex.autocadws.platform.services.localization.AndroidLocalizationServices;
import com.evrinex.autocadws.platform.services.login.AndroidSessionLoginService;

// class providing static access to localization, login etc. services
public class AndroidPlatformServices
{
	// localization service
    public AndroidLocalizationServices localization = new AndroidLocalizationServices();

    public void  init()
    {
        // init localization service
        localization.init();
    }

    /**
     * Created on the first instance() call and kept for the life of the process. There is no
     * locking around the null check.
     */
    static private AndroidPlatformServices _instance;
    
    /** Provide static access the singleton instance for AndroidPlatformServices to
     *  access is static data.
     * 
     * @return the singleton instance of the AndroidPlatformServices 
     */
    public static AndroidPlatformServices instance()
    {
        if ( _instance == null )
        {
            _instance = new AndroidPlatformServices();
            // _instance is assigned before init(), so a call to instance() made during init()
            // returns this object rather than creating another.
            _instance.init();
        }
        
        return _instance;
    }

    /** static localization string access for string definitions
     * 
     * @param str string name
     * @return the localized version of the string 
     */
    static public String localize ( String str )
    {
        // The first call creates and initializes the singleton, so any static helper can be the
        // first entry point.
        return instance().localization.getValue(str);
    }
    
    /** get the current user language code.
     * 
     * @return language code for the language currently in use
     */
    static public String getCurrentLanguage()
    {
        return instance().localization.getCurrentLanguage();
    }
    

	// login services ///////////////////////////////////////////////////////////////////////////
    /** Encode a string using the login service's password encoding.
     * 
     * @param password the password entered by the user
     * @return the encoded password 
     */
	static public byte[] encodeString ( String password )
	{
		// Static, so this does not create or touch the singleton.
		return AndroidSessionLoginService.encodePassword(password);
	}

}
