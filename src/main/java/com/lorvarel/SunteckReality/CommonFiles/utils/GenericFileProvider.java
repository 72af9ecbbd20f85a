/*
 * Declares a subclass of b_2 that adds no members of its own.
 */
package com.lorvarel.SunteckReality.CommonFiles.utils;

import c.i.k.b_2;

public class GenericFileProvider extends b_2 {
}
