package com.lorvarel.SunteckReality.model.AdminModel.AdminGatekeeper;

import d.f.d.b0.b_2;

import java.util.ArrayList;

public class Gatekeeper {

/**
 * This is an Integer, so it may be null. Unboxing a null value to int throws NullPointerException.
 */
@b_2("code")
public Integer code;
/**
 * Starts empty rather than null, though the setter can still store null. The getter returns this
 * same list, not a copy.
 */
@b_2("gatekeepers")
public ArrayList<GatekeeperAdminModel> gatekeepers = new ArrayList<GatekeeperAdminModel>();

public Integer getCode() {
return code;
}

public void setCode(Integer code) {
this.code = code;
}

public ArrayList<GatekeeperAdminModel> getGatekeepers() {
return gatekeepers;
}

public void setGatekeepers(ArrayList<GatekeeperAdminModel> gatekeepers) {
this.gatekeepers = gatekeepers;
}

}
