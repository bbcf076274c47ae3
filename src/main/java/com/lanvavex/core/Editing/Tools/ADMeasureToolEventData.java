package com.lanvavex.core.Editing.Tools;

/**
 * Helper class that contains two values representing the results of the measure tools when user selects objects.
 */
public class ADMeasureToolEventData {
	
	/**
	* Constructor for the event data class.
	*
	* @param firstValue the first value to be passed and initialized
	* @param secondValue the second value to be passed and initialized
	*/
	public ADMeasureToolEventData(String firstValue, String secondValue) {
		// Both values are kept exactly as given. No parsing is done, and null is stored and handed
		// on to listeners unchanged.
		this.mFirstValue = firstValue;
		this.mSecondValue = secondValue;
	}

	/** The first value. */
	public String mFirstValue;

	/** The second value. */
	public String mSecondValue;
	
	/**
	 * Gets the first value.
	 *
	 * @return the first value
	 */
	public String getFirstValue() {
		return mFirstValue;
	}
	
	/**
	 * Gets the second value.
	 *
	 * @return the second value
	 */
	public String getSecondValue() {
		return mSecondValue;
	}
}
