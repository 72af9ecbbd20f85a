package com.lorvarel.SunteckReality.model.AdminModel.Notices;

/** The user a notice is shared with; the same fields as User_. */
public class User__ extends User_ {
}
