/*
 * Declares an empty public class with no fields or methods.
 */
package com.mellevia.ws.home.adapter;

public class HomeAdapterPlaceholder {
}
