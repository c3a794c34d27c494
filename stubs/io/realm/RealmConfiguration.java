// Stands for io.realm.RealmConfiguration: which store file to open, with which key and schema version.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    private final File directory;
    private final String name;
    private final byte[] key;
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        directory = builder.directory;
        name = builder.name;
        key = builder.key;
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
    }

    public byte[] getEncryptionKey() {
        return key == null ? null : key.clone();
    }

    public String getPath() {
        return new File(directory, name).getAbsolutePath();
    }

    @Override
    public String toString() {
        return "realmDirectory: " + directory + "\nrealmFileName : " + name
                + "\nkey: [length: " + (key == null ? 0 : key.length) + "]\nschemaVersion: " + schemaVersion
                + "\nmigration: " + migration;
    }

    public static class Builder {
        private final File directory = Realm.filesDir();
        private String name = "default.realm";
        private byte[] key;
        private long schemaVersion;
        private RealmMigration migration;

        public Builder name(String filename) {
            // Kept unchecked; Realm throws IllegalArgumentException for a null or empty name.
            name = filename;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null || key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes.");
            }
            this.key = key.clone();
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            // Kept unchecked; Realm throws IllegalArgumentException when negative.
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            // Kept unchecked; Realm throws IllegalArgumentException for null.
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
