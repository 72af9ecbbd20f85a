package com.lorvarel.SunteckReality.CommonFiles.LocalData;

import c.w.h_2;

/**
 * Abstract base of the local database. LorvarelDatabase_Impl supplies its single table,
 * NoticeBoardRead.
 */
public abstract class LorvarelDatabase extends h_2 {
}
