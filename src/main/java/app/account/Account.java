/*
 * Holds one persisted account as a RealmObject: period, digits, algorithm and secret settings,
 * issuer, user and label text, an optional Tenant, device and push identifiers, a signing key, a
 * broken flag, display attributes and two timestamps. The no-arg constructor fills the generated
 * values, the six-argument constructor adds the given settings on top of them, and the copy
 * constructor duplicates another account field by field. The public read and write methods are
 * one-line forwards to the realmGet$ and realmSet$ accessors, and toString prints every field.
 */
package app.account;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

/**
 * Persisted account with generated id, creation and update times, and a display order. Every field
 * read and write in this class goes through the accessor methods below rather than the fields
 * directly, including in the constructors and toString.
 */
public class Account extends RealmObject {

    /**
     * Primary key; the no-arg constructor sets a fresh random UUID string, while the copy
     * constructor keeps the source's key, so an account and its copy share the same id.
     */
    @PrimaryKey
    private String id;
    private Integer period;
    private Integer digits;
    private String algorithm;

    private String secret;

    private String issuer;
    private String user;
    private String label;
    private Tenant tenant;

    private String deviceId;
    private String deviceToken;
    private String pushService;
    private String pushToken;
    private byte[] signingKey;

    /**
     * A primitive, so a new account starts with false; only writeBroken and realmSet$broken change
     * it, and the copy constructor goes through writeBroken.
     */
    private boolean broken;

    /**
     * Color and icon are Integer rather than int so they can hold null, which the no-arg
     * constructor sets explicitly.
     */
    private Integer color;
    private Integer iconId;
    private Integer order;
    
    private Date createdAt;
    private Date updatedAt;

    public Account() {
        // A new UUID is drawn on every no-arg construction, including each one reached through the
        // six-argument constructor, so every account built this way gets its own random key.
        realmSet$id(UUID.randomUUID().toString());
        realmSet$color(null);
        realmSet$iconId(null);
        // Integer.MAX_VALUE is the largest int, so a new account compares after every account
        // whose order holds any smaller value, for example after one with order 0 or 5.
        realmSet$order(Integer.MAX_VALUE);
        realmSet$createdAt(new Date());
        // updatedAt receives the same Date object as createdAt rather than a copy, so both start
        // equal and mutating that Date changes both fields.
        realmSet$updatedAt(realmGet$createdAt());
    }

    public Account(Integer period, Integer digits, String secret,
            String algorithm, String issuer, String user) {
        // Runs the no-arg constructor first so id, order, color, icon and both timestamps are set
        // before the six given values; label, tenant and the device, push and signing fields stay
        // null and broken stays false.
        this();

        realmSet$period(period);
        realmSet$digits(digits);
        realmSet$secret(secret);
        realmSet$algorithm(algorithm);
        realmSet$issuer(issuer);
        realmSet$user(user);
    }

    /**
     * Copy constructor.
     */
    public Account(Account a) {
        // There is no this() call here, so no UUID or timestamp is generated; every field, id and
        // both dates included, comes from the source, and a null source throws
        // NullPointerException on this first read.
        writeId(a.readId());
        writePeriod(a.readPeriod());
        writeDigits(a.readDigits());
        writeAlgorithm(a.readAlgorithm());
        writeSecret(a.readSecret());
        writeIssuer(a.readIssuer());
        writeUser(a.readUser());
        writeLabel(a.readLabel());

        // The tenant is rebuilt with Tenant's copy constructor, so the copy holds its own Tenant
        // object rather than the source's; a null tenant stays null.
        if (a.readTenant() != null) {
            writeTenant(new Tenant(a.readTenant()));
        } else {
            writeTenant(null);
        }

        writeDeviceId(a.readDeviceId());
        writeDeviceToken(a.readDeviceToken());
        writePushService(a.readPushService());
        writePushToken(a.readPushToken());
        // The signing key array is stored by reference, so both accounts share one byte array and
        // element changes show in both; the two Date fields below are shared the same way.
        writeSigningKey(a.readSigningKey());
        writeBroken(a.realmGet$broken());

        writeColor(a.readColor());
        writeIconId(a.readIconId());
        writeOrder(a.readOrder());
        writeCreatedAt(a.readCreatedAt());
        writeUpdatedAt(a.readUpdatedAt());
    }

    /**
     * The read and write methods below only forward to the field accessors, so callers never touch
     * the fields.
     */
    public String readId() {
        return realmGet$id();
    }

    public Integer readPeriod() {
        return realmGet$period();
    }

    public Integer readDigits() {
        return realmGet$digits();
    }

    public String readAlgorithm() {
        return realmGet$algorithm();
    }

    public String readSecret() {
        return realmGet$secret();
    }

    public String readIssuer() {
        return realmGet$issuer();
    }

    public String readUser() {
        return realmGet$user();
    }

    public String readLabel() {
        return realmGet$label();
    }

    public Tenant readTenant() {
        return realmGet$tenant();
    }

    public String readDeviceId() {
        return realmGet$deviceId();
    }

    public String readDeviceToken() {
        return realmGet$deviceToken();
    }

    public String readPushService() {
        return realmGet$pushService();
    }

    public String readPushToken() {
        return realmGet$pushToken();
    }

    public byte[] readSigningKey() {
        return realmGet$signingKey();
    }

    public Integer readColor() {
        return realmGet$color();
    }

    public Integer readIconId() {
        return realmGet$iconId();
    }

    public Integer readOrder() {
        return realmGet$order();
    }

    public Date readCreatedAt() {
        return realmGet$createdAt();
    }

    public Date readUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void writeId(String s) {
        realmSet$id(s);
    }

    public void writePeriod(Integer i) {
        realmSet$period(i);
    }

    public void writeDigits(Integer i) {
        realmSet$digits(i);
    }

    public void writeAlgorithm(String s) {
        realmSet$algorithm(s);
    }

    public void writeSecret(String s) {
        realmSet$secret(s);
    }

    public void writeIssuer(String s) {
        realmSet$issuer(s);
    }

    public void writeUser(String s) {
        realmSet$user(s);
    }

    public void writeLabel(String s) {
        realmSet$label(s);
    }

    public void writeTenant(Tenant t) {
        realmSet$tenant(t);
    }

    public void writeDeviceId(String s) {
        realmSet$deviceId(s);
    }

    public void writeDeviceToken(String s) {
        realmSet$deviceToken(s);
    }

    public void writePushService(String s) {
        realmSet$pushService(s);
    }

    public void writePushToken(String s) {
        realmSet$pushToken(s);
    }

    /**
     * Stores the caller's array itself, so later writes to that array's elements change this
     * account's key without another call.
     */
    public void writeSigningKey(byte[] b) {
        realmSet$signingKey(b);
    }

    public void writeBroken(boolean b) {
        realmSet$broken(b);
    }

    public void writeColor(Integer i) {
        realmSet$color(i);
    }

    public void writeIconId(Integer i) {
        realmSet$iconId(i);
    }

    public void writeOrder(Integer i) {
        realmSet$order(i);
    }

    public void writeCreatedAt(Date d) {
        realmSet$createdAt(d);
    }

    public void writeUpdatedAt(Date d) {
        realmSet$updatedAt(d);
    }

    // Field accessors.

    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public Integer realmGet$period() {
        return period;
    }

    public void realmSet$period(Integer period) {
        this.period = period;
    }

    public Integer realmGet$digits() {
        return digits;
    }

    public void realmSet$digits(Integer digits) {
        this.digits = digits;
    }

    public String realmGet$algorithm() {
        return algorithm;
    }

    public void realmSet$algorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public String realmGet$secret() {
        return secret;
    }

    public void realmSet$secret(String secret) {
        this.secret = secret;
    }

    public String realmGet$issuer() {
        return issuer;
    }

    public void realmSet$issuer(String issuer) {
        this.issuer = issuer;
    }

    public String realmGet$user() {
        return user;
    }

    public void realmSet$user(String user) {
        this.user = user;
    }

    public String realmGet$label() {
        return label;
    }

    public void realmSet$label(String label) {
        this.label = label;
    }

    public Tenant realmGet$tenant() {
        return tenant;
    }

    public void realmSet$tenant(Tenant tenant) {
        this.tenant = tenant;
    }

    public String realmGet$deviceId() {
        return deviceId;
    }

    public void realmSet$deviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String realmGet$deviceToken() {
        return deviceToken;
    }

    public void realmSet$deviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String realmGet$pushService() {
        return pushService;
    }

    public void realmSet$pushService(String pushService) {
        this.pushService = pushService;
    }

    public String realmGet$pushToken() {
        return pushToken;
    }

    public void realmSet$pushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public byte[] realmGet$signingKey() {
        return signingKey;
    }

    public void realmSet$signingKey(byte[] signingKey) {
        this.signingKey = signingKey;
    }

    public boolean realmGet$broken() {
        return broken;
    }

    public void realmSet$broken(boolean broken) {
        this.broken = broken;
    }

    public Integer realmGet$color() {
        return color;
    }

    public void realmSet$color(Integer color) {
        this.color = color;
    }

    public Integer realmGet$iconId() {
        return iconId;
    }

    public void realmSet$iconId(Integer iconId) {
        this.iconId = iconId;
    }

    public Integer realmGet$order() {
        return order;
    }

    public void realmSet$order(Integer order) {
        this.order = order;
    }

    public Date realmGet$createdAt() {
        return createdAt;
    }

    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        final String signingKeyStr;
        // Formats the key as its element list, for example bytes 1 and -2 print as [1, -2];
        // concatenating the array directly would print its type and hash code instead.
        if (realmGet$signingKey() != null) {
            signingKeyStr = Arrays.toString(realmGet$signingKey());
        } else {
            signingKeyStr = "null";
        }
        // Lists all twenty fields in declaration order, string values in single quotes and the
        // broken flag under the label isBroken; tenant uses its own toString, and a null tenant
        // prints null.
        return "Account{" +
               "id='" + realmGet$id() + '\'' +
               ", period=" + realmGet$period() +
               ", digits=" + realmGet$digits() +
               ", algorithm='" + realmGet$algorithm() + '\'' +
               ", secret='" + realmGet$secret() + '\'' +
               ", issuer='" + realmGet$issuer() + '\'' +
               ", user='" + realmGet$user() + '\'' +
               ", label='" + realmGet$label() + '\'' +
               ", tenant=" + realmGet$tenant() +
               ", deviceId='" + realmGet$deviceId() + '\'' +
               ", deviceToken='" + realmGet$deviceToken() + '\'' +
               ", pushService='" + realmGet$pushService() + '\'' +
               ", pushToken='" + realmGet$pushToken() + '\'' +
               ", signingKey=" + signingKeyStr +
               ", isBroken=" + realmGet$broken() +
               ", color=" + realmGet$color() +
               ", iconId=" + realmGet$iconId() +
               ", order=" + realmGet$order() +
               ", createdAt=" + realmGet$createdAt() +
               ", updatedAt=" + realmGet$updatedAt() +
               '}';
    }
}
