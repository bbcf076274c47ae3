package com.evrinex.autocadws.platform.wsdk;

/**
 * marker interface for action bar and side menu strategies
 *
 */
public interface AcStrategy {

}
