/*
 * Holds only constants and has no behavior: int arrays of attribute resource identifiers, plus
 * scalar int constants that are zero-based positions for reading values laid out in the same order
 * as one of those arrays. No code here ties a given position constant to a given array, so the
 * pairing is made by the code that reads them. Each scalar is a static final int with a literal
 * initializer, so the compiler copies its value into every class that uses it, and editing a value
 * here reaches those classes only when they are recompiled. The arrays are single shared objects;
 * final fixes the references but not their elements.
 */
package app.res;

/**
 * Styleable attribute arrays and the attribute indices into them.
 */
public abstract class ResourceIds {

    /**
     * A position of 12 is in range only for an array with at least 13 entries: attrsMain (29
     * entries) takes it, while attrsPadding (8 entries) does not and would throw
     * ArrayIndexOutOfBoundsException on direct access. resIdA0 through resIdZ0 step by one per
     * letter from 12 to 37, so resIdZ0 needs 38 or more entries, which only attrsPanel,
     * attrGroupO0, attrGroupQ1, attrGroupR1, attrGroupT1, attrGroupN2 and attrGroupY5 have.
     */
    public static final int resIdA0 = 12;

    /**
     * Equal values here do not mean equal attributes: resIdA2, resIdD3 and resIdI2 all hold 5, yet
     * each selects whatever id sits at index 5 of the array its caller pairs it with.
     */
    public static final int resIdA2 = 5;

    /**
     * resIdA3 through resIdF3 run 2 to 7, and resIdG3 jumps to 11, so within this run positions 8,
     * 9 and 10 have no constant.
     */
    public static final int resIdA3 = 2;

    /**
     * resIdA6 through resIdZ6 take the consecutive values 27 to 52. A position of 52 exists only
     * in arrays of 53 or more entries: attrsPanel (127), attrGroupQ1 (124), attrGroupT1 (122),
     * attrGroupR1 (115), attrGroupN2 (76) and attrGroupY5 (74).
     */
    public static final int resIdA6 = 27;

    public static final int resIdB0 = 13;

    /**
     * Zero selects the first entry, which exists in every array of this class except attrsEmpty
     * and attrsNone; those have length 0, so even index 0 is out of range for them.
     */
    public static final int resIdB1 = 0;

    public static final int resIdB2 = 6;

    public static final int resIdB3 = 3;

    public static final int resIdB6 = 28;

    public static final int resIdC0 = 14;

    public static final int resIdC1 = 1;

    public static final int resIdC3 = 4;

    public static final int resIdC6 = 29;

    public static final int resIdD0 = 15;

    /**
     * resIdD2 through resIdT2 climb by one from 0 to 16; because these are positions, inserting an
     * attribute into the paired array before a given index shifts every later entry, and each
     * constant at or past that point would then select a different attribute.
     */
    public static final int resIdD2 = 0;

    public static final int resIdD3 = 5;

    public static final int resIdD6 = 30;

    public static final int resIdE0 = 16;

    public static final int resIdE1 = 0;

    public static final int resIdE2 = 1;

    public static final int resIdE3 = 6;

    public static final int resIdE6 = 31;

    public static final int resIdF0 = 17;

    public static final int resIdF1 = 1;

    public static final int resIdF2 = 2;

    public static final int resIdF3 = 7;

    public static final int resIdF6 = 32;

    public static final int resIdG0 = 18;

    public static final int resIdG1 = 2;

    public static final int resIdG2 = 3;

    /**
     * Value 11 follows resIdF3 = 7 with nothing in between in this run; an array paired with this
     * constant needs at least 12 entries.
     */
    public static final int resIdG3 = 11;

    public static final int resIdG6 = 33;

    public static final int resIdH0 = 19;

    public static final int resIdH1 = 3;

    public static final int resIdH2 = 4;

    public static final int resIdH3 = 12;

    public static final int resIdH6 = 34;

    public static final int resIdI0 = 20;

    public static final int resIdI1 = 4;

    public static final int resIdI2 = 5;

    public static final int resIdI6 = 35;

    public static final int resIdJ0 = 21;

    public static final int resIdJ1 = 5;

    public static final int resIdJ2 = 6;

    public static final int resIdJ3 = 0;

    /**
     * resIdJ5 through resIdT5 hold 0 to 10, then resIdU5 is 12 and resIdV5 is 14, so 11 and 13 are
     * skipped in that run.
     */
    public static final int resIdJ5 = 0;

    public static final int resIdJ6 = 36;

    /**
     * resIdK through resIdZ hold 0 to 15 in order, one per letter, so the last of them, resIdZ =
     * 15, needs an array of at least 16 entries; attrsStyle (22) takes it, attrsButton (10) does
     * not.
     */
    public static final int resIdK = 0;

    public static final int resIdK0 = 22;

    public static final int resIdK1 = 6;

    public static final int resIdK2 = 7;

    public static final int resIdK3 = 1;

    /**
     * Another 0: resIdK4, resIdO4, resIdR4, resIdV4 and several others share this value, each
     * meaning the first entry of its own array.
     */
    public static final int resIdK4 = 0;

    public static final int resIdK5 = 1;

    public static final int resIdK6 = 37;

    public static final int resIdL = 1;

    public static final int resIdL0 = 23;

    public static final int resIdL1 = 7;

    public static final int resIdL2 = 8;

    public static final int resIdL3 = 2;

    public static final int resIdL5 = 2;

    public static final int resIdL6 = 38;

    public static final int resIdM = 2;

    public static final int resIdM0 = 24;

    public static final int resIdM1 = 8;

    public static final int resIdM2 = 9;

    public static final int resIdM3 = 3;

    public static final int resIdM5 = 3;

    public static final int resIdM6 = 39;

    public static final int resIdN = 3;

    public static final int resIdN0 = 25;

    public static final int resIdN1 = 9;

    public static final int resIdN2 = 10;

    public static final int resIdN3 = 4;

    public static final int resIdN5 = 4;

    public static final int resIdN6 = 40;

    public static final int resIdO = 4;

    public static final int resIdO0 = 26;

    public static final int resIdO1 = 10;

    public static final int resIdO2 = 11;

    public static final int resIdO3 = 6;

    public static final int resIdO4 = 0;

    public static final int resIdO5 = 5;

    public static final int resIdO6 = 41;

    public static final int resIdP = 5;

    public static final int resIdP0 = 27;

    public static final int resIdP1 = 11;

    public static final int resIdP2 = 12;

    public static final int resIdP3 = 7;

    public static final int resIdP5 = 6;

    public static final int resIdP6 = 42;

    public static final int resIdQ = 6;

    public static final int resIdQ0 = 28;

    public static final int resIdQ1 = 12;

    public static final int resIdQ2 = 13;

    public static final int resIdQ3 = 8;

    public static final int resIdQ5 = 7;

    public static final int resIdQ6 = 43;

    public static final int resIdR = 7;

    public static final int resIdR0 = 29;

    /**
     * After resIdQ1 = 12 this run continues at 15, so positions 13 and 14 are unnamed between
     * resIdQ1 and resIdR1; an edit that adds or removes entries below 15 in the paired array moves
     * what 15 and 16 select.
     */
    public static final int resIdR1 = 15;

    public static final int resIdR2 = 14;

    public static final int resIdR3 = 9;

    /**
     * Zero again; with attrGroupH4, attrGroupJ4, attrGroupP4 or any other one-entry array, 0 is
     * the only valid position.
     */
    public static final int resIdR4 = 0;

    public static final int resIdR5 = 8;

    public static final int resIdR6 = 44;

    public static final int resIdS = 8;

    public static final int resIdS0 = 30;

    public static final int resIdS1 = 16;

    public static final int resIdS2 = 15;

    public static final int resIdS3 = 10;

    public static final int resIdS5 = 9;

    public static final int resIdS6 = 45;

    public static final int resIdT = 9;

    public static final int resIdT0 = 31;

    public static final int resIdT2 = 16;

    public static final int resIdT5 = 10;

    public static final int resIdT6 = 46;

    public static final int resIdU = 10;

    public static final int resIdU0 = 32;

    public static final int resIdU1 = 0;

    /**
     * Jumps from resIdT2 = 16 to 19, leaving 17 and 18 unnamed in this run; an array used with
     * resIdW2 = 21 needs 22 or more entries, such as attrsStyle or attrGroupC2u.
     */
    public static final int resIdU2 = 19;

    /**
     * Twelve follows resIdT5 = 10; an array of exactly 12 entries, like attrGroupE2 or
     * attrGroupZ7, ends at index 11, so 12 is one past its end.
     */
    public static final int resIdU5 = 12;

    public static final int resIdU6 = 47;

    public static final int resIdV = 11;

    public static final int resIdV0 = 33;

    public static final int resIdV2 = 20;

    public static final int resIdV4 = 0;

    /**
     * 14 needs at least 15 entries; attrGroupG2 and attrGroupE5 each have exactly 14, so this
     * value is out of range for both.
     */
    public static final int resIdV5 = 14;

    public static final int resIdV6 = 48;

    public static final int resIdW = 12;

    public static final int resIdW0 = 34;

    public static final int resIdW2 = 21;

    public static final int resIdW3 = 0;

    public static final int resIdW4 = 1;

    public static final int resIdW6 = 49;

    public static final int resIdX = 13;

    public static final int resIdX0 = 35;

    public static final int resIdX3 = 1;

    public static final int resIdX4 = 2;

    public static final int resIdX5 = 0;

    public static final int resIdX6 = 50;

    public static final int resIdY = 14;

    public static final int resIdY0 = 36;

    public static final int resIdY2 = 0;

    public static final int resIdY4 = 3;

    public static final int resIdY6 = 51;

    public static final int resIdZ = 15;

    public static final int resIdZ0 = 37;

    public static final int resIdZ1 = 0;

    public static final int resIdZ2 = 1;

    public static final int resIdZ3 = 0;

    public static final int resIdZ4 = 4;

    public static final int resIdZ5 = 0;

    public static final int resIdZ6 = 52;

    /**
     * resIdA0l through resIdF0l run 16 to 21, and resIdG0l continues at 23, so 22 has no constant
     * in this run.
     */
    public static final int resIdA0l = 16;

    /**
     * Value 39 needs 40 or more entries; besides the longest arrays, attrGroupO0 (42 entries,
     * positions 0 to 41) takes it, while attrGroupD4 (36 entries) does not.
     */
    public static final int resIdA1 = 39;

    public static final int resIdA2l = 1;

    public static final int resIdA3l = 2;

    public static final int resIdA4 = 1;

    public static final int resIdA5 = 5;

    /**
     * resIdA6l through resIdZ6l hold 1 to 26, one per letter, with none of them at 0; resIdZ6l =
     * 26 therefore needs at least 27 entries, as in attrsMenu or attrGroupH5.
     */
    public static final int resIdA6l = 1;

    /**
     * resIdA7 through resIdI7 continue the high values from 53 to 61; the largest scalar in this
     * class is 73, below the 127 entries of attrsPanel, so attrsPanel is the one array here for
     * which every scalar is in range.
     */
    public static final int resIdA7 = 53;

    public static final int resIdB0l = 17;

    public static final int resIdB1l = 40;

    public static final int resIdB2l = 2;

    public static final int resIdB3l = 3;

    public static final int resIdB5 = 6;

    public static final int resIdB6l = 2;

    public static final int resIdB7 = 54;

    public static final int resIdC0l = 18;

    public static final int resIdC1l = 41;

    public static final int resIdC5 = 7;

    public static final int resIdC6l = 3;

    public static final int resIdC7 = 55;

    public static final int resIdD0l = 19;

    public static final int resIdD3l = 1;

    public static final int resIdD4 = 0;

    public static final int resIdD5 = 8;

    public static final int resIdD6l = 4;

    public static final int resIdD7 = 56;

    public static final int resIdE0l = 20;

    public static final int resIdE3l = 2;

    public static final int resIdE4 = 1;

    public static final int resIdE5 = 9;

    public static final int resIdE6l = 5;

    public static final int resIdE7 = 57;

    public static final int resIdF0l = 21;

    public static final int resIdF3l = 3;

    public static final int resIdF4 = 2;

    public static final int resIdF6l = 6;

    public static final int resIdF7 = 58;

    /**
     * 23 follows resIdF0l = 21 directly, so position 22 is skipped in this run.
     */
    public static final int resIdG0l = 23;

    public static final int resIdG1l = 0;

    public static final int resIdG3l = 4;

    public static final int resIdG6l = 7;

    public static final int resIdG7 = 59;

    public static final int resIdH1l = 1;

    public static final int resIdH3l = 5;

    public static final int resIdH4 = 0;

    public static final int resIdH5 = 2;

    public static final int resIdH6l = 8;

    public static final int resIdH7 = 60;

    public static final int resIdI3 = 7;

    public static final int resIdI4 = 1;

    public static final int resIdI5 = 3;

    public static final int resIdI6l = 9;

    public static final int resIdI7 = 61;

    public static final int resIdJ1l = 0;

    public static final int resIdJ3l = 8;

    public static final int resIdJ4 = 2;

    public static final int resIdJ5l = 4;

    public static final int resIdJ6l = 10;

    /**
     * Jumps from resIdI7 = 61 to 64; no scalar in this class holds 62 or 63.
     */
    public static final int resIdJ7 = 64;

    public static final int resIdK0l = 3;

    public static final int resIdK1l = 1;

    public static final int resIdK3l = 9;

    public static final int resIdK5l = 5;

    public static final int resIdK6l = 11;

    public static final int resIdK7 = 65;

    /**
     * resIdLl through resIdTl hold 0 to 8 in order, and resIdWl, resIdXl and resIdYl restart at 0,
     * 1 and 2.
     */
    public static final int resIdLl = 0;

    public static final int resIdL1l = 2;

    public static final int resIdL3l = 10;

    public static final int resIdL5l = 6;

    public static final int resIdL6l = 12;

    public static final int resIdL7 = 66;

    public static final int resIdMl = 1;

    /**
     * resIdM0l and resIdP0l both hold 0 and resIdK0l and resIdR0l both hold 3, while resIdS0l
     * through resIdZ0l then rise 4 to 11; duplicates are harmless because each is only a position.
     */
    public static final int resIdM0l = 0;

    public static final int resIdM4 = 0;

    public static final int resIdM6l = 13;

    public static final int resIdM7 = 67;

    public static final int resIdNl = 2;

    public static final int resIdN3l = 0;

    public static final int resIdN4 = 1;

    public static final int resIdN6l = 14;

    public static final int resIdN7 = 68;

    public static final int resIdOl = 3;

    public static final int resIdO3l = 1;

    public static final int resIdO4l = 2;

    public static final int resIdO6l = 15;

    public static final int resIdO7 = 69;

    public static final int resIdPl = 4;

    public static final int resIdP0l = 0;

    public static final int resIdP3l = 2;

    public static final int resIdP4 = 3;

    public static final int resIdP5l = 0;

    public static final int resIdP6l = 16;

    public static final int resIdP7 = 70;

    public static final int resIdQl = 5;

    public static final int resIdQ0l = 1;

    public static final int resIdQ3l = 3;

    public static final int resIdQ4 = 4;

    public static final int resIdQ5l = 1;

    public static final int resIdQ6l = 17;

    public static final int resIdQ7 = 71;

    public static final int resIdRl = 6;

    public static final int resIdR0l = 3;

    public static final int resIdR3l = 4;

    public static final int resIdR5l = 2;

    public static final int resIdR6l = 18;

    public static final int resIdR7 = 72;

    public static final int resIdSl = 7;

    public static final int resIdS0l = 4;

    public static final int resIdS3l = 5;

    public static final int resIdS5l = 3;

    public static final int resIdS6l = 19;

    /**
     * 73 is the largest scalar here and is the last valid position of an array of 74 entries such
     * as attrGroupY5; it is out of range for attrGroupX7 (30 entries) and attrGroupO0 (42).
     */
    public static final int resIdS7 = 73;

    public static final int resIdTl = 8;

    public static final int resIdT0l = 5;

    public static final int resIdT3l = 6;

    public static final int resIdT5l = 4;

    public static final int resIdT6l = 20;

    public static final int resIdU0l = 6;

    public static final int resIdU3l = 7;

    public static final int resIdU5l = 5;

    public static final int resIdU6l = 21;

    /**
     * After resIdS7 = 73, resIdU7, resIdV7 and resIdW7 drop back to 0, 1 and 2, positions every
     * non-empty array here contains.
     */
    public static final int resIdU7 = 0;

    public static final int resIdV0l = 7;

    public static final int resIdV2l = 0;

    public static final int resIdV3l = 8;

    public static final int resIdV5l = 6;

    public static final int resIdV6l = 22;

    public static final int resIdV7 = 1;

    public static final int resIdWl = 0;

    public static final int resIdW0l = 8;

    public static final int resIdW2l = 1;

    public static final int resIdW3l = 9;

    public static final int resIdW5l = 7;

    public static final int resIdW6l = 23;

    public static final int resIdW7 = 2;

    public static final int resIdXl = 1;

    public static final int resIdX0l = 9;

    public static final int resIdX2 = 2;

    public static final int resIdX5l = 8;

    public static final int resIdX6l = 24;

    public static final int resIdYl = 2;

    public static final int resIdY0l = 10;

    public static final int resIdY2l = 3;

    public static final int resIdY3 = 0;

    public static final int resIdY5l = 9;

    public static final int resIdY6l = 25;

    public static final int resIdZ0l = 11;

    public static final int resIdZ2l = 4;

    public static final int resIdZ3l = 1;

    /**
     * Largest of the 'l'-suffixed letter-and-6 run; with attrGroupT4u (29 entries) 26 selects the
     * third entry from the end.
     */
    public static final int resIdZ6l = 26;

    /**
     * Twenty-nine ids, so positions 0 to 28 are valid, with values rising from first to last.
     * Position 12 holds 2130969026, the same id found at index 3 of attrsLayout, index 2 of
     * attrsDialog and index 0 of attrGroupY1, so a position only has meaning together with the
     * array it was taken for.
     */
    public static final int[] attrsMain = {
        2130968659,
        2130968666,
        2130968667,
        2130968916,
        2130968917,
        2130968918,
        2130968919,
        2130968920,
        2130968921,
        2130968962,
        2130968990,
        2130968991,
        2130969026,
        2130969152,
        2130969160,
        2130969169,
        2130969170,
        2130969174,
        2130969194,
        2130969223,
        2130969351,
        2130969485,
        2130969540,
        2130969559,
        2130969560,
        2130969692,
        2130969696,
        2130969839,
        2130969853
    };

    /**
     * One entry, so only position 0 is valid. The id 16842931 also opens attrGroupV1, attrGroupP2
     * and attrGroupD4, but those are separate arrays, and a change to this one leaves them
     * unchanged.
     */
    public static final int[] attrsTitle = {
        16842931
    };

    /**
     * Single id 16843071; the same value is index 0 of attrGroupJ0, index 3 of attrGroupY5 and
     * index 4 of attrGroupY7, and also appears in attrGroupQ1, attrGroupR1 and attrGroupT1.
     */
    public static final int[] attrsEnabled = {
        16843071
    };

    /**
     * Length 0: any direct index read, even 0, throws ArrayIndexOutOfBoundsException, and a loop
     * over it runs zero times. attrsNone has the same empty contents but comes from its own
     * initializer, so it is a different object and an identity comparison between the two is
     * false.
     */
    public static final int[] attrsEmpty = {
        
    };

    /**
     * Six ids, five of them also in attrsMain but at other positions: 2130969152 is index 3 here
     * and index 13 there, and 2130969853 is index 5 here and index 28 there.
     */
    public static final int[] attrsPrimary = {
        2130968659,
        2130968666,
        2130968831,
        2130969152,
        2130969696,
        2130969853
    };

    /**
     * Two entries, so only 0 and 1 are valid positions.
     */
    public static final int[] attrsBorder = {
        2130969057,
        2130969201
    };

    /**
     * Eight entries, positions 0 to 7; 16842994 comes first and the seven larger ids follow in
     * rising order.
     */
    public static final int[] attrsPadding = {
        16842994,
        2130968734,
        2130968737,
        2130969340,
        2130969341,
        2130969481,
        2130969631,
        2130969639
    };

    /**
     * Holds the same six values in the same order as attrGroupB5, so a position read from either
     * yields the same id; they remain two objects, so a write into one is not seen through the
     * other.
     */
    public static final int[] attrsSpacing = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    /**
     * 16843161 is at index 1 here but index 0 of attrsShape and the sole entry of attrGroupC5, so
     * the index that finds it changes with the array.
     */
    public static final int[] attrsColor = {
        16842960,
        16843161
    };

    public static final int[] attrsShape = {
        16843161,
        16843849,
        16843850,
        16843851
    };

    /**
     * Nine entries, positions 0 to 8; 2130969026 at index 3 is the same id that sits at index 12
     * of attrsMain.
     */
    public static final int[] attrsLayout = {
        16842964,
        16843919,
        16844096,
        2130969026,
        2130969058,
        2130969329,
        2130969330,
        2130969331,
        2130969682
    };

    /**
     * Four entries in rising order, positions 0 to 3.
     */
    public static final int[] attrsState = {
        2130969673,
        2130969674,
        2130969678,
        2130969679
    };

    /**
     * Three consecutive ids, 2130969325 to 2130969327, at positions 0 to 2.
     */
    public static final int[] attrsIcon = {
        2130969325,
        2130969326,
        2130969327
    };

    public static final int[] attrsNone = {
        
    };

    /**
     * Four entries; a position constant above 3 is out of range here.
     */
    public static final int[] attrsText = {
        16843033,
        2130969662,
        2130969836,
        2130969837
    };

    /**
     * Four entries; 16843074 is index 0 here and index 2 of attrGroupE5.
     */
    public static final int[] attrsSize = {
        16843074,
        2130969830,
        2130969831,
        2130969832
    };

    /**
     * Seven entries. 16842804 at index 0 also opens attrsStyle, attrGroupO0, attrGroupG4,
     * attrGroupS4u, attrGroupT4u, attrGroupT7 and attrGroupY7.
     */
    public static final int[] attrsTheme = {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };

    /**
     * Twenty-two entries, positions 0 to 21. The ids 2130969129, 2130969138, 2130969745 and
     * 2130969800 sit at indices 16, 17, 20 and 21 here but at indices 12 to 15 of attrGroupI5, a
     * worked case of the same attribute needing different positions.
     */
    public static final int[] attrsStyle = {
        16842804,
        2130968652,
        2130968653,
        2130968654,
        2130968655,
        2130968656,
        2130969004,
        2130969005,
        2130969006,
        2130969007,
        2130969009,
        2130969010,
        2130969011,
        2130969012,
        2130969030,
        2130969092,
        2130969129,
        2130969138,
        2130969254,
        2130969333,
        2130969745,
        2130969800
    };

    /**
     * The longest array here, with 127 entries, so positions 0 to 126 are valid and every scalar
     * constant of this class (largest 73) is in range for it.
     */
    public static final int[] attrsPanel = {
        16842839,
        16842926,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968591,
        2130968592,
        2130968593,
        2130968594,
        2130968595,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968611,
        2130968612,
        2130968613,
        2130968614,
        2130968615,
        2130968621,
        2130968625,
        2130968626,
        2130968627,
        2130968628,
        2130968650,
        2130968707,
        2130968726,
        2130968727,
        2130968728,
        2130968729,
        2130968730,
        2130968739,
        2130968740,
        2130968768,
        2130968779,
        2130968844,
        2130968845,
        2130968846,
        2130968848,
        2130968849,
        2130968850,
        2130968851,
        2130968876,
        2130968878,
        2130968900,
        2130968931,
        2130968981,
        2130968986,
        2130968987,
        2130968993,
        2130968998,
        2130969017,
        2130969018,
        2130969022,
        2130969023,
        2130969025,
        2130969169,
        2130969188,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969342,
        2130969343,
        2130969344,
        2130969345,
        2130969346,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969515,
        2130969516,
        2130969517,
        2130969539,
        2130969541,
        2130969567,
        2130969569,
        2130969570,
        2130969571,
        2130969596,
        2130969601,
        2130969603,
        2130969604,
        2130969650,
        2130969651,
        2130969708,
        2130969768,
        2130969770,
        2130969771,
        2130969772,
        2130969774,
        2130969775,
        2130969776,
        2130969777,
        2130969788,
        2130969789,
        2130969856,
        2130969857,
        2130969859,
        2130969860,
        2130969900,
        2130969915,
        2130969916,
        2130969917,
        2130969918,
        2130969919,
        2130969920,
        2130969921,
        2130969922,
        2130969923,
        2130969924
    };

    /**
     * Twenty-seven entries, positions 0 to 26.
     */
    public static final int[] attrsMenu = {
        2130968648,
        2130968660,
        2130968670,
        2130968671,
        2130968672,
        2130968673,
        2130968674,
        2130968676,
        2130968677,
        2130968678,
        2130968679,
        2130968680,
        2130968681,
        2130968682,
        2130968683,
        2130968684,
        2130968685,
        2130968686,
        2130969171,
        2130969172,
        2130969253,
        2130969409,
        2130969413,
        2130969492,
        2130969494,
        2130969898,
        2130969899
    };

    /**
     * Ten entries; 16843065 at index 0 is followed by nine larger ids in rising order.
     */
    public static final int[] attrsButton = {
        16843065,
        2130969157,
        2130969195,
        2130969200,
        2130969424,
        2130969622,
        2130969624,
        2130969868,
        2130969871,
        2130969878
    };

    /**
     * Seventeen entries, positions 0 to 16; 2130968668 at index 1 also appears in attrsScroll,
     * attrGroupS2, attrGroupC2u and other arrays at other indices.
     */
    public static final int[] attrsDialog = {
        2130968623,
        2130968668,
        2130969026,
        2130969076,
        2130969077,
        2130969078,
        2130969079,
        2130969080,
        2130969081,
        2130969082,
        2130969161,
        2130969418,
        2130969484,
        2130969507,
        2130969509,
        2130969510,
        2130969581
    };

    /**
     * Five entries; its last two, 2130969608 and 2130969616, are the whole of attrGroupY3, where
     * they are at indices 0 and 1 instead of 3 and 4.
     */
    public static final int[] attrsList = {
        16843072,
        2130968906,
        2130969216,
        2130969608,
        2130969616
    };

    /**
     * Twenty-four entries. Its first five ids match the first five of attrGroupG5, so positions 0
     * to 4 read the same ids from both, while position 5 differs (2130968694 here, 2130968933
     * there).
     */
    public static final int[] attrsScroll = {
        16843039,
        16843040,
        16843840,
        2130968668,
        2130968693,
        2130968694,
        2130968695,
        2130968696,
        2130968697,
        2130968699,
        2130968700,
        2130968701,
        2130968702,
        2130969146,
        2130969356,
        2130969357,
        2130969358,
        2130969507,
        2130969509,
        2130969510,
        2130969514,
        2130969608,
        2130969616,
        2130969621
    };

    /**
     * One entry; only position 0 is valid.
     */
    public static final int[] attrGroupH0 = {
        2130968632
    };

    public static final int[] attrGroupI0 = {
        2130969566,
        2130969619
    };

    /**
     * Thirteen entries; 2130968922, 2130968923, 2130968925, 2130968926 and 2130968928 also appear
     * in attrGroupF5, but there 2130968924 and 2130968927 sit between them, so their positions
     * differ.
     */
    public static final int[] attrGroupJ0 = {
        16843071,
        16843072,
        2130968743,
        2130968744,
        2130968745,
        2130968747,
        2130968748,
        2130968749,
        2130968922,
        2130968923,
        2130968925,
        2130968926,
        2130968928
    };

    /**
     * Eleven consecutive ids, 2130968751 to 2130968761, so here the index equals the id minus
     * 2130968751, which holds only because none is skipped.
     */
    public static final int[] attrGroupL0 = {
        2130968751,
        2130968752,
        2130968753,
        2130968754,
        2130968755,
        2130968756,
        2130968757,
        2130968758,
        2130968759,
        2130968760,
        2130968761
    };

    /**
     * Four entries, positions 0 to 3.
     */
    public static final int[] attrGroupN0 = {
        16843016,
        2130968765,
        2130968766,
        2130968767
    };

    /**
     * Forty-two entries, positions 0 to 41; 2130969608 and 2130969616 appear here too, at indices
     * 37 and 38.
     */
    public static final int[] attrGroupO0 = {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968771,
        2130968772,
        2130968776,
        2130968777,
        2130968780,
        2130968781,
        2130968782,
        2130968784,
        2130968785,
        2130968786,
        2130968787,
        2130968788,
        2130968789,
        2130968790,
        2130968795,
        2130968796,
        2130968797,
        2130968799,
        2130968824,
        2130968825,
        2130968826,
        2130968827,
        2130968828,
        2130968829,
        2130968830,
        2130969044,
        2130969158,
        2130969175,
        2130969180,
        2130969583,
        2130969608,
        2130969616,
        2130969627,
        2130969790,
        2130969805
    };

    /**
     * Seven entries. 2130969605 and 2130969642 are at indices 4 and 6 here but at 2 and 3 in
     * attrGroupX2.
     */
    public static final int[] attrGroupD1 = {
        2130968770,
        2130968791,
        2130968792,
        2130968793,
        2130969605,
        2130969640,
        2130969642
    };

    /**
     * Three entries in rising order.
     */
    public static final int[] attrGroupE1 = {
        2130969196,
        2130969198,
        2130969199
    };

    public static final int[] attrGroupF1 = {
        2130968820,
        2130968823
    };

    public static final int[] attrGroupI1 = {
        2130968821,
        2130969387,
        2130969606
    };

    /**
     * Twenty-four entries, positions 0 to 23.
     */
    public static final int[] attrGroupM1 = {
        2130968835,
        2130968836,
        2130968837,
        2130968929,
        2130969060,
        2130969061,
        2130969062,
        2130969063,
        2130969064,
        2130969065,
        2130969066,
        2130969067,
        2130969075,
        2130969140,
        2130969412,
        2130969590,
        2130969592,
        2130969683,
        2130969839,
        2130969841,
        2130969842,
        2130969849,
        2130969852,
        2130969855
    };

    public static final int[] attrGroupN1 = {
        2130969263,
        2130969264
    };

    /**
     * Five entries; 16843551 at index 1 also appears in attrGroupQ1, attrGroupT1 and attrGroupI2
     * at other indices.
     */
    public static final int[] attrGroupO1 = {
        16843173,
        16843551,
        16844359,
        2130968633,
        2130969249
    };

    /**
     * Four entries; 2130968741 is index 2 here but index 5 of attrGroupI3, which also holds
     * 16843015 and 2130968731 at its first two positions, as here.
     */
    public static final int[] attrGroupP1 = {
        16843015,
        2130968731,
        2130968741,
        2130968742
    };

    /**
     * 124 entries, positions 0 to 123. Its first 13 ids match those of attrGroupT1, but T1 then
     * inserts 16843189 and 16843190, so 16843551 is index 13 here and index 15 there.
     */
    public static final int[] attrGroupQ1 = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968637,
        2130968640,
        2130968688,
        2130968689,
        2130968690,
        2130968763,
        2130968911,
        2130968912,
        2130969003,
        2130969109,
        2130969110,
        2130969111,
        2130969112,
        2130969113,
        2130969114,
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969148,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969323,
        2130969328,
        2130969475,
        2130969476,
        2130969523,
        2130969531,
        2130969537,
        2130969561,
        2130969562,
        2130969563,
        2130969881,
        2130969883,
        2130969885,
        2130969905
    };

    /**
     * 115 entries, positions 0 to 114; 16842948 at index 0 is shared with attrGroupQ1, attrGroupT1
     * and attrGroupN2, after which the orders diverge.
     */
    public static final int[] attrGroupR1 = {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130968688,
        2130968689,
        2130968690,
        2130968763,
        2130968812,
        2130968813,
        2130968814,
        2130968815,
        2130968816,
        2130968908,
        2130968911,
        2130968912,
        2130969109,
        2130969110,
        2130969111,
        2130969112,
        2130969113,
        2130969114,
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969148,
        2130969257,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969323,
        2130969324,
        2130969328
    };

    public static final int[] attrGroupS1 = {
        2130968914,
        2130969536
    };

    /**
     * 122 entries, positions 0 to 121; differs from attrGroupQ1 both by extra ids and by ids it
     * omits.
     */
    public static final int[] attrGroupT1 = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968637,
        2130968640,
        2130968688,
        2130968689,
        2130968690,
        2130968763,
        2130968907,
        2130968911,
        2130968912,
        2130968980,
        2130969003,
        2130969109,
        2130969110,
        2130969111,
        2130969112,
        2130969113,
        2130969114,
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969148,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969323,
        2130969328,
        2130969475,
        2130969476,
        2130969523,
        2130969531,
        2130969537,
        2130969563,
        2130969883,
        2130969885
    };

    public static final int[] attrGroupU1 = {
        2130969248,
        2130969681
    };

    /**
     * Seven entries; index 0 is 16842931, the sole entry of attrsTitle.
     */
    public static final int[] attrGroupV1 = {
        16842931,
        2130969260,
        2130969261,
        2130969262,
        2130969311,
        2130969321,
        2130969322
    };

    /**
     * Eleven entries; 2130968962 is absent from the run 2130968956 to 2130968965, so index and id
     * offset part ways after index 6.
     */
    public static final int[] attrGroupW1 = {
        2130968647,
        2130968956,
        2130968957,
        2130968958,
        2130968959,
        2130968960,
        2130968961,
        2130968963,
        2130968964,
        2130968965,
        2130969420
    };

    /**
     * Eight entries, positions 0 to 7.
     */
    public static final int[] attrGroupX1 = {
        2130968645,
        2130968646,
        2130968687,
        2130968843,
        2130969008,
        2130969145,
        2130969649,
        2130969811
    };

    public static final int[] attrGroupY1 = {
        2130969026
    };

    /**
     * Seven entries; 2130969026 is index 1 here but index 0 of attrGroupY1.
     */
    public static final int[] attrGroupZ1 = {
        2130968834,
        2130969026,
        2130969068,
        2130969069,
        2130969158,
        2130969627,
        2130969632
    };

    /**
     * Two entries; attrGroupT1u holds only its first id, 2130968691.
     */
    public static final int[] attrGroupA1 = {
        2130968691,
        2130968692
    };

    /**
     * Seventeen entries, unlike attrGroupD1 with seven; a position up to 16 is valid here but only
     * up to 6 there.
     */
    public static final int[] attrGroupD1u = {
        16842766,
        2130968668,
        2130968669,
        2130968706,
        2130969026,
        2130969044,
        2130969083,
        2130969084,
        2130969158,
        2130969173,
        2130969411,
        2130969557,
        2130969583,
        2130969608,
        2130969616,
        2130969627,
        2130969893
    };

    public static final int[] attrGroupT1u = {
        2130968691
    };

    public static final int[] attrGroupV1u = {
        2130969235,
        2130969334
    };

    /**
     * Seven consecutive ids, 2130969130 to 2130969136, at positions 0 to 6.
     */
    public static final int[] attrGroupW1u = {
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136
    };

    /**
     * Ten entries, five smaller ids followed by five larger ones, in rising order.
     */
    public static final int[] attrGroupX1u = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969128,
        2130969137,
        2130969138,
        2130969139,
        2130969890
    };

    public static final int[] attrGroupY1u = {
        16843017,
        16843264,
        2130969142
    };

    /**
     * Three entries; attrGroupD2 is this array without 16842960, so 16842961 is index 2 here and
     * index 1 there.
     */
    public static final int[] attrGroupC2 = {
        16842755,
        16842960,
        16842961
    };

    public static final int[] attrGroupD2 = {
        16842755,
        16842961
    };

    /**
     * Twelve entries, positions 0 to 11.
     */
    public static final int[] attrGroupE2 = {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };

    public static final int[] attrGroupF2 = {
        16843173,
        16844052
    };

    /**
     * Fourteen entries, positions 0 to 13.
     */
    public static final int[] attrGroupG2 = {
        2130968635,
        2130968703,
        2130968725,
        2130968930,
        2130968951,
        2130969189,
        2130969190,
        2130969191,
        2130969192,
        2130969505,
        2130969585,
        2130969586,
        2130969587,
        2130969907
    };

    /**
     * Eight entries, all also present in attrsScroll at higher positions.
     */
    public static final int[] attrGroupH2 = {
        2130969356,
        2130969357,
        2130969358,
        2130969507,
        2130969509,
        2130969510,
        2130969512,
        2130969514
    };

    /**
     * Nineteen entries; it keeps 16843552 and 16843553, which attrGroupJ2 lacks, so from index 1
     * on the two arrays read different ids.
     */
    public static final int[] attrGroupI2 = {
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968955,
        2130969144,
        2130969475,
        2130969477,
        2130969881,
        2130969883,
        2130969885
    };

    /**
     * Twenty-one entries matching attrGroupL2 at indices 0 to 15; from index 16 they differ, so
     * index 16 reads 2130969909 here and 2130969908 there.
     */
    public static final int[] attrGroupJ2 = {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968955,
        2130969144,
        2130969475,
        2130969477,
        2130969883,
        2130969885,
        2130969909,
        2130969910,
        2130969911,
        2130969912,
        2130969913
    };

    /**
     * Twelve entries, positions 0 to 11.
     */
    public static final int[] attrGroupK2 = {
        2130968955,
        2130969003,
        2130969144,
        2130969246,
        2130969477,
        2130969523,
        2130969525,
        2130969526,
        2130969527,
        2130969528,
        2130969643,
        2130969883
    };

    /**
     * Twenty-one entries; its last five, 2130969908 to 2130969912, are consecutive.
     */
    public static final int[] attrGroupL2 = {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968955,
        2130969144,
        2130969475,
        2130969477,
        2130969883,
        2130969885,
        2130969908,
        2130969909,
        2130969910,
        2130969911,
        2130969912
    };

    /**
     * Thirteen entries, positions 0 to 12.
     */
    public static final int[] attrGroupM2 = {
        2130969144,
        2130969477,
        2130969478,
        2130969479,
        2130969495,
        2130969497,
        2130969498,
        2130969887,
        2130969888,
        2130969889,
        2130969902,
        2130969903,
        2130969904
    };

    /**
     * Seventy-six entries, positions 0 to 75, so all scalars up to 73 are in range here.
     */
    public static final int[] attrGroupN2 = {
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968688,
        2130968689,
        2130968690,
        2130968763,
        2130968911,
        2130968912,
        2130969148,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969323,
        2130969328,
        2130969410,
        2130969415,
        2130969423,
        2130969427
    };

    /**
     * Nine entries, positions 0 to 8.
     */
    public static final int[] attrGroupO2 = {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968991,
        2130968996,
        2130969416,
        2130969625
    };

    /**
     * Four entries; index 0 is 16842931, as in attrsTitle.
     */
    public static final int[] attrGroupP2 = {
        16842931,
        16842996,
        16842997,
        16843137
    };

    public static final int[] attrGroupQ2 = {
        2130969193,
        2130969197,
        2130969877
    };

    public static final int[] attrGroupR2 = {
        16843436,
        16843437
    };

    public static final int[] attrGroupS2 = {
        2130968661,
        2130968662,
        2130968663,
        2130968664,
        2130968668
    };

    /**
     * Six consecutive ids, 2130969359 to 2130969364.
     */
    public static final int[] attrGroupT2 = {
        2130969359,
        2130969360,
        2130969361,
        2130969362,
        2130969363,
        2130969364
    };

    public static final int[] attrGroupU2 = {
        16843296,
        16843916,
        2130969016,
        2130969635,
        2130969636,
        2130969637,
        2130969638
    };

    /**
     * Twenty-two entries, positions 0 to 21.
     */
    public static final int[] attrGroupC2u = {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968668,
        2130968669,
        2130968939,
        2130969026,
        2130969174,
        2130969176,
        2130969177,
        2130969178,
        2130969181,
        2130969182,
        2130969583,
        2130969608,
        2130969616,
        2130969684,
        2130969685,
        2130969854
    };

    /**
     * Four entries, positions 0 to 3.
     */
    public static final int[] attrGroupX2 = {
        16842766,
        2130968769,
        2130969605,
        2130969642
    };

    /**
     * Eleven entries, positions 0 to 10.
     */
    public static final int[] attrGroupC3 = {
        16843277,
        2130968668,
        2130968966,
        2130968967,
        2130968968,
        2130968969,
        2130969491,
        2130969568,
        2130969925,
        2130969926,
        2130969927
    };

    /**
     * Ten entries; its first four ids, 16843191 to 16843194, are also at indices 1 to 4 of
     * attrGroupC2u.
     */
    public static final int[] attrGroupM3 = {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969213,
        2130969228,
        2130969229,
        2130969236,
        2130969237,
        2130969242
    };

    public static final int[] attrGroupX3 = {
        16843237,
        2130968746,
        2130968771,
        2130968773,
        2130968774,
        2130968775,
        2130968776,
        2130969583,
        2130969608,
        2130969616,
        2130969675,
        2130969684,
        2130969685
    };

    /**
     * Eleven entries; attrGroupV3 holds its ids at indices 5 and 10, and attrGroupF5u holds the
     * one at index 10.
     */
    public static final int[] attrGroupI3 = {
        16843015,
        2130968731,
        2130968733,
        2130968735,
        2130968736,
        2130968741,
        2130968762,
        2130968778,
        2130969047,
        2130969054,
        2130969895
    };

    public static final int[] attrGroupT3 = {
        2130969676,
        2130969677
    };

    public static final int[] attrGroupU3 = {
        2130968992,
        2130968994,
        2130968995,
        2130968997,
        2130969255
    };

    public static final int[] attrGroupV3 = {
        2130968741,
        2130969895
    };

    public static final int[] attrGroupY3 = {
        2130969608,
        2130969616
    };

    /**
     * Seven entries in rising order.
     */
    public static final int[] attrGroupB4 = {
        2130969815,
        2130969816,
        2130969817,
        2130969818,
        2130969872,
        2130969873,
        2130969874
    };

    /**
     * Identical to attrGroupG4 except at index 0 (16843958 here, 16842804 there), so only position
     * 0 reads differently.
     */
    public static final int[] attrGroupC4 = {
        16843958,
        16844159,
        2130969333
    };

    public static final int[] attrGroupG4 = {
        16842804,
        16844159,
        2130969333
    };

    public static final int[] attrGroupK4 = {
        2130968668,
        2130968822,
        2130969247
    };

    public static final int[] attrGroupL4 = {
        2130969352,
        2130969354,
        2130969484,
        2130969693,
        2130969840
    };

    /**
     * Six entries; attrGroupS4 has five of them but not 16843232, and at other indices.
     */
    public static final int[] attrGroupR4 = {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };

    public static final int[] attrGroupS4 = {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968596,
        2130968616,
        2130968618,
        2130968634,
        2130968915,
        2130969181,
        2130969182,
        2130969493,
        2130969623,
        2130969862
    };

    /**
     * Nine entries, positions 0 to 8.
     */
    public static final int[] attrGroupT4 = {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969556,
        2130969686
    };

    /**
     * Six consecutive ids, 2130969428 to 2130969433.
     */
    public static final int[] attrGroupU4 = {
        2130969428,
        2130969429,
        2130969430,
        2130969431,
        2130969432,
        2130969433
    };

    /**
     * Ten entries, positions 0 to 9.
     */
    public static final int[] attrGroupV4 = {
        2130968637,
        2130968640,
        2130969003,
        2130969474,
        2130969476,
        2130969523,
        2130969561,
        2130969562,
        2130969563,
        2130969883
    };

    public static final int[] attrGroupW4 = {
        2130969496,
        2130969499
    };

    public static final int[] attrGroupX4 = {
        2130968643,
        2130968952,
        2130969257,
        2130969435,
        2130969475,
        2130969628
    };

    public static final int[] attrGroupY4 = {
        2130968971,
        2130969258
    };

    public static final int[] attrGroupZ4 = {
        2130969742,
        2130969743,
        2130969744
    };

    public static final int[] attrGroupA4 = {
        16843093,
        16843097,
        16843173,
        2130969355,
        2130969608
    };

    /**
     * Sixteen entries, positions 0 to 15.
     */
    public static final int[] attrGroupB4u = {
        2130968619,
        2130968668,
        2130969026,
        2130969209,
        2130969210,
        2130969219,
        2130969220,
        2130969224,
        2130969225,
        2130969227,
        2130969239,
        2130969240,
        2130969241,
        2130969242,
        2130969252,
        2130969417
    };

    public static final int[] attrGroupC4u = {
        2130969151,
        2130969222,
        2130969419,
        2130969507,
        2130969512,
        2130969514,
        2130969608,
        2130969616
    };

    /**
     * Thirty-six entries, positions 0 to 35; high scalars such as resIdA0l's companions above 35
     * are out of range here.
     */
    public static final int[] attrGroupD4 = {
        16842931,
        16842964,
        16842973,
        16843039,
        2130968709,
        2130968994,
        2130968995,
        2130969014,
        2130969026,
        2130969151,
        2130969210,
        2130969215,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969227,
        2130969228,
        2130969229,
        2130969230,
        2130969231,
        2130969232,
        2130969233,
        2130969234,
        2130969238,
        2130969240,
        2130969242,
        2130969244,
        2130969417,
        2130969608,
        2130969616,
        2130969687,
        2130969688,
        2130969689,
        2130969690,
        2130969863
    };

    public static final int[] attrGroupE4 = {
        2130968819,
        2130969741
    };

    /**
     * Nineteen entries, positions 0 to 18.
     */
    public static final int[] attrGroupF4 = {
        2130968649,
        2130968999,
        2130969001,
        2130969002,
        2130969332,
        2130969406,
        2130969414,
        2130969480,
        2130969489,
        2130969501,
        2130969584,
        2130969657,
        2130969658,
        2130969659,
        2130969660,
        2130969661,
        2130969864,
        2130969865,
        2130969866
    };

    public static final int[] attrGroupG4u = {
        16843126,
        16843465,
        2130969504
    };

    public static final int[] attrGroupH4 = {
        2130969672
    };

    public static final int[] attrGroupI4 = {
        16842972,
        16843551,
        2130969299,
        2130969475,
        2130969905
    };

    /**
     * One entry, 2130969387, the same id as index 1 of attrGroupI1.
     */
    public static final int[] attrGroupJ4 = {
        2130969387
    };

    public static final int[] attrGroupL4u = {
        2130969425,
        2130969897
    };

    public static final int[] attrGroupM4 = {
        2130969506,
        2130969513
    };

    /**
     * Twelve entries, positions 0 to 11.
     */
    public static final int[] attrGroupN4 = {
        16842948,
        16842987,
        16842993,
        2130969085,
        2130969086,
        2130969087,
        2130969088,
        2130969089,
        2130969259,
        2130969582,
        2130969648,
        2130969663
    };

    public static final int[] attrGroupP4 = {
        2130969203
    };

    public static final int[] attrGroupQ4 = {
        2130968698
    };

    public static final int[] attrGroupS4u = {
        16842804,
        16843087,
        16843088,
        2130968668,
        2130968972,
        2130968974,
        2130969026,
        2130969141,
        2130969159,
        2130969484,
        2130969684,
        2130969685,
        2130969838
    };

    /**
     * Twenty-nine entries, positions 0 to 28.
     */
    public static final int[] attrGroupT4u = {
        16842804,
        16842970,
        16843039,
        16843087,
        16843088,
        16843296,
        16843364,
        2130968638,
        2130968639,
        2130968651,
        2130968658,
        2130968668,
        2130968824,
        2130968905,
        2130968973,
        2130969147,
        2130969151,
        2130969159,
        2130969183,
        2130969256,
        2130969564,
        2130969565,
        2130969593,
        2130969594,
        2130969595,
        2130969691,
        2130969700,
        2130969894,
        2130969906
    };

    /**
     * Ten entries; 2130968939 is skipped, so 2130968940 sits at index 5 rather than 6.
     */
    public static final int[] attrGroupU4u = {
        2130968934,
        2130968935,
        2130968936,
        2130968937,
        2130968938,
        2130968940,
        2130968941,
        2130968942,
        2130968943,
        2130968944
    };

    /**
     * Eleven entries; indices 0 to 6 are the consecutive ids 2130968922 to 2130968928.
     */
    public static final int[] attrGroupF5 = {
        2130968922,
        2130968923,
        2130968924,
        2130968925,
        2130968926,
        2130968927,
        2130968928,
        2130969608,
        2130969616,
        2130969684,
        2130969685
    };

    public static final int[] attrGroupG5 = {
        16843039,
        16843040,
        16843840,
        2130968668,
        2130968693,
        2130968933,
        2130969608,
        2130969616
    };

    /**
     * Thirty entries, positions 0 to 29.
     */
    public static final int[] attrGroupM5 = {
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130969149,
        2130969150,
        2130969250,
        2130969251,
        2130969426,
        2130969812,
        2130969813,
        2130969814,
        2130969819,
        2130969820,
        2130969821,
        2130969825,
        2130969826,
        2130969827,
        2130969828,
        2130969829,
        2130969833,
        2130969834,
        2130969835,
        2130969868,
        2130969869,
        2130969870,
        2130969875,
        2130969876,
        2130969877
    };

    public static final int[] attrGroupN5 = {
        2130969645,
        2130969646,
        2130969647
    };

    /**
     * Ten entries, positions 0 to 9.
     */
    public static final int[] attrGroupO5 = {
        16843039,
        2130968617,
        2130968641,
        2130968665,
        2130968668,
        2130968669,
        2130969026,
        2130969407,
        2130969608,
        2130969616
    };

    public static final int[] attrGroupZ5 = {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969540
    };

    public static final int[] attrGroupA5 = {
        16842960,
        2130968913
    };

    /**
     * Same six values in the same order as attrsSpacing.
     */
    public static final int[] attrGroupB5 = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    public static final int[] attrGroupC5 = {
        16843161
    };

    public static final int[] attrGroupD5 = {
        2130968975
    };

    /**
     * Fourteen entries, positions 0 to 13.
     */
    public static final int[] attrGroupE5 = {
        16843044,
        16843045,
        16843074,
        2130969630,
        2130969656,
        2130969704,
        2130969705,
        2130969709,
        2130969822,
        2130969823,
        2130969824,
        2130969867,
        2130969879,
        2130969880
    };

    public static final int[] attrGroupF5u = {
        2130969895
    };

    public static final int[] attrGroupG5u = {
        16842754,
        16842994,
        16843087
    };

    /**
     * Twenty-seven entries; 2130969734 and 2130969737 are missing from the run, so 2130969735 is
     * at index 22 and 2130969738 at index 24, not at the id minus 2130969712.
     */
    public static final int[] attrGroupH5 = {
        2130969712,
        2130969713,
        2130969714,
        2130969715,
        2130969716,
        2130969717,
        2130969718,
        2130969719,
        2130969720,
        2130969721,
        2130969722,
        2130969723,
        2130969724,
        2130969725,
        2130969726,
        2130969727,
        2130969728,
        2130969729,
        2130969730,
        2130969731,
        2130969732,
        2130969733,
        2130969735,
        2130969736,
        2130969738,
        2130969739,
        2130969740
    };

    /**
     * Sixteen entries; see attrsStyle for the four ids the two share at different positions.
     */
    public static final int[] attrGroupI5 = {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969129,
        2130969138,
        2130969745,
        2130969800
    };

    public static final int[] attrGroupW5 = {
        2130969795
    };

    /**
     * Seventy-four entries, positions 0 to 73, exactly the range the largest scalar, 73, needs.
     */
    public static final int[] attrGroupY5 = {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        16843095,
        16843098,
        2130968714,
        2130968715,
        2130968716,
        2130968717,
        2130968718,
        2130968719,
        2130968720,
        2130968721,
        2130968722,
        2130968723,
        2130968724,
        2130968945,
        2130968946,
        2130968947,
        2130968948,
        2130968949,
        2130968950,
        2130968953,
        2130968954,
        2130969034,
        2130969035,
        2130969036,
        2130969037,
        2130969038,
        2130969039,
        2130969040,
        2130969041,
        2130969048,
        2130969049,
        2130969050,
        2130969051,
        2130969052,
        2130969053,
        2130969055,
        2130969056,
        2130969059,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969165,
        2130969166,
        2130969167,
        2130969168,
        2130969518,
        2130969519,
        2130969520,
        2130969521,
        2130969522,
        2130969533,
        2130969534,
        2130969535,
        2130969553,
        2130969554,
        2130969555,
        2130969608,
        2130969616,
        2130969665,
        2130969666,
        2130969667,
        2130969668,
        2130969669,
        2130969670,
        2130969671,
        2130969697,
        2130969698,
        2130969699
    };

    public static final int[] attrGroupT7 = {
        16842804,
        2130969042,
        2130969043
    };

    /**
     * Thirty entries, positions 0 to 29.
     */
    public static final int[] attrGroupX7 = {
        16842927,
        16843072,
        2130968732,
        2130968832,
        2130968833,
        2130968916,
        2130968917,
        2130968918,
        2130968919,
        2130968920,
        2130968921,
        2130969351,
        2130969353,
        2130969408,
        2130969417,
        2130969482,
        2130969483,
        2130969540,
        2130969692,
        2130969694,
        2130969695,
        2130969839,
        2130969843,
        2130969844,
        2130969845,
        2130969846,
        2130969847,
        2130969848,
        2130969850,
        2130969851
    };

    public static final int[] attrGroupY7 = {
        16842804,
        16842904,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968668,
        2130969626
    };

    /**
     * Twelve entries; indices 0 to 8 are the consecutive ids 16843552 to 16843560.
     */
    public static final int[] attrGroupZ7 = {
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130969881
    };

    /**
     * Eleven entries, positions 0 to 10.
     */
    public static final int[] attrGroupA7 = {
        16842960,
        2130968657,
        2130968909,
        2130968910,
        2130969020,
        2130969258,
        2130969472,
        2130969523,
        2130969664,
        2130969882,
        2130969884
    };

    public static final int[] attrGroupB7 = {
        2130968913,
        2130969577,
        2130969578,
        2130969579,
        2130969580
    };

    public static final int[] attrGroupC7 = {
        16842752,
        16842970,
        2130969508,
        2130969511,
        2130969810
    };

    public static final int[] attrGroupD7 = {
        16842964,
        2130968668,
        2130968669
    };

    public static final int[] attrGroupE7 = {
        16842948
    };

    /**
     * Three entries; 16842960 at index 0 is also index 0 of attrGroupA5 and attrGroupA7.
     */
    public static final int[] attrGroupF7 = {
        16842960,
        16842994,
        16842995
    };
}
