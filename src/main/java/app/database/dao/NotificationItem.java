package app.database.dao;

/**
 * One row of the NotificationDatabase table (schema in StaffDataBase_Impl). The writers and
 * readers also use other names for some columns (createdAt, type, osrId, facilityId, body,
 * force_close, id); sync() makes each pair hold the same value, and the DAO runs it on every
 * row it writes or reads.
 */
public class NotificationItem {
    public int notId;
    public String title;
    public String message;
    public String image;
    public String timestamp;
    public String userId;
    public String ntype;
    public String noticeId;
    public String eventId;
    public String gatekeeperId;
    public String senderId;
    public String forceClose;
    public String complaintId;
    public String osrAppointmentId;
    public String facilityBookingId;
    public String invoiceId;
    public String societyStaffId;

    // Other names of the columns above.
    public int id;
    public String createdAt;
    public String type;
    public String osrId;
    public String facilityId;
    public String body;
    public String force_close;
    // Kept by the writers; no column holds them.
    public String peerName;
    public String conv_id;

    /** Fills each column and its other name from whichever of the two is set. */
    public NotificationItem sync() {
        if (notId == 0) notId = id; else id = notId;
        if (timestamp == null) timestamp = createdAt; else createdAt = timestamp;
        if (ntype == null) ntype = type; else type = ntype;
        if (osrAppointmentId == null) osrAppointmentId = osrId; else osrId = osrAppointmentId;
        if (facilityBookingId == null) facilityBookingId = facilityId; else facilityId = facilityBookingId;
        if (message == null) message = body; else body = message;
        if (forceClose == null) forceClose = force_close; else force_close = forceClose;
        return this;
    }

    public int getId() {
        return notId;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return ntype;
    }

    public String getEventId() {
        return eventId;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getGatekeeperId() {
        return gatekeeperId;
    }

    public String getForceClose() {
        return forceClose;
    }

    public String getComplaintId() {
        return complaintId;
    }

    public String getOsrId() {
        return osrAppointmentId;
    }

    public String getFacilityId() {
        return facilityBookingId;
    }

    public String getStaffId() {
        return societyStaffId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }
}
