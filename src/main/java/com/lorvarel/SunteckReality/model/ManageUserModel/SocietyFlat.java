/*
 * Gson model for a flat record as the society lists it, reached from UserFlat through its
 * society_flat key; it is not Parcelable, so it travels only through JSON.
 */
package com.lorvarel.SunteckReality.model.ManageUserModel;

import com.google.gson.annotations.SerializedName;

public class SocietyFlat {

@SerializedName("block_no")
public String blockNo;
@SerializedName("id")
public Integer id;
/**
 * approveBy and isEnable are typed Object, so their runtime type depends on the JSON, such as
 * Double for a number or Boolean for true/false.
 */
@SerializedName("approve_by")
public Object approveBy;
@SerializedName("is_enable")
public Object isEnable;
@SerializedName("flat_no")
public String flatNo;
@SerializedName("society_id")
public Integer societyId;
/**
 * Boxed Boolean, so it is null when the key is missing.
 */
@SerializedName("approve")
public Boolean approve;

public String getBlockNo() {
return blockNo;
}

public void setBlockNo(String blockNo) {
this.blockNo = blockNo;
}

public Integer getId() {
return id;
}

public void setId(Integer id) {
this.id = id;
}

public Object getApproveBy() {
return approveBy;
}

public void setApproveBy(Object approveBy) {
this.approveBy = approveBy;
}

public Object getIsEnable() {
return isEnable;
}

public void setIsEnable(Object isEnable) {
this.isEnable = isEnable;
}

public String getFlatNo() {
return flatNo;
}

public void setFlatNo(String flatNo) {
this.flatNo = flatNo;
}

public Integer getSocietyId() {
return societyId;
}

public void setSocietyId(Integer societyId) {
this.societyId = societyId;
}

public Boolean getApprove() {
return approve;
}

public void setApprove(Boolean approve) {
this.approve = approve;
}

}
