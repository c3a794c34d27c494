package app.account;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Persisted login request that can point to an Account. The id (its key) is derived from title
 * (the host), summary (the device account id) and notes.
 */
public class Record extends RealmObject {

    private String title;

    private String category;

    private String notes;

    @PrimaryKey
    private String id;
    private String status;
    private String location;
    private String owner;
    private Date date;
    private String challenge;
    private String region;

    private String token;
    private String deviceAccountId;
    private String rating;
    private String state;
    private Date createdAt;
    private Date updatedAt;

    private Account account;

    /**
     * Realm needs a public no-argument constructor. Every field, the dates included, stays null.
     */
    public Record() {
    }

    /**
     * The parameter order differs from the field order: summary comes second and notes third, so
     * callers must pass them positionally. Account and state are not set here and stay null.
     */
    public Record(String title, String summary, String notes, String location,
            Date date, String token, String region, String challenge, String category,
            String rating, String status, String owner) {
        // The key joins title, summary and notes.
        d(String.format("%s/%s/%s", title, summary, notes));
        // The key was already built from the arguments. Changing title, summary or notes later
        // through a writer does not rebuild it. For example, "A", "B", "C" gives "A/B/C", and a
        // null part is written as "null", so null, "B", "C" gives "null/B/C".
        w(title);
        r0(summary);
        d0(notes);
        H(location);
        u0(date);
        q(token);
        e0(region);
        B(challenge);
        g0(category);
        v0(rating);
        Z(status);
        i(owner);
        // createdAt must be set first, because the next line reads it. Both dates then share the
        // same Date instance.
        e(new Date());
        b(a());
    }

    /**
     * Copy constructor.
     */
    public Record(Record r) {
        // The key is copied as stored, not rebuilt from the copied title, summary and notes.
        writeId(r.readId());
        writeHost(r.readHost());
        writeDeviceAccountId(r.readDeviceAccountId());
        writeNotes(r.readNotes());
        writeLocation(r.readLocation());
        writeDate(r.readDate());
        writeToken(r.readToken());
        writeRegion(r.readRegion());
        writeChallenge(r.readChallenge());
        writeCategory(r.readCategory());
        writeRating(r.readRating());
        writeStatus(r.readStatus());
        writeOwner(r.readOwner());
        // The account is copied through Account's copy constructor, which reads from it right
        // away, so the source record must have an account. The new record holds a separate Account
        // with the same id.
        writeAccount(new Account(r.readAccount()));
        writeState(r.readState());
        writeCreatedAt(r.readCreatedAt());
        writeUpdatedAt(r.readUpdatedAt());
    }

    /**
     * The read and write methods below only forward to the field accessors.
     */
    public String readId() {
        return c();
    }

    public String readHost() {
        return y0();
    }

    public String readDeviceAccountId() {
        return p();
    }

    public String readNotes() {
        return X();
    }

    public String readLocation() {
        return k0();
    }

    public Date readDate() {
        return W();
    }

    public String readToken() {
        return T();
    }

    public String readRegion() {
        return s0();
    }

    public String readChallenge() {
        return u();
    }

    public String readCategory() {
        return r();
    }

    public String readRating() {
        return x();
    }

    public String readStatus() {
        return P();
    }

    public String readOwner() {
        return a0();
    }

    public Account readAccount() {
        return G();
    }

    public String readState() {
        return i0();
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

    public void writeHost(String s) {
        w(s);
    }

    public void writeDeviceAccountId(String s) {
        r0(s);
    }

    public void writeNotes(String s) {
        d0(s);
    }

    public void writeLocation(String s) {
        H(s);
    }

    public void writeDate(Date d) {
        u0(d);
    }

    public void writeToken(String s) {
        q(s);
    }

    public void writeRegion(String s) {
        e0(s);
    }

    public void writeChallenge(String s) {
        B(s);
    }

    public void writeCategory(String s) {
        g0(s);
    }

    public void writeRating(String s) {
        v0(s);
    }

    public void writeStatus(String s) {
        Z(s);
    }

    public void writeOwner(String s) {
        i(s);
    }

    public void writeAccount(Account a) {
        C(a);
    }

    public void writeState(String s) {
        h0(s);
    }

    public void writeCreatedAt(Date d) {
        e(d);
    }

    public void writeUpdatedAt(Date d) {
        b(d);
    }

    // Field accessors.

    public String c() {
        // Plain getters and setters over the fields. The constructors, the copy path and the key
        // all depend on them having no side effects.
        return id;
    }

    public void d(String id) {
        this.id = id;
    }

    public String y0() {
        return this.title;
    }

    public void w(String title) {
        this.title = title;
    }

    public String p() {
        return deviceAccountId;
    }

    public void r0(String deviceAccountId) {
        this.deviceAccountId = deviceAccountId;
    }

    public String X() {
        return notes;
    }

    public void d0(String notes) {
        this.notes = notes;
    }

    public String k0() {
        return location;
    }

    public void H(String location) {
        this.location = location;
    }

    public Date W() {
        return date;
    }

    public void u0(Date date) {
        this.date = date;
    }

    public String T() {
        return token;
    }

    public void q(String token) {
        this.token = token;
    }

    public String s0() {
        return region;
    }

    public void e0(String region) {
        this.region = region;
    }

    public String u() {
        return challenge;
    }

    public void B(String challenge) {
        this.challenge = challenge;
    }

    public String r() {
        return category;
    }

    public void g0(String category) {
        this.category = category;
    }

    public String x() {
        return rating;
    }

    public void v0(String rating) {
        this.rating = rating;
    }

    public String P() {
        return status;
    }

    public void Z(String status) {
        this.status = status;
    }

    public String a0() {
        return owner;
    }

    public void i(String owner) {
        this.owner = owner;
    }

    public Account G() {
        return account;
    }

    public void C(Account account) {
        this.account = account;
    }

    public String i0() {
        return state;
    }

    public void h0(String state) {
        this.state = state;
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
}
