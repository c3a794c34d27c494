/*
 * Upgrades stored Realm schemas one version at a time, starting from version 1. Each block handles
 * a single version and then increments oldVersion, so the following block runs as well. Starting
 * at 4, for example, blocks 4, 5, 6 and 7 run in turn. The version-7 block is the last one and
 * does not increment.
 */
package com.auth0.guardian.db;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

class AccountMigration implements RealmMigration {

    // Each step upgrades the schema by one version.
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        if (oldVersion == 1L) {
            schema.get("Account")
                    .addField("signingKey", byte[].class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Existing accounts get no signing key.
                            obj.set("signingKey", null);
                        }
                    });
            oldVersion++;
        }

        if(oldVersion == 2L) {
            schema.get("LoginRequest").addField("challenge", String.class);
            oldVersion++;
        }

        if(oldVersion == 3L) {
            // Makes period and digits nullable without changing any stored values.
            schema.get("Account").setNullable("period", true).setNullable("digits", true);
            oldVersion++;
        }

        if(oldVersion == 4L) {
            // Every existing account starts with isBroken set to false.
            schema.get("Account").addField("isBroken", Boolean.TYPE)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("isBroken", false);
                        }
                    });
            oldVersion++;
        }

        if(oldVersion == 5L) {
            schema.get("Account").addField("color", Integer.class).addField("iconId", Integer.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Existing accounts start with no color and no icon id.
                            obj.set("color", null);
                            obj.set("iconId", null);
                        }
                    });
            oldVersion++;
        }

        if (oldVersion == 6L) {
            schema.get("Account").addField("order", Integer.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Every existing account receives the largest int value as its order.
                            obj.set("order", Integer.MAX_VALUE);
                        }
                    });
            oldVersion++;
        }

        if (oldVersion == 7L) {
            schema.get("Account").removeField("rejectReasons");
            schema.remove("RejectReason");
        }
    }

    @Override
    public boolean equals(Object o) {
        // Every AccountMigration equals every other, and the constant hash keeps hashCode
        // consistent with that equality.
        return o instanceof AccountMigration;
    }

    @Override
    public int hashCode() {
        return 42;
    }
}
