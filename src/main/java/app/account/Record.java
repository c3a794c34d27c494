/*
 * Models one persisted record as a RealmObject keyed by a composite string id, carrying location,
 * date, token, region, challenge, category, rating, status, owner and state fields, an optional
 * linked Account, and creation and update times. The twelve-argument constructor builds the key
 * and stamps both times; the copy constructor duplicates another record and gives it a separate
 * Account object built from the source's. readHost and writeHost reach the title field, and every
 * other reader and writer forwards to the realmGet$ or realmSet$ accessor of the same name.
 */
package app.account;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Persisted login request that can point to an Account. The id (its key) is derived from title
 * (the host), deviceAccountId and notes.
 */
public class Record extends RealmObject {

    /**
     * First part of the key; read and written under the host name through readHost and writeHost.
     */
    private String title;

    private String category;

    /**
     * Third part of the key, after deviceAccountId.
     */
    private String notes;

    /**
     * Holds title/deviceAccountId/notes when set by the twelve-argument constructor; otherwise it
     * is whatever writeId or realmSet$id last stored, with no check against those three fields.
     */
    @PrimaryKey
    private String id;
    private String status;
    private String location;
    private String owner;
    private Date date;
    private String challenge;
    private String region;

    private String token;
    /**
     * Second part of the key, between title and notes.
     */
    private String deviceAccountId;
    private String rating;
    private String state;
    private Date createdAt;
    private Date updatedAt;

    /**
     * Left null by the twelve-argument constructor; set through writeAccount, which stores the
     * given object, or by the copy constructor, which stores a new copy.
     */
    private Account account;

    /**
     * Leaves every field null, the key included, until the writers set them.
     */
    public Record() {
    }

    /**
     * The parameter order differs from the field order: deviceAccountId comes second and notes
     * third, so callers must pass them positionally. Account and state are not set here and stay
     * null.
     */
    public Record(String title, String deviceAccountId, String notes, String location,
            Date date, String token, String region, String challenge, String category,
            String rating, String status, String owner) {
        // The key joins title, deviceAccountId and notes.
        realmSet$id(String.format("%s/%s/%s", title, deviceAccountId, notes));
        // The key was already built from the arguments. Changing title, deviceAccountId or notes
        // later through a writer does not rebuild it. For example, "A", "B", "C" gives "A/B/C", and
        // a null part is written as "null", so null, "B", "C" gives "null/B/C".
        realmSet$title(title);
        realmSet$deviceAccountId(deviceAccountId);
        realmSet$notes(notes);
        realmSet$location(location);
        realmSet$date(date);
        realmSet$token(token);
        realmSet$region(region);
        realmSet$challenge(challenge);
        realmSet$category(category);
        realmSet$rating(rating);
        realmSet$status(status);
        realmSet$owner(owner);
        realmSet$createdAt(new Date());
        // Both timestamps share one Date object, so they start equal and mutating that Date
        // changes both fields.
        realmSet$updatedAt(realmGet$createdAt());
    }

    /**
     * Copy constructor.
     */
    public Record(Record r) {
        // The key is copied as stored, not rebuilt from the copied title, deviceAccountId and
        // notes.
        writeId(r.readId());
        // The title is copied through readHost and writeHost, since those are the methods mapped
        // to the title field.
        writeHost(r.readHost());
        writeDeviceAccountId(r.readDeviceAccountId());
        writeNotes(r.readNotes());
        writeLocation(r.readLocation());
        // Date objects are shared with the source rather than duplicated, as each writer stores
        // the reference it gets; createdAt and updatedAt below behave the same.
        writeDate(r.readDate());
        writeToken(r.readToken());
        writeRegion(r.readRegion());
        writeChallenge(r.readChallenge());
        writeCategory(r.readCategory());
        writeRating(r.readRating());
        writeStatus(r.readStatus());
        writeOwner(r.readOwner());
        // The new Account keeps the source account's id, so both records point to accounts with
        // the same key but to different objects; changing one's fields leaves the other's
        // unchanged.
        writeAccount(new Account(r.readAccount()));
        // State is copied as stored, though the twelve-argument constructor never sets it.
        writeState(r.readState());
        writeCreatedAt(r.readCreatedAt());
        writeUpdatedAt(r.readUpdatedAt());
    }

    /**
     * The read and write methods below only forward to the field accessors.
     */
    public String readId() {
        return realmGet$id();
    }

    public String readHost() {
        // Returns the title field; there is no separate host field.
        return realmGet$title();
    }

    public String readDeviceAccountId() {
        return realmGet$deviceAccountId();
    }

    public String readNotes() {
        return realmGet$notes();
    }

    public String readLocation() {
        return realmGet$location();
    }

    public Date readDate() {
        return realmGet$date();
    }

    public String readToken() {
        return realmGet$token();
    }

    public String readRegion() {
        return realmGet$region();
    }

    public String readChallenge() {
        return realmGet$challenge();
    }

    public String readCategory() {
        return realmGet$category();
    }

    public String readRating() {
        return realmGet$rating();
    }

    public String readStatus() {
        return realmGet$status();
    }

    public String readOwner() {
        return realmGet$owner();
    }

    public Account readAccount() {
        return realmGet$account();
    }

    public String readState() {
        return realmGet$state();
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

    public void writeHost(String s) {
        realmSet$title(s);
    }

    public void writeDeviceAccountId(String s) {
        realmSet$deviceAccountId(s);
    }

    public void writeNotes(String s) {
        realmSet$notes(s);
    }

    public void writeLocation(String s) {
        realmSet$location(s);
    }

    public void writeDate(Date d) {
        realmSet$date(d);
    }

    public void writeToken(String s) {
        realmSet$token(s);
    }

    public void writeRegion(String s) {
        realmSet$region(s);
    }

    public void writeChallenge(String s) {
        realmSet$challenge(s);
    }

    public void writeCategory(String s) {
        realmSet$category(s);
    }

    public void writeRating(String s) {
        realmSet$rating(s);
    }

    public void writeStatus(String s) {
        realmSet$status(s);
    }

    public void writeOwner(String s) {
        realmSet$owner(s);
    }

    public void writeAccount(Account a) {
        // Stores the given Account reference as is, so unlike the copy constructor, the record and
        // the caller share one object.
        realmSet$account(a);
    }

    public void writeState(String s) {
        realmSet$state(s);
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

    public String realmGet$title() {
        return this.title;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public String realmGet$deviceAccountId() {
        return deviceAccountId;
    }

    public void realmSet$deviceAccountId(String deviceAccountId) {
        this.deviceAccountId = deviceAccountId;
    }

    public String realmGet$notes() {
        return notes;
    }

    public void realmSet$notes(String notes) {
        this.notes = notes;
    }

    public String realmGet$location() {
        return location;
    }

    public void realmSet$location(String location) {
        this.location = location;
    }

    public Date realmGet$date() {
        return date;
    }

    public void realmSet$date(Date date) {
        this.date = date;
    }

    public String realmGet$token() {
        return token;
    }

    public void realmSet$token(String token) {
        this.token = token;
    }

    public String realmGet$region() {
        return region;
    }

    public void realmSet$region(String region) {
        this.region = region;
    }

    public String realmGet$challenge() {
        return challenge;
    }

    public void realmSet$challenge(String challenge) {
        this.challenge = challenge;
    }

    public String realmGet$category() {
        return category;
    }

    public void realmSet$category(String category) {
        this.category = category;
    }

    public String realmGet$rating() {
        return rating;
    }

    public void realmSet$rating(String rating) {
        this.rating = rating;
    }

    public String realmGet$status() {
        return status;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public String realmGet$owner() {
        return owner;
    }

    public void realmSet$owner(String owner) {
        this.owner = owner;
    }

    public Account realmGet$account() {
        return account;
    }

    public void realmSet$account(Account account) {
        this.account = account;
    }

    public String realmGet$state() {
        return state;
    }

    public void realmSet$state(String state) {
        this.state = state;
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
}
