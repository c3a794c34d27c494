// Stands for io.realm.RealmMigration: upgrades an older store's schema (a fresh store never needs it).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
