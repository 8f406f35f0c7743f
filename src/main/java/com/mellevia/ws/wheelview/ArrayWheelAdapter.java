package com.mellevia.ws.wheelview;

/**
 * The simple array wheel adapter
 *
 * @param <T> the element type
 */
@SuppressWarnings("SameParameterValue")
public class ArrayWheelAdapter<T> implements WheelAdapter {
	
	/** The default max text length */
	public static final int NO_LIMIT = -1;

	// items
	private T items[];
	// length
	private int maxTextLength = NO_LIMIT;

	/**
	 * Constructor
	 * 
	 * @param items the items
	 * @param maxTextLength the max text length
	 */
	public ArrayWheelAdapter(T items[], int maxTextLength) {
		// The array is stored as given, not copied, so later changes to it show up on the wheel.
		// Elements must be non-null, because getItem calls toString on them.
		this.items = items;
		this.maxTextLength = maxTextLength;
	}

	/**
	 * Constructor
	 * 
	 * @param items the items
	 */
	public ArrayWheelAdapter(T items[]) {
		this(items, NO_LIMIT);
	}

	@Override
	public String getItem(int index) {
		// An index outside 0..length-1 gives null rather than an exception.
		if (index >= 0 && index < items.length) {
			return items[index].toString();
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}
	
	@Override
	public int getMaxTextLength() {
		return maxTextLength;
	}
}
