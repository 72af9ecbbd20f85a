package com.lorvarel.SunteckReality.model.SocietyStaffs;

import d.f.d.b0.b_2;

/**
 * One opening-hours entry, with each time split into separate hour and minute Integers.
 */
public class HelpdeskOperation {

@b_2("id")
public Integer id;
@b_2("op_of_id")
public Integer opOfId;
@b_2("op_of")
public String opOf;
/**
 * Boxed Boolean: unboxing a null value throws a NullPointerException.
 */
@b_2("is_open")
public Boolean isOpen;
@b_2("dayofweek")
public String dayofweek;
/**
 * Nothing here checks that hour and minute values are in range, or that the end comes after the
 * start.
 */
@b_2("start_hour")
public Integer startHour;
@b_2("start_min")
public Integer startMin;
@b_2("end_hour")
public Integer endHour;
@b_2("end_min")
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
