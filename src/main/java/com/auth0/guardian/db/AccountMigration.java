package com.auth0.guardian.db;

import io.realm.h_2;
import io.realm.j_2;
import io.realm.n0_2;
import io.realm.s0_2;
import io.realm.v0_2;

/**
 * Upgrades the schema in one-version steps up to version 8.
 */
class AccountMigration implements n0_2 {

    // Each step upgrades the schema by one version.
    @Override
    public void a(h_2 realm, long oldVersion, long newVersion) {
        v0_2 schema = realm.I();

        // The blocks must stay in ascending order. Each one increments oldVersion, so a store at
        // version 1 runs through every later step in a single call.
        if (oldVersion == 1L) {
            schema.d("Account")
                    .a("signingKey", byte[].class)
                    .n(new s0_2.c_2() {
                        @Override
                        public void a(j_2 obj) {
                            obj.K0("signingKey", null);
                        }
                    });
            oldVersion++;
        }

        if(oldVersion == 2L) {
            schema.d("LoginRequest").a("challenge", String.class);
            oldVersion++;
        }

        if(oldVersion == 3L) {
            schema.d("Account").m("period", true).m("digits", true);
            oldVersion++;
        }

        if(oldVersion == 4L) {
            schema.d("Account").a("isBroken", Boolean.TYPE)
                    .n(new s0_2.c_2() {
                        @Override
                        public void a(j_2 obj) {
                            obj.K0("isBroken", false);
                        }
                    });
            oldVersion++;
        }

        if(oldVersion == 5L) {
            schema.d("Account").a("color", Integer.class).a("iconId", Integer.class)
                    .n(new s0_2.c_2() {
                        @Override
                        public void a(j_2 obj) {
                            obj.K0("color", null);
                            obj.K0("iconId", null);
                        }
                    });
            oldVersion++;
        }

        if (oldVersion == 6L) {
            schema.d("Account").a("order", Integer.class)
                    .n(new s0_2.c_2() {
                        @Override
                        public void a(j_2 obj) {
                            // Accounts that already exist get Integer.MAX_VALUE for "order".
                            obj.K0("order", Integer.MAX_VALUE);
                        }
                    });
            oldVersion++;
        }

        // This is the last step, so oldVersion isn't incremented. Versions below 1 or above 7
        // match no block and change nothing.
        if (oldVersion == 7L) {
            schema.d("Account").l("rejectReasons");
            schema.o("RejectReason");
        }
    }

    /**
     * The class has no state, so any two instances compare equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof AccountMigration;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal instances in agreement, as equals() requires.
        return 42;
    }
}
