package app.account;

import io.realm.RealmObject;
import io.realm.d1_2;

import java.util.Date;

/**
 * Persisted record that can point to an Account. The key is derived from title, summary and notes.
 */
public class Record extends RealmObject implements d1_2 {

    private String title;

    private String category;

    private String notes;

    private String key;
    private String status;
    private String location;
    private String owner;
    private Date expiry;
    private String code;
    private String region;

    private String token;
    private String summary;
    private String rating;
    private String reference;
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
     * callers must pass them positionally. Account and reference are not set here and stay null.
     */
    public Record(String title, String summary, String notes, String location,
            Date expiry, String token, String region, String code, String category,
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
        u0(expiry);
        q(token);
        e0(region);
        B(code);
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
        writeKey(r.readKey());
        writeTitle(r.readTitle());
        writeSummary(r.readSummary());
        writeNotes(r.readNotes());
        writeLocation(r.readLocation());
        writeExpiry(r.readExpiry());
        writeToken(r.readToken());
        writeRegion(r.readRegion());
        writeCode(r.readCode());
        writeCategory(r.readCategory());
        writeRating(r.readRating());
        writeStatus(r.readStatus());
        writeOwner(r.readOwner());
        // The account is copied through Account's copy constructor, which reads from it right
        // away, so the source record must have an account. The new record holds a separate Account
        // with the same id.
        writeAccount(new Account(r.readAccount()));
        writeReference(r.readReference());
        writeCreatedAt(r.readCreatedAt());
        writeUpdatedAt(r.readUpdatedAt());
    }

    /**
     * The read and write methods below only forward to the d1_2 accessors.
     */
    public String readKey() {
        return c();
    }

    public String readTitle() {
        return y0();
    }

    public String readSummary() {
        return p();
    }

    public String readNotes() {
        return X();
    }

    public String readLocation() {
        return k0();
    }

    public Date readExpiry() {
        return W();
    }

    public String readToken() {
        return T();
    }

    public String readRegion() {
        return s0();
    }

    public String readCode() {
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

    public String readReference() {
        return i0();
    }

    public Date readCreatedAt() {
        return a();
    }

    public Date readUpdatedAt() {
        return f();
    }

    public void writeKey(String s) {
        d(s);
    }

    public void writeTitle(String s) {
        w(s);
    }

    public void writeSummary(String s) {
        r0(s);
    }

    public void writeNotes(String s) {
        d0(s);
    }

    public void writeLocation(String s) {
        H(s);
    }

    public void writeExpiry(Date d) {
        u0(d);
    }

    public void writeToken(String s) {
        q(s);
    }

    public void writeRegion(String s) {
        e0(s);
    }

    public void writeCode(String s) {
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

    public void writeReference(String s) {
        h0(s);
    }

    public void writeCreatedAt(Date d) {
        e(d);
    }

    public void writeUpdatedAt(Date d) {
        b(d);
    }

    // Field accessors declared by d1_2.

    @Override
    public String c() {
        // Plain getters and setters over the fields. The constructors, the copy path and the key
        // all depend on them having no side effects.
        return key;
    }

    @Override
    public void d(String key) {
        this.key = key;
    }

    @Override
    public String y0() {
        return this.title;
    }

    @Override
    public void w(String title) {
        this.title = title;
    }

    @Override
    public String p() {
        return summary;
    }

    @Override
    public void r0(String summary) {
        this.summary = summary;
    }

    @Override
    public String X() {
        return notes;
    }

    @Override
    public void d0(String notes) {
        this.notes = notes;
    }

    @Override
    public String k0() {
        return location;
    }

    @Override
    public void H(String location) {
        this.location = location;
    }

    @Override
    public Date W() {
        return expiry;
    }

    @Override
    public void u0(Date expiry) {
        this.expiry = expiry;
    }

    @Override
    public String T() {
        return token;
    }

    @Override
    public void q(String token) {
        this.token = token;
    }

    @Override
    public String s0() {
        return region;
    }

    @Override
    public void e0(String region) {
        this.region = region;
    }

    @Override
    public String u() {
        return code;
    }

    @Override
    public void B(String code) {
        this.code = code;
    }

    @Override
    public String r() {
        return category;
    }

    @Override
    public void g0(String category) {
        this.category = category;
    }

    @Override
    public String x() {
        return rating;
    }

    @Override
    public void v0(String rating) {
        this.rating = rating;
    }

    @Override
    public String P() {
        return status;
    }

    @Override
    public void Z(String status) {
        this.status = status;
    }

    @Override
    public String a0() {
        return owner;
    }

    @Override
    public void i(String owner) {
        this.owner = owner;
    }

    @Override
    public Account G() {
        return account;
    }

    @Override
    public void C(Account account) {
        this.account = account;
    }

    @Override
    public String i0() {
        return reference;
    }

    @Override
    public void h0(String reference) {
        this.reference = reference;
    }

    @Override
    public Date a() {
        return createdAt;
    }

    @Override
    public void e(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public Date f() {
        return updatedAt;
    }

    @Override
    public void b(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
