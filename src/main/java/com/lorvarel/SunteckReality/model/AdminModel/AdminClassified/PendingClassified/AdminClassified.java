package com.lorvarel.SunteckReality.model.AdminModel.AdminClassified.PendingClassified;

import com.lorvarel.SunteckReality.model.AdminModel.AdminEvents.Classified;

/** A classified awaiting approval; the same fields as Classified. */
public class AdminClassified extends Classified {
}
