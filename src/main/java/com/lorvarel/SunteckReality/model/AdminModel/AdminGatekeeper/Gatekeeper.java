/*
 * Wraps a code and a list of GatekeeperAdminModel entries, both mapped by Gson from the JSON keys
 * shown.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminGatekeeper;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Gatekeeper {

@SerializedName("code")
public Integer code;
@SerializedName("gatekeepers")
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
