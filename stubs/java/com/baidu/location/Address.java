/*
 * Stand-in for the Baidu location SDK: the street address of a fix. The stand-in has no geocoder
 * and the app reads no part of it, so it is empty.
 */
package com.baidu.location;

public class Address {
}
