/*
 * Declares a public class with no fields, constructors or methods beyond the default.
 */
package com.mellevia.ws.schedule.adapter;

public class SchedulePlaceholder {
}
