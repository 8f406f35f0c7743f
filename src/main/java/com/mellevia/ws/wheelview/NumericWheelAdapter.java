package com.mellevia.ws.wheelview;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelAdapter implements WheelAdapter {

	/** The default min value */
	private static final int DEFAULT_MIN_VALUE = 0;

	/** The default max value */
	public static final int DEFAULT_MAX_VALUE = 9;

	// Values
	private int minValue;
    private int maxValue;

    // format
    private String format;

    /**
	 * Default constructor
	 */
	public NumericWheelAdapter() {
		this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
	}
	
    /**
     * Constructor
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    /**
     * Constructor
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     * @param format the format string
     */
    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        // Both bounds are inclusive. If maxValue is below minValue, the count is zero or negative
        // and getItem returns null for every index.
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

	@Override
	public String getItem(int index) {
		if (index >= 0 && index < getItemsCount()) {
            // Index 0 maps to minValue. With min 1 and format "%02d", index 4 gives "05".
            int value = minValue + index;
			return format != null ? String.format(format, value) : Integer.toString(value);
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		// The defaults 0..9 give 10 items.
		return maxValue - minValue + 1;
	}

	@Override
	public int getMaxTextLength() {
		// max value length
		int maxLength = Integer.toString(Math.max(Math.abs(maxValue), Math.abs(minValue))).length();

		// one more char for the minus sign
		return minValue < 0 ? maxLength + 1 : maxLength;
	}
}
