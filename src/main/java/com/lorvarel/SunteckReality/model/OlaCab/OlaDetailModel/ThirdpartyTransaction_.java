/*
 * Has no fields, so Gson builds an empty instance and drops every key it contains.
 */
package com.lorvarel.SunteckReality.model.OlaCab.OlaDetailModel;

public class ThirdpartyTransaction_ {
}
