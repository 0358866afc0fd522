package com.melrebex.stubs;

import org.w3c.dom.Element;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wallet server stand-in, parking area: the parking gateway's operations the SDK's ParkingService
 * runs through the parking module (ParkingModule, the ParkingApi), reached through CardsArea's MPG
 * dispatcher like ProductsArea, so this area is not listed in WalletStubServer.AREAS: CardsArea
 * hands it its operation map ({@link #addOperations}).
 *
 * State ({@link Lots}): the parking zones (code, name, city, hourly tariff, minimum length and cost,
 * maximum length, a centre and radius) and the parkings started, each a parking process with its
 * CmnId. ParkingStartCommandRequest (ZoneCode, Vehicle LicensePlate/CountryCode, ParkingCategory,
 * MpId) starts a parking of the vehicle in the zone and answers ResultCode 0, its NmfrTrxId, CmnId,
 * RequestedParking and the wallet's ActiveParkings; a vehicle already parking (in any wallet)
 * answers ResultCode {@link #RC_ALREADY_PARKING} with that parking in ActiveParkings.
 * ParkingInfoQueryRequest (CmnId) answers the Parking's details. ParkingProcessStatusQueryRequest
 * (GpsCoordinate) answers the wallet's running parkings in zones covering that point.
 * ProcessQueryRequest (CmnId, the process query of every process type) also finds a parking's
 * process (type Parking: InProgress while it runs, WaitingForExternalPayment stopped with something
 * due, Completed once paid; its Payment names the parking process as ProcessId and the amount due).
 * ParkingStopCommandRequest (CmnId) stops a running parking (StopReason Manual). ParkingPayCommandRequest
 * (CmnId, Minutes), signed with the MPIN, charges the wallet's active card (CardsArea's balance and
 * history) with the cost up to the later of now (or the stop) and Minutes from the start, less what
 * was paid. Details are written as ParkingDetailsReader reads them; the cost is the zone's hourly
 * tariff for the minutes begun, at least its minimum length and cost.
 *
 * Checks: an unknown zone {@link #RC_UNKNOWN_ZONE}; an MpId other than the wallet's (none until its
 * first card is installed) {@link #RC_OTHER_WALLET}; no licence plate {@link MoneySendArea#RC_BAD_REQUEST};
 * a parking the wallet doesn't have {@link #RC_UNKNOWN_PARKING}; stopping one not running
 * {@link #RC_NOT_RUNNING}; paying with nothing due {@link #RC_NOTHING_DUE}; no active card
 * {@link CardsArea#CARD_NOT_ACTIVE}; an unsigned payment {@link CardsArea#BAD_SIGNATURE}.
 */
public final class ParkingArea {
    public static final int RC_UNKNOWN_ZONE = 1301;
    public static final int RC_ALREADY_PARKING = 1302;
    public static final int RC_OTHER_WALLET = 1303;
    public static final int RC_UNKNOWN_PARKING = 1304;
    public static final int RC_NOT_RUNNING = 1305;
    public static final int RC_NOTHING_DUE = 1306;

    /** A parking zone. */
    public static final class Zone {
        public final String code;
        public final String name;
        public final String city;
        public final BigDecimal tariff;
        public final int minimumLength;
        public final BigDecimal minimumCost;
        public final int maximumLength;
        public final double latitude;
        public final double longitude;
        public final double radiusMeters;

        Zone(String code, String name, String city, String tariff, int minimumLength, String minimumCost,
             int maximumLength, double latitude, double longitude, double radiusMeters) {
            this.code = code;
            this.name = name;
            this.city = city;
            this.tariff = new BigDecimal(tariff);
            this.minimumLength = minimumLength;
            this.minimumCost = new BigDecimal(minimumCost);
            this.maximumLength = maximumLength;
            this.latitude = latitude;
            this.longitude = longitude;
            this.radiusMeters = radiusMeters;
        }

        /** The cost of this many minutes: the tariff for the minutes, at least the minimum length and cost. */
        BigDecimal cost(long minutes) {
            BigDecimal cost = tariff.multiply(BigDecimal.valueOf(Math.max(minutes, minimumLength)))
                    .divide(BigDecimal.valueOf(60), 0, RoundingMode.HALF_UP);
            return cost.max(minimumCost);
        }

        boolean covers(double lat, double lon) {
            double dy = Math.toRadians(lat - latitude) * 6_371_000;
            double dx = Math.toRadians(lon - longitude) * 6_371_000 * Math.cos(Math.toRadians(latitude));
            return Math.sqrt(dx * dx + dy * dy) <= radiusMeters;
        }
    }

    /** One parking of a vehicle: its process. */
    public static final class Parking {
        public final String cmnId;
        public final String appId;
        public final Zone zone;
        public final String licensePlate;
        public final String countryCode;
        public final String category;
        public final String nmfrTrxId;
        public final long startTime = System.currentTimeMillis();
        public Long endTime;
        public String status = "Started";
        public String stopReason;
        public BigDecimal paid = BigDecimal.ZERO;
        public long paidMinutes;
        public String bankTrxId;
        public String piName;

        Parking(String cmnId, String appId, Zone zone, String licensePlate, String countryCode, String category,
                String nmfrTrxId) {
            this.cmnId = cmnId;
            this.appId = appId;
            this.zone = zone;
            this.licensePlate = licensePlate;
            this.countryCode = countryCode;
            this.category = category;
            this.nmfrTrxId = nmfrTrxId;
        }

        /** Minutes begun from the start to the stop (or now). */
        long minutes() {
            long end = endTime != null ? endTime : System.currentTimeMillis();
            return (end - startTime + 59_999) / 60_000;
        }

        BigDecimal cost() {
            return zone.cost(Math.max(minutes(), paidMinutes));
        }

        BigDecimal due() {
            return cost().subtract(paid).max(BigDecimal.ZERO);
        }
    }

    /** The zones (by code) and the parkings, in order. */
    public static final class Lots {
        public final Map<String, Zone> zones = new LinkedHashMap<>();
        public final List<Parking> parkings = new ArrayList<>();
        long nextId = 1;

        Lots() {
            add(new Zone("1011", "Budapest I. Varnegyed", "Budapest", "450", 15, "113", 180, 47.4967, 19.0395, 800));
            add(new Zone("1051", "Budapest V. Belvaros", "Budapest", "525", 15, "132", 180, 47.4979, 19.0511, 900));
            add(new Zone("9021", "Gyor Belvaros", "Gyor", "300", 30, "150", 240, 47.6875, 17.6350, 700));
        }

        public Zone add(Zone zone) {
            zones.put(zone.code, zone);
            return zone;
        }

        /** The wallet's parking with this CmnId, or null. */
        public Parking of(String appId, String cmnId) {
            for (Parking parking : parkings) {
                if (parking.appId.equals(appId) && parking.cmnId.equals(cmnId)) {
                    return parking;
                }
            }
            return null;
        }
    }

    /** Adds the parking operations to the MPG dispatcher's map (CardsArea). */
    static void addOperations(Map<String, CardsArea.Operation> ops) {
        ops.put("ParkingStartCommandRequest", ParkingArea::start);
        ops.put("ParkingInfoQueryRequest", ParkingArea::info);
        ops.put("ParkingProcessStatusQueryRequest", ParkingArea::status);
        ops.put("ParkingStopCommandRequest", ParkingArea::stop);
        ops.put("ParkingPayCommandRequest", ParkingArea::pay);
        CardsArea.Operation others = ops.get("ProcessQueryRequest");
        ops.put("ProcessQueryRequest", (s, app, r) -> {
            Object list = others == null ? "<ProcessList></ProcessList>" : others.answer(s, app, r);
            Element query = MoneySendArea.command(r, "ProcessQuery");
            Parking parking = query == null ? null : s.parking.of(app.appId, Xml.text(query, "CmnId"));
            if (list instanceof Integer || parking == null) {
                return list;
            }
            String processes = (String) list;
            int end = processes.lastIndexOf("</ProcessList>");
            return processes.substring(0, end) + processXml(app, parking) + processes.substring(end);
        });
    }

    static Object start(StubState state, StubState.App app, CardsArea.Request r) {
        Element command = MoneySendArea.command(r, "ParkingStartCommandRequest");
        Element vehicle = command == null ? null : Xml.child(command, "Vehicle");
        String plate = vehicle == null ? null : Xml.text(vehicle, "LicensePlate");
        if (plate == null || plate.trim().isEmpty()) {
            return MoneySendArea.RC_BAD_REQUEST;
        }
        Zone zone = state.parking.zones.get(Xml.text(command, "ZoneCode"));
        if (zone == null) {
            return RC_UNKNOWN_ZONE;
        }
        if (!app.appId.equals(Xml.text(command, "MpId"))) {
            return RC_OTHER_WALLET;
        }
        String country = Xml.text(vehicle, "CountryCode");
        for (Parking other : state.parking.parkings) {
            if ("Started".equals(other.status) && other.licensePlate.equalsIgnoreCase(plate.trim())
                    && String.valueOf(other.countryCode).equalsIgnoreCase(String.valueOf(country))) {
                return new Xml().add("ResultCode", RC_ALREADY_PARKING)
                        .open("ActiveParkings").raw(detailsXml("Parking", other)).close("ActiveParkings").toString();
            }
        }
        long id = state.parking.nextId++;
        Parking parking = new Parking("pk-" + Long.toHexString(0x5000 + id), app.appId, zone, plate.trim(), country,
                Xml.text(command, "ParkingCategory"), "N" + (700000 + id));
        state.parking.parkings.add(parking);
        return new Xml().add("ResultCode", 0).add("NmfrTrxId", parking.nmfrTrxId).add("CmnId", parking.cmnId)
                .raw(detailsXml("RequestedParking", parking)).raw(active(state, app, null)).toString();
    }

    static Object info(StubState state, StubState.App app, CardsArea.Request r) {
        Element query = MoneySendArea.command(r, "ParkingInfoQueryRequest");
        Parking parking = query == null ? null : state.parking.of(app.appId, Xml.text(query, "CmnId"));
        if (parking == null) {
            return RC_UNKNOWN_PARKING;
        }
        return new Xml().add("ResultCode", 0).raw(detailsXml("Parking", parking)).toString();
    }

    static Object status(StubState state, StubState.App app, CardsArea.Request r) {
        Element query = MoneySendArea.command(r, "ParkingProcessStatusQueryRequest");
        Element gps = query == null ? null : Xml.child(query, "GpsCoordinate");
        if (gps == null) {
            return MoneySendArea.RC_BAD_REQUEST;
        }
        double[] point = {Double.parseDouble(Xml.text(gps, "Latitude")), Double.parseDouble(Xml.text(gps, "Longitude"))};
        return new Xml().add("ResultCode", 0).raw(active(state, app, point)).toString();
    }

    static Object stop(StubState state, StubState.App app, CardsArea.Request r) {
        Element command = MoneySendArea.command(r, "ParkingStopCommandRequest");
        Parking parking = command == null ? null : state.parking.of(app.appId, Xml.text(command, "CmnId"));
        if (parking == null) {
            return RC_UNKNOWN_PARKING;
        }
        if (!"Started".equals(parking.status)) {
            return RC_NOT_RUNNING;
        }
        parking.endTime = System.currentTimeMillis();
        parking.status = "Stopped";
        parking.stopReason = "Manual";
        return new Xml().add("CmnId", parking.cmnId).toString();
    }

    static Object pay(StubState state, StubState.App app, CardsArea.Request r) {
        if (!r.signed) {
            return CardsArea.BAD_SIGNATURE;
        }
        Element command = MoneySendArea.command(r, "ParkingPayCommandRequest");
        Parking parking = command == null ? null : state.parking.of(app.appId, Xml.text(command, "CmnId"));
        if (parking == null) {
            return RC_UNKNOWN_PARKING;
        }
        Integer minutes = ProductsArea.number(Xml.text(command, "Minutes"));
        if (minutes == null || minutes < 0) {
            return MoneySendArea.RC_BAD_REQUEST;
        }
        BigDecimal due = parking.zone.cost(Math.max(Math.max(parking.minutes(), parking.paidMinutes), minutes))
                .subtract(parking.paid);
        if (due.signum() <= 0) {
            return RC_NOTHING_DUE;
        }
        CardsArea.Card card = null;
        for (CardsArea.Card own : state.cards.values()) {
            if (card == null && own.appId.equals(app.appId) && own.state == CardsArea.CardState.ACTIVE) {
                card = own;
            }
        }
        if (card == null) {
            return CardsArea.CARD_NOT_ACTIVE;
        }
        CardsArea.recordPayment(state, card.piName, due, "Parking " + parking.zone.name);
        parking.paid = parking.paid.add(due);
        parking.paidMinutes = Math.max(parking.paidMinutes, minutes);
        parking.piName = card.piName;
        parking.bankTrxId = "B" + (800000 + state.parking.nextId++);
        return new Xml().add("CmnId", parking.cmnId).toString();
    }

    /** ActiveParkings: the wallet's running parkings (in zones covering the point, when one is given). */
    static String active(StubState state, StubState.App app, double[] point) {
        Xml out = new Xml().open("ActiveParkings");
        for (Parking parking : state.parking.parkings) {
            if (parking.appId.equals(app.appId) && "Started".equals(parking.status)
                    && (point == null || parking.zone.covers(point[0], point[1]))) {
                out.raw(detailsXml("Parking", parking));
            }
        }
        return out.close("ActiveParkings").toString();
    }

    /** A parking's details under this element name, as ParkingDetailsReader reads them. */
    static String detailsXml(String element, Parking p) {
        Zone z = p.zone;
        Xml out = new Xml().open(element).add("ParkingStatus", p.status).add("ParkingCategory", p.category)
                .add("StartTime", utc(p.startTime))
                .add("ExpectedEndTime", utc(p.startTime + Math.max(p.paidMinutes, z.minimumLength) * 60_000L));
        if (p.endTime != null) {
            out.add("EndTime", utc(p.endTime));
        }
        out.open("ZoneData").add("Code", z.code).add("Name", z.name).add("Tariff", z.tariff.toPlainString())
                .add("MinimumLength", z.minimumLength).add("MinimumCost", z.minimumCost.toPlainString())
                .add("City", z.city).add("IsFixTicketZone", false).add("ZoneType", "Onsite").close("ZoneData")
                .add("MaximumLength", z.maximumLength).add("MaximumCost", z.cost(z.maximumLength).toPlainString())
                .add("Cost", p.cost().toPlainString())
                .open("Vehicle").add("LicensePlate", p.licensePlate).add("CountryCode", p.countryCode).close("Vehicle");
        if (p.stopReason != null) {
            out.add("StopReason", p.stopReason);
        }
        out.add("NmfrTrxId", p.nmfrTrxId);
        if (p.bankTrxId != null) {
            out.add("BankTrxId", p.bankTrxId);
        }
        return out.close(element).toString();
    }

    /** The parking's process (type Parking) as the app's ParkingProcessParser reads it. */
    static String processXml(StubState.App app, Parking p) {
        BigDecimal due = p.due();
        boolean completed = "Stopped".equals(p.status) && due.signum() == 0;
        String state = completed ? "Completed" : "Started".equals(p.status) ? "InProgress" : "WaitingForExternalPayment";
        String result = completed ? "<Result>0</Result>" : "";
        String timeout = utc(p.startTime + p.zone.maximumLength * 60_000L);
        return "<Process type=\"Parking\"><CmnId>" + p.cmnId + "</CmnId><InitDate>" + utc(p.startTime)
                + "</InitDate><SequenceNumber>1</SequenceNumber><State>" + state + "</State>" + result
                + "<TimeoutDate>" + timeout + "</TimeoutDate>" + detailsXml("ParkingDetails", p)
                + "<Payment><CmnId>" + p.cmnId + "-pay</CmnId><State>" + (due.signum() == 0 && p.paid.signum() > 0 ? "Completed" : "InProgress")
                + "</State>" + (due.signum() == 0 && p.paid.signum() > 0 ? "<Result>0</Result>" : "")
                + "<InitDate>" + utc(p.startTime) + "</InitDate><TimeoutDate>" + timeout
                + "</TimeoutDate><SequenceNumber>1</SequenceNumber>"
                + "<TransferDetails><Amount>" + (due.signum() > 0 ? due : p.paid).toPlainString()
                + "</Amount><Currency>HUF</Currency><Description>" + Xml.escape("Parking " + p.zone.name)
                + "</Description></TransferDetails>"
                + "<ProcessId>" + p.cmnId + "</ProcessId><ProcessType>Parking</ProcessType>"
                + "<Client><PaymentInstrument><Mpi>" + (p.piName == null ? "" : Xml.escape(p.piName))
                + "</Mpi></PaymentInstrument><Address><Msisdn>" + Xml.escape(app.msisdn == null ? "" : app.msisdn)
                + "</Msisdn><MpId>" + Xml.escape(app.appId) + "</MpId><AppTypeId>" + app.appTypeId
                + "</AppTypeId></Address></Client></Payment></Process>";
    }

    static String utc(long millis) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.ofEpochMilli(millis));
    }
}
