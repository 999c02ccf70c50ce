/*
 * Holds an empty public class with no fields or methods.
 */
package com.almetia.umlink;

public class Strengthen {
}
