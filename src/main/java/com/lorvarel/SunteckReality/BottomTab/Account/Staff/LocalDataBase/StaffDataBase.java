package com.lorvarel.SunteckReality.BottomTab.Account.Staff.LocalDataBase;

import c.w.h_2;

/**
 * Declares the LorvarelStaff and NotificationDatabase tables that StaffDataBase_Impl creates.
 */
public abstract class StaffDataBase extends h_2 {
}
