/*
 * Keeps one shared StaffDataBase per process. getInstance builds it lazily under the class lock on
 * first use, and clearInstance drops it so the next call builds a new one. notificationDao
 * forwards to getStaffDao.
 */
package com.lorvarel.SunteckReality.CommonFiles.LocalDataBase;

import android.content.Context;

import app.database.dao.NotificationDao;

import c.w.h_2;

public abstract class StaffDataBase extends h_2 {

    public static StaffDataBase instance;

    public abstract NotificationDao getStaffDao();

    /** Other name of getStaffDao. */
    public NotificationDao notificationDao() {
        return getStaffDao();
    }

    public static void clearInstance() {

        instance = null;
    }

    public static synchronized StaffDataBase getInstance(Context context){
        if(instance==null){
            // Built from the application context, so the long-lived instance holds no reference to
            // the caller's context.
            h_2.a_2 databasebuilder= b.a.b.a.a_2.v(context.getApplicationContext(), StaffDataBase.class, "LORVAREL");
            databasebuilder.h = true;
            databasebuilder.j = false;
            databasebuilder.k = true;
            instance=(StaffDataBase) databasebuilder.b();

        }

        return instance;
    }
}
