package com.lorvarel.SunteckReality.model.AdminModel.AdminClassified;

import com.lorvarel.SunteckReality.model.AdminModel.AdminEvents.Classified;

/** A published classified; the same fields as Classified. */
public class Classifieds extends Classified {
}
