/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package me.torvira;

public class ThankYouForDecompilingMyPlugin {}
