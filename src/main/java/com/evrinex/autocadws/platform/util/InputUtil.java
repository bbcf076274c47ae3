/*
 * Checks numeric text entry against regular expressions. String.matches must consume the whole
 * input, so partial matches fail. isInputValid picks a pattern from an input-type code and the
 * unit settings in NUnitsManager. isInputValidComparedToUnitType picks one from a unit-type code,
 * and codes it does not list give false.
 */
package com.evrinex.autocadws.platform.util;

import com.evrinex.autocadws.platform.app.drawing.toolbar.UnitEditToolbar;
import com.evrinex.autocadws.platform.app.manager.NUnitsManager;

public class InputUtil
{
	/**
	 * An optional minus and no leading zeros: "-12" and "0" match, while "007" and "-" do not.
	 */
	private static final String REGEX_WHOLE_NUMBER = "-?(0|[1-9]{1}[0-9]*)";
	private static final String REGEX_NON_NEGATIVE_WHOLE_NUMBER = "0|[1-9]{1}[0-9]*";
	/**
	 * "1." and ".5" match, but "0", "0.0" and "." do not, because a zero integer part needs a
	 * nonzero digit after the point.
	 */
	private static final String REGEX_POSITIVE_DECIMAL = "([1-9]{1}[0-9]*){1}(\\.[0-9]*)?|0?(\\.[0-9]*[1-9]{1}[0-9]*){1}";
	/**
	 * "0", "3." and ".25" match, while "." fails because a bare point needs at least one digit
	 * after it.
	 */
	private static final String REGEX_NON_NEGATIVE_DECIMAL = "(0|[1-9]{1}[0-9]*){1}(\\.[0-9]*)?|(0|[1-9]{1}[0-9]*)?(\\.[0-9]+){1}";
	private static final String REGEX_DECIMAL = "-?((0|[1-9]{1}[0-9]*){1}(\\.[0-9]*)?|(0|[1-9]{1}[0-9]*)?(\\.[0-9]+){1})";	
	/**
	 * A whole number, a whole number plus a space and n/d, or n/d alone. "2 3/4" and "3/4" match,
	 * while "0/4" does not.
	 */
	private static final String REGEX_NON_NEGATIVE_FRACTION = "(0|[1-9]{1}[0-9]*)( [1-9]{1}[0-9]*/[1-9]{1}[0-9]*)?|[1-9]{1}[0-9]*/[1-9]{1}[0-9]*";
	/**
	 * The minus binds only to the first alternative, so "-1 1/2" matches but "-1/2" does not.
	 */
	private static final String REGEX_FRACTION = "-?(0|[1-9]{1}[0-9]*)( [1-9]{1}[0-9]*/[1-9]{1}[0-9]*)?|[1-9]{1}[0-9]*/[1-9]{1}[0-9]*";
	/**
	 * Feet digits, one apostrophe, an optional dash, then inches with optional point and quotes:
	 * 5'-6.5" matches.
	 */
	private static final String REGEX_IMPERIAL_UNIT_ENGINEERING = "\\d+'{1}-?\\d*\"?\\.?\\d*\"?";
	/**
	 * 5'-6 1/2" matches the second alternative. The denominator is a single digit, so 5'-6 1/16"
	 * fails.
	 */
	private static final String REGEX_IMPERIAL_UNIT_FRACTIONS = "(\\d+'{1}-?\\d*\"?\\s?)|(\\d+'{1}-?\\d*\\s?\\d?/{1}\\d{1}\"?)";
	
	public static boolean isNonNegativeWholeNumber(String input)
	{
		return input.matches(REGEX_NON_NEGATIVE_WHOLE_NUMBER);
	}

	public static boolean isWholeNumber(String input)
	{
		return input.matches(REGEX_WHOLE_NUMBER);
	}

	public static boolean isPositiveDecimal(String input)
	{
		return input.matches(REGEX_POSITIVE_DECIMAL);
	}
	
	public static boolean isNonNegativeDecimal(String input)
	{
		return input.matches(REGEX_NON_NEGATIVE_DECIMAL);
	}	

	public static boolean isDecimal(String input)
	{
		return input.matches(REGEX_DECIMAL);
	}	

	public static boolean isNonNegativeFraction(String input)
	{
		return input.matches(REGEX_NON_NEGATIVE_FRACTION);
	}
	
	public static boolean isFraction(String input)
	{
		return input.matches(REGEX_FRACTION);
	}

	public static boolean isInputValid(String input, int inputType)
	{	
		boolean valid = false;

		// Types 2 and 3 are decided before the unit system is consulted.
		if (inputType == 2)
		{
			valid = InputUtil.isDecimal(input);
		}
		else if (inputType == 3)
		{
			valid = InputUtil.isPositiveDecimal(input);
		}
		else if(!NUnitsManager.isUsingMetricSystem())
		{
			if(inputType == 1)
			{
				valid = InputUtil.isNonNegativeWholeNumber(input);
			}
			else
			{
				valid = InputUtil.isWholeNumber(input);
			}
		}
		else
		{
			if(UnitEditToolbar.isFractionalUnits(NUnitsManager.getCurrentUnitType()))
			{
				if(inputType == 1)
				{
					valid = InputUtil.isNonNegativeFraction(input);
				}
				else
				{
					valid = InputUtil.isFraction(input);
				}
			}
			else
			{
				if(inputType == 1)
				{
					valid = InputUtil.isNonNegativeDecimal(input);
				}
				else
				{
					valid = InputUtil.isDecimal(input);
				}
			}
			
		}

		return valid;
	}
	
	public static boolean isInputValidComparedToUnitType(String input, int unitType)
	{
		boolean valid = false;

		switch(unitType)
		{
			case 100:
			case 104:
			case 105:
			case 106:
			case 107:
			{
				valid = (InputUtil.isWholeNumber(input) || InputUtil.isDecimal(input));
				break;
			}

			// Feet with fractional inches
			case 201:
			case 202:
			{
				// The decimal alternative also lets a plain number such as "6.5" through.
				valid = (input.matches(REGEX_IMPERIAL_UNIT_FRACTIONS) || InputUtil.isDecimal(input));
				break;
			}

			// Feet with decimal inches
			case 203:
			case 204:
			{
				valid = (input.matches(REGEX_IMPERIAL_UNIT_ENGINEERING) || InputUtil.isDecimal(input));
				break;
			}
		}
		
		// Any unit type not listed in the switch leaves valid false.
		return valid;
	}
}
