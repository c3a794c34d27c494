package app.account;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Persisted tenant: the server an account is enrolled with, with the name and picture it reports.
 * Stored once per url, so accounts on the same server share it.
 */
public class Tenant extends RealmObject {

    @PrimaryKey
    private String url;
    private String name;
    private String friendlyName;
    private String pictureUrl;
    private Date updatedAt;

    /**
     * Realm needs a public no-argument constructor.
     */
    public Tenant() {
    }

    /**
     * updatedAt stays null until the caller writes it.
     */
    public Tenant(String url, String name, String friendlyName, String pictureUrl) {
        this.url = url;
        this.name = name;
        this.friendlyName = friendlyName;
        this.pictureUrl = pictureUrl;
    }

    /**
     * Copy constructor.
     */
    public Tenant(Tenant t) {
        this(t.readUrl(), t.readName(), t.readFriendlyName(), t.readPictureUrl());
        writeUpdatedAt(t.readUpdatedAt());
    }

    public String readUrl() {
        return url;
    }

    public String readName() {
        return name;
    }

    public String readFriendlyName() {
        return friendlyName;
    }

    public String readPictureUrl() {
        return pictureUrl;
    }

    public Date readUpdatedAt() {
        return updatedAt;
    }

    public void writeName(String s) {
        name = s;
    }

    public void writeFriendlyName(String s) {
        friendlyName = s;
    }

    public void writePictureUrl(String s) {
        pictureUrl = s;
    }

    public void writeUpdatedAt(Date d) {
        updatedAt = d;
    }
}
