/*
 * Turns a binary floating-point value, given as a significand and a binary exponent, into decimal
 * ASCII text in a fixed byte buffer. writeFloatShortest and writeDoubleShortest scale the value
 * and its rounding bounds by a splitTable factor, then pick the decimal digits to print. They pass
 * those digits to writeFloatScientific or writeDoubleScientific, which lay out plain or E-notation
 * text through appendDigit and appendChar and then trim trailing zeros. length is the shared write
 * cursor, and each call appends after whatever bytes were already written.
 */
package ke;

public final class FloatingDecimalWriter {
    /**
     * Never grows; since slot 0 stays empty it holds at most 14 or 23 bytes of text, and further
     * pre-increment writes throw ArrayIndexOutOfBoundsException.
     */
    public final byte[] buffer;
    /**
     * Index of the last byte written, not a count. It starts at 0, and the trimming methods lower
     * it to drop bytes without clearing them.
     */
    public int length;
    public final int kind; // 1 selects the 15-byte buffer, any other value the 24-byte one

    public FloatingDecimalWriter(int kind) {
        this.kind = kind;
        if (kind == 1) {
            this.buffer = new byte[15];
        } else {
            this.buffer = new byte[24];
        }
    }

    /**
     * Returns the multiplyHigh result shifted right by 31, with its lowest bit forced to 1
     * whenever any of the low 32 bits is nonzero, so the later bound tests still see a remainder
     * that was shifted out. For example a product of 0x100000001 gives 2 from the shift and 1 from
     * the low bits, so 3.
     */
    public static int mulShiftInt(long factor, long value) {
        long product = FloatingDecimalMath.multiplyHigh(factor, value);
        return (int) ((product & 0xffffffffL) + 4294967295L >>> 32 | product >>> 31);
    }

    /**
     * Combines the two multiplyHigh results of a two-word factor: middle adds the low word's
     * product to half of the high word's wrapped product. Middle's top bit carries into
     * highProduct, and its other 63 bits collapse into the same sticky low bit as in mulShiftInt.
     */
    public static long mulShiftLong(long high, long low, long value) {
        long lowProduct = FloatingDecimalMath.multiplyHigh(low, value);
        long highProduct = FloatingDecimalMath.multiplyHigh(high, value);
        long middle = (high * value >>> 1) + lowProduct;
        return highProduct + (middle >>> 63) | (middle & 0x7fffffffffffffffL) + Long.MAX_VALUE >>> 63;
    }

    /**
     * The byte goes at the pre-incremented cursor, and the cast keeps only the low eight bits of
     * ch.
     */
    public final void appendChar(int ch) {
        if (kind == 0) {
            buffer[++length] = (byte) ch;
        } else {
            buffer[++length] = (byte) ch;
        }
    }

    // Writes value (below 10^8) as eight zero-padded decimal digits
    public final void appendEightDigits(int value) {
        if (kind == 0) {
            // The value becomes a fraction in the low 28 bits. Each pass multiplies by ten, emits
            // the bits above bit 28 as the next digit and keeps the low 28 bits, so digits come
            // out most significant first.
            int fraction = ((int) (FloatingDecimalMath.multiplyHigh((long) (value + 1) << 28, 193428131138340668L) >>> 20)) - 1;
            for (int n = 0; n < 8; n++) {
                int product = fraction * 10;
                appendDigit(product >>> 28);
                fraction = product & 268435455;
            }
        } else {
            int fraction = ((int) (FloatingDecimalMath.multiplyHigh((long) (value + 1) << 28, 193428131138340668L) >>> 20)) - 1;
            for (int n = 0; n < 8; n++) {
                int product = fraction * 10;
                appendDigit(product >>> 28);
                fraction = product & 268435455;
            }
        }
    }

    /**
     * Adds 48, the ASCII code of '0', so digit must be 0 to 9 to give a digit character; for
     * example 7 becomes 55, which is '7'.
     */
    public final void appendDigit(int digit) {
        if (kind == 0) {
            buffer[++length] = (byte) (digit + 48);
        } else {
            buffer[++length] = (byte) (digit + 48);
        }
    }

    /**
     * A zero lowDigits skips the eight digits, since they would all be '0' and be trimmed anyway.
     * The backward scan stops at the '.' at the latest, because every caller in this class writes
     * one first; for example '2.00000000' shrinks to '2.' and then back to '2.0'.
     */
    public void writeDigitsTrimmed(int lowDigits) {
        if (lowDigits != 0) {
            appendEightDigits(lowDigits);
        }
        int last;
        byte ch;
        while (true) {
            last = this.length;
            ch = buffer[last];
            if (ch != 48) {
                break;
            }
            last--;
            this.length = last;
        }
        // keep one '0' after a bare '.'
        if (ch == 46) {
            last++;
            this.length = last;
        }
    }

    /**
     * Same trimming with nothing appended: '15.0000000' backs up to '15.', then the '.' check
     * restores one zero to give '15.0'.
     */
    public void trimTrailingZeros() {
        int last;
        byte ch;
        while (true) {
            last = this.length;
            ch = buffer[last];
            if (ch != 48) {
                break;
            }
            last--;
            this.length = last;
        }
        // keep one '0' after a bare '.'
        if (ch == 46) {
            last++;
            this.length = last;
        }
    }

    /**
     * Lays out at most nine significant digits in one of three forms, chosen by decimalExponent,
     * the position of the decimal point relative to the first digit.
     */
    public void writeFloatScientific(int digits, int exponent) {
        // 661971961083 / 2^41 approximates log10(2)
        int digitCount = (int) ((32 - Integer.numberOfLeadingZeros(digits)) * 661971961083L >> 41);
        long value = digits;
        long[] powers = FloatingDecimalMath.thresholds;
        // The bit-length estimate can fall one short, so digitCount is raised by one when digits
        // reaches the threshold entry at digitCount.
        if (value >= powers[digitCount]) {
            digitCount++;
        }
        // Scaling by the entry at 9 - digitCount sets up the split below: rest is what remains
        // after subtracting leadDigit times 10^8, so leadDigit is printed before the eight digits
        // of rest.
        int scaled = (int) (value * powers[9 - digitCount]);
        int decimalExponent = exponent + digitCount;
        int leadDigit = (int) (scaled * 1441151881L >>> 57);
        int rest = scaled - 100000000 * leadDigit;
        int pos = 1;
        // Plain form for decimalExponent 1 to 7, where the first decimalExponent digits go before
        // the '.'. For example lead 1, rest 50000000 and decimalExponent 2 write '15.0000000',
        // which is trimmed to '15.0'.
        if (decimalExponent > 0 && decimalExponent <= 7) {
            appendDigit(leadDigit);
            int fraction = (int) (FloatingDecimalMath.multiplyHigh((long) (rest + 1) << 28, 193428131138340668L) >>> 20) - 1;
            for (; pos < decimalExponent; pos++) {
                int product = fraction * 10;
                appendDigit(product >>> 28);
                fraction = product & 0xfffffff;
            }
            appendChar(46);
            for (; pos <= 8; pos++) {
                int product = fraction * 10;
                appendDigit(product >>> 28);
                fraction = product & 0xfffffff;
            }
            trimTrailingZeros();
            return;
        }
        // Small form for decimalExponent -2 to 0: '0.', then one '0' for each step below zero,
        // then all nine digits. For example decimalExponent -1, lead 1 and rest 25000000 give
        // '0.0125'.
        if (-3 < decimalExponent && decimalExponent <= 0) {
            appendDigit(0);
            appendChar(46);
            for (; decimalExponent < 0; decimalExponent++) {
                appendDigit(0);
            }
            appendDigit(leadDigit);
            appendEightDigits(rest);
            trimTrailingZeros();
            return;
        }
        // Any other exponent uses E notation with one digit before the '.', and the printed
        // exponent is decimalExponent - 1. For example decimalExponent 9, lead 1 and rest 0 give
        // '1.0E8'.
        appendDigit(leadDigit);
        appendChar(46);
        appendEightDigits(rest);
        trimTrailingZeros();
        int exp = decimalExponent - 1;
        appendChar(69);
        if (exp < 0) {
            appendChar(45);
            exp = -exp;
        }
        if (exp < 10) {
            appendDigit(exp);
            return;
        }
        // exp * 103 >>> 10 gives the tens digit of a two-digit exponent: 38 gives 3914 >>> 10 = 3,
        // then 38 - 30 = 8.
        int tens = exp * 103 >>> 10;
        appendDigit(tens);
        appendDigit(exp - tens * 10);
    }

    /**
     * The 64-bit counterpart prints up to 17 significant digits, split into a lead digit, eight
     * middle digits and eight lower digits, in the same three layouts.
     */
    public void writeDoubleScientific(long digits, int exponent) {
        // 661971961083 / 2^41 approximates log10(2)
        int digitCount = (int) ((64 - Long.numberOfLeadingZeros(digits)) * 661971961083L >> 41);
        long[] powers = FloatingDecimalMath.thresholds;
        if (digits >= powers[digitCount]) {
            digitCount++;
        }
        long scaled = digits * powers[17 - digitCount];
        int decimalExponent = exponent + digitCount;
        // lower is what remains of scaled after subtracting 10^8 times upper, so upper holds the
        // digits above the low eight; upper is then split the same way into leadDigit and middle.
        long upper = FloatingDecimalMath.multiplyHigh(scaled, 193428131138340668L) >>> 20;
        int lower = (int) (scaled - 100000000L * upper);
        int leadDigit = (int) (1441151881L * upper >>> 57);
        int middle = (int) (upper - 100000000 * leadDigit);
        int pos = 1;
        if (decimalExponent > 0 && decimalExponent <= 7) {
            appendDigit(leadDigit);
            int fraction = (int) (FloatingDecimalMath.multiplyHigh((long) (middle + 1) << 28, 193428131138340668L) >>> 20) - 1;
            for (; pos < decimalExponent; pos++) {
                int product = fraction * 10;
                appendDigit(product >>> 28);
                fraction = product & 0xfffffff;
            }
            appendChar(46);
            for (; pos <= 8; pos++) {
                int product = fraction * 10;
                appendDigit(product >>> 28);
                fraction = product & 0xfffffff;
            }
            // The lower eight digits are appended only when nonzero, and the trailing-zero scan
            // runs across them.
            writeDigitsTrimmed(lower);
            return;
        }
        if (-3 < decimalExponent && decimalExponent <= 0) {
            appendDigit(0);
            appendChar(46);
            for (; decimalExponent < 0; decimalExponent++) {
                appendDigit(0);
            }
            appendDigit(leadDigit);
            appendEightDigits(middle);
            writeDigitsTrimmed(lower);
            return;
        }
        appendDigit(leadDigit);
        appendChar(46);
        appendEightDigits(middle);
        writeDigitsTrimmed(lower);
        int exp = decimalExponent - 1;
        appendChar(69);
        if (exp < 0) {
            appendChar(45);
            exp = -exp;
        }
        if (exp < 10) {
            appendDigit(exp);
            return;
        }
        // Double exponents can reach three digits. exp * 1311 >>> 17 gives the hundreds digit: 308
        // gives 403788 >>> 17 = 3, leaving 8, which is written as '0' then '8'.
        if (exp >= 100) {
            int hundreds = exp * 1311 >>> 17;
            appendDigit(hundreds);
            exp -= hundreds * 100;
        }
        int tens = exp * 103 >>> 10;
        appendDigit(tens);
        appendDigit(exp - tens * 10);
    }

    /**
     * The parameter order is exponent then significand, the reverse of writeDoubleShortest. The
     * significand is multiplied by 4 so the bounds fall on whole numbers: lowerBound is 2 below
     * and upperBound 2 above, except in the branch noted below.
     */
    public void writeFloatShortest(int exponent, int significand, int extraExponent) {
        // An odd significand makes both ends of the interval exclusive, because the tests below
        // add odd: low + 1 <= 4x requires 4x > low.
        int odd = significand & 1;
        long scaledSignificand = significand << 2;
        long upperBound = scaledSignificand + 2L;
        long lowerBound;
        long log10Estimate;
        // The lower gap shrinks to 1 only when the significand equals this constant and the
        // exponent is not the smallest one; that case also lowers log10Estimate by a fixed amount.
        if (((significand != 8388608 ? 1 : 0) | (exponent == -149 ? 1 : 0)) != 0) {
            lowerBound = scaledSignificand - 2L;
            log10Estimate = exponent * 661971961083L;
        } else {
            lowerBound = scaledSignificand - 1L;
            log10Estimate = exponent * 661971961083L + -274743187321L;
        }
        // The shift lines the scaled significand up with a factor taken from the even slot of
        // splitTable at (decimalExponent + 324) * 2; for example decimalExponent -2 reads slot
        // 644.
        int decimalExponent = (int) (log10Estimate >> 41);
        int shift = (int) (-decimalExponent * 913124641741L >> 38) + exponent + 33;
        long factor = FloatingDecimalMath.splitTable[decimalExponent + 324 << 1] + 1L;
        int mid = mulShiftInt(factor, scaledSignificand << shift);
        int low = mulShiftInt(factor, lowerBound << shift);
        int high = mulShiftInt(factor, upperBound << shift);
        // mid, low and high are on four times the scale of quotient, which is why each candidate
        // is shifted left by 2 before it is compared with low or high.
        int quotient = mid >> 2;
        // With at least three digits, a candidate ending in zero is tried first. lowerTen is
        // quotient rounded down to a multiple of ten (123 gives 123 * 1717986919 >>> 34 = 12,
        // times 10 = 120), and upperTen is ten above it. If exactly one of them lies inside the
        // bounds, that one is printed.
        if (quotient >= 100) {
            int lowerTen = (int) (quotient * 1717986919L >>> 34) * 10;
            int upperTen = lowerTen + 10;
            int lowInside;
            if (low + odd <= lowerTen << 2) {
                lowInside = 1;
            } else {
                lowInside = 0;
            }
            if (lowInside != ((upperTen << 2) + odd <= high ? 1 : 0)) {
                writeFloatScientific(lowInside == 0 ? upperTen : lowerTen, decimalExponent);
                return;
            }
        }
        // Otherwise quotient and quotient + 1 are tested the same way, and if exactly one is
        // inside the bounds it is printed.
        int next = quotient + 1;
        int lowFits;
        if (low + odd <= quotient << 2) {
            lowFits = 1;
        } else {
            lowFits = 0;
        }
        if (lowFits != ((next << 2) + odd <= high ? 1 : 0)) {
            writeFloatScientific(lowFits == 0 ? next : quotient, decimalExponent + extraExponent);
            return;
        }
        // Both or neither inside: mid is compared with the midpoint 4 * quotient + 2, and a tie
        // goes to an even quotient. For example quotient 12 with mid 50 stays 12, while mid 51
        // gives 13.
        int diff = mid - (quotient + next << 1);
        writeFloatScientific(diff >= 0 && (diff != 0 || (quotient & 1) != 0) ? next : quotient, decimalExponent + extraExponent);
    }

    /**
     * Same selection as writeFloatShortest on 64-bit values, but the factor is the slot pair at
     * index and index | 1, applied through mulShiftLong.
     */
    public void writeDoubleShortest(long significand, int exponent, int extraExponent) {
        int odd = (int) significand & 1;
        long scaledSignificand = significand << 2;
        long upperBound = scaledSignificand + 2L;
        long lowerBound;
        long log10Estimate;
        if (((significand != 4503599627370496L ? 1 : 0) | (exponent == -1074 ? 1 : 0)) != 0) {
            lowerBound = scaledSignificand - 2L;
            log10Estimate = exponent * 661971961083L;
        } else {
            lowerBound = scaledSignificand - 1L;
            log10Estimate = exponent * 661971961083L + -274743187321L;
        }
        int decimalExponent = (int) (log10Estimate >> 41);
        int shift = (int) (-decimalExponent * 913124641741L >> 38) + exponent + 2;
        int index = decimalExponent + 324 << 1;
        long[] table = FloatingDecimalMath.splitTable;
        long tableHigh = table[index];
        long tableLow = table[index | 1];
        long mid = mulShiftLong(tableHigh, tableLow, scaledSignificand << shift);
        long low = mulShiftLong(tableHigh, tableLow, lowerBound << shift);
        long high = mulShiftLong(tableHigh, tableLow, upperBound << shift);
        long quotient = mid >> 2;
        if (quotient >= 100L) {
            long lowerTen = FloatingDecimalMath.multiplyHigh(quotient, 1844674407370955168L) * 10L;
            long upperTen = lowerTen + 10L;
            long oddBit = odd;
            int lowInside;
            if (low + oddBit <= lowerTen << 2) {
                lowInside = 1;
            } else {
                lowInside = 0;
            }
            // The same test as in writeFloatShortest: when exactly one of lowerTen and upperTen
            // lies inside the bounds, it is printed.
            if (lowInside != ((upperTen << 2) + oddBit <= high ? 1 : 0)) {
                writeDoubleScientific(lowInside != 0 ? lowerTen : upperTen, decimalExponent);
                return;
            }
        }
        long next = quotient + 1L;
        long oddBit = odd;
        int lowFits;
        if (low + oddBit <= quotient << 2) {
            lowFits = 1;
        } else {
            lowFits = 0;
        }
        if (lowFits != ((next << 2) + oddBit <= high ? 1 : 0)) {
            writeDoubleScientific(lowFits == 0 ? next : quotient, decimalExponent + extraExponent);
            return;
        }
        // Same tie rule as the float version: diff is mid minus (4 * quotient + 2), and a zero
        // diff moves up only for an odd quotient.
        long diff = mid - (quotient + next << 1);
        writeDoubleScientific(diff >= 0L && (diff != 0L || (quotient & 1L) != 0L) ? next : quotient, decimalExponent + extraExponent);
    }
}
