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

    private boolean broken;

    private Integer color;
    private Integer iconId;
    private Integer order;
    
    private Date createdAt;
    private Date updatedAt;

    /**
     * Realm needs a public no-argument constructor. This one also sets the defaults that the other
     * constructor relies on.
     */
    public Account() {
        // A random UUID string, so every account built here starts with its own id.
        d(UUID.randomUUID().toString());
        // Color and icon start null, meaning none has been chosen.
        L(null);
        l0(null);
        // The largest possible order value stands until a real position is written.
        S(Integer.MAX_VALUE);
        // createdAt must be set before the next line, which reads it back.
        e(new Date());
        // updatedAt gets the same Date instance as createdAt, so both start at the same instant.
        b(a());
    }

    /**
     * Label, tenant, device and push fields stay null here, and broken stays false.
     */
    public Account(Integer period, Integer digits, String secret,
            String algorithm, String issuer, String user) {
        // Must run first, so the id, timestamps and order defaults exist before the caller's
        // values are written.
        this();

        b0(period);
        I(digits);
        y(secret);
        m(algorithm);
        l(issuer);
        M(user);
    }

    /**
     * Copy constructor.
     */
    public Account(Account a) {
        // The copy keeps the source's id and timestamps, so it stands for the same account, not a
        // new one.
        writeId(a.readId());
        writePeriod(a.readPeriod());
        writeDigits(a.readDigits());
        writeAlgorithm(a.readAlgorithm());
        writeSecret(a.readSecret());
        writeIssuer(a.readIssuer());
        writeUser(a.readUser());
        writeLabel(a.readLabel());

        // A tenant is copied through its own copy constructor rather than shared. A null tenant
        // stays null.
        if (a.readTenant() != null) {
            writeTenant(new Tenant(a.readTenant()));
        } else {
            writeTenant(null);
        }

        writeDeviceId(a.readDeviceId());
        writeDeviceToken(a.readDeviceToken());
        writePushService(a.readPushService());
        writePushToken(a.readPushToken());
        writeSigningKey(a.readSigningKey());
        writeBroken(a.f0());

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
        return c();
    }

    public Integer readPeriod() {
        return j();
    }

    public Integer readDigits() {
        return q0();
    }

    public String readAlgorithm() {
        return w0();
    }

    public String readSecret() {
        return V();
    }

    public String readIssuer() {
        return n();
    }

    public String readUser() {
        return v();
    }

    public String readLabel() {
        return K();
    }

    public Tenant readTenant() {
        return n0();
    }

    public String readDeviceId() {
        return k();
    }

    public String readDeviceToken() {
        return s();
    }

    public String readPushService() {
        return h();
    }

    public String readPushToken() {
        return D();
    }

    public byte[] readSigningKey() {
        return A();
    }

    public Integer readColor() {
        return t();
    }

    public Integer readIconId() {
        return c0();
    }

    public Integer readOrder() {
        return j0();
    }

    public Date readCreatedAt() {
        return a();
    }

    public Date readUpdatedAt() {
        return f();
    }

    public void writeId(String s) {
        d(s);
    }

    public void writePeriod(Integer i) {
        b0(i);
    }

    public void writeDigits(Integer i) {
        I(i);
    }

    public void writeAlgorithm(String s) {
        m(s);
    }

    public void writeSecret(String s) {
        y(s);
    }

    public void writeIssuer(String s) {
        l(s);
    }

    public void writeUser(String s) {
        M(s);
    }

    public void writeLabel(String s) {
        p0(s);
    }

    public void writeTenant(Tenant t) {
        z0(t);
    }

    public void writeDeviceId(String s) {
        E(s);
    }

    public void writeDeviceToken(String s) {
        J(s);
    }

    public void writePushService(String s) {
        g(s);
    }

    public void writePushToken(String s) {
        t0(s);
    }

    public void writeSigningKey(byte[] b) {
        o(b);
    }

    public void writeBroken(boolean b) {
        R(b);
    }

    public void writeColor(Integer i) {
        L(i);
    }

    public void writeIconId(Integer i) {
        l0(i);
    }

    public void writeOrder(Integer i) {
        S(i);
    }

    public void writeCreatedAt(Date d) {
        e(d);
    }

    public void writeUpdatedAt(Date d) {
        b(d);
    }

    // Field accessors.

    public String c() {
        // Plain getters and setters over the fields. Keep them free of side effects, because both
        // constructors and the copy path depend on them.
        return id;
    }

    public void d(String id) {
        this.id = id;
    }

    public Integer j() {
        return period;
    }

    public void b0(Integer period) {
        this.period = period;
    }

    public Integer q0() {
        return digits;
    }

    public void I(Integer digits) {
        this.digits = digits;
    }

    public String w0() {
        return algorithm;
    }

    public void m(String algorithm) {
        this.algorithm = algorithm;
    }

    public String V() {
        return secret;
    }

    public void y(String secret) {
        this.secret = secret;
    }

    public String n() {
        return issuer;
    }

    public void l(String issuer) {
        this.issuer = issuer;
    }

    public String v() {
        return user;
    }

    public void M(String user) {
        this.user = user;
    }

    public String K() {
        return label;
    }

    public void p0(String label) {
        this.label = label;
    }

    public Tenant n0() {
        return tenant;
    }

    public void z0(Tenant tenant) {
        this.tenant = tenant;
    }

    public String k() {
        return deviceId;
    }

    public void E(String deviceId) {
        this.deviceId = deviceId;
    }

    public String s() {
        return deviceToken;
    }

    public void J(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String h() {
        return pushService;
    }

    public void g(String pushService) {
        this.pushService = pushService;
    }

    public String D() {
        return pushToken;
    }

    public void t0(String pushToken) {
        this.pushToken = pushToken;
    }

    public byte[] A() {
        return signingKey;
    }

    public void o(byte[] signingKey) {
        this.signingKey = signingKey;
    }

    public boolean f0() {
        return broken;
    }

    public void R(boolean broken) {
        this.broken = broken;
    }

    public Integer t() {
        return color;
    }

    public void L(Integer color) {
        this.color = color;
    }

    public Integer c0() {
        return iconId;
    }

    public void l0(Integer iconId) {
        this.iconId = iconId;
    }

    public Integer j0() {
        return order;
    }

    public void S(Integer order) {
        this.order = order;
    }

    public Date a() {
        return createdAt;
    }

    public void e(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date f() {
        return updatedAt;
    }

    public void b(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        // Arrays.toString lists the key bytes one by one. Concatenating the array directly would
        // print only its type and hash.
        final String signingKeyStr;
        if (A() != null) {
            signingKeyStr = Arrays.toString(A());
        } else {
            signingKeyStr = "null";
        }
        return "Account{" +
               "id='" + c() + '\'' +
               ", period=" + j() +
               ", digits=" + q0() +
               ", algorithm='" + w0() + '\'' +
               ", secret='" + V() + '\'' +
               ", issuer='" + n() + '\'' +
               ", user='" + v() + '\'' +
               ", label='" + K() + '\'' +
               ", tenant=" + n0() +
               ", deviceId='" + k() + '\'' +
               ", deviceToken='" + s() + '\'' +
               ", pushService='" + h() + '\'' +
               ", pushToken='" + D() + '\'' +
               ", signingKey=" + signingKeyStr +
               ", isBroken=" + f0() +
               ", color=" + t() +
               ", iconId=" + c0() +
               ", order=" + j0() +
               ", createdAt=" + a() +
               ", updatedAt=" + f() +
               '}';
    }
}
