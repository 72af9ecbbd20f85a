/*
 * Gson target for one entry of the "helpdesk_operations" list in StaffWorkings, holding a
 * day-of-week string, an open flag and start and end times split into separate hour and minute
 * Integers. Nothing here checks ranges, that the start comes before the end, or that any field is
 * present, so callers that combine these into times must handle null values themselves.
 */
package com.lorvarel.SunteckReality.model.SocietyStaffs;

import com.google.gson.annotations.SerializedName;

public class HelpdeskOperation {

@SerializedName("id")
public Integer id;
@SerializedName("op_of_id")
public Integer opOfId;
@SerializedName("op_of")
public String opOf;
/**
 * A Boolean, so a missing or JSON null value stays null, and using it directly in an if test would
 * throw NullPointerException on unboxing.
 */
@SerializedName("is_open")
public Boolean isOpen;
@SerializedName("dayofweek")
public String dayofweek;
/**
 * Hour and minute come as separate fields, so for example start_hour 9 and start_min 30 together
 * give 9:30; either one may be null independently.
 */
@SerializedName("start_hour")
public Integer startHour;
@SerializedName("start_min")
public Integer startMin;
@SerializedName("end_hour")
public Integer endHour;
@SerializedName("end_min")
public Integer endMin;

public Integer getId() {
    return id;
}

public void setId(Integer id) {
    this.id = id;
}

public Integer getOpOfId() {
    return opOfId;
}

public void setOpOfId(Integer opOfId) {
    this.opOfId = opOfId;
}

public String getOpOf() {
    return opOf;
}

public void setOpOf(String opOf) {
    this.opOf = opOf;
}

public Boolean getIsOpen() {
    return isOpen;
}

public void setIsOpen(Boolean isOpen) {
    this.isOpen = isOpen;
}

public String getDayofweek() {
    return dayofweek;
}

public void setDayofweek(String dayofweek) {
    this.dayofweek = dayofweek;
}

public Integer getStartHour() {
    return startHour;
}

public void setStartHour(Integer startHour) {
    this.startHour = startHour;
}

public Integer getStartMin() {
    return startMin;
}

public void setStartMin(Integer startMin) {
    this.startMin = startMin;
}

public Integer getEndHour() {
    return endHour;
}

public void setEndHour(Integer endHour) {
    this.endHour = endHour;
}

public Integer getEndMin() {
    return endMin;
}

public void setEndMin(Integer endMin) {
    this.endMin = endMin;
}

}
