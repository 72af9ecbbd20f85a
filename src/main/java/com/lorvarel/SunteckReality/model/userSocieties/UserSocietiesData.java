/*
 * Declares an empty class with no fields, methods or annotations.
 */
package com.lorvarel.SunteckReality.model.userSocieties;

public class UserSocietiesData {

}
