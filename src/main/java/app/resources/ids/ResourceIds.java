/*
 * Groups fixed int id arrays with int constants that each name one position inside one of those
 * arrays, so a caller can write ARRAY[ARRAY_INDEX_n] instead of a bare subscript. An INDEX
 * constant belongs only to the array whose name it extends. The same id often sits at different
 * positions in different arrays, so an index taken from one array's constants must not be used on
 * another. The class has no methods and no instance state; every field is public static final and
 * is set once when the class is initialized. No field reads another, so declaration order carries
 * no meaning, which is why index constants may appear before the array they point into.
 */
package app.resources.ids;

/**
 * Attribute id arrays, each named after the hex values of its first two ids, and the
 * positions of single attributes within those arrays.
 */
public final class ResourceIds {
    /**
     * Selects position 15 of ATTRS_01010034_01010095, declared further down, which holds
     * 2130968825. It is a constant variable with a literal initializer, so javac copies the value
     * 15 into each class that reads it, and an edit here reaches those callers only once they are
     * recompiled; the arrays, by contrast, are read at run time.
     */
    public static final int ATTRS_01010034_01010095_INDEX_15 = 15;

    /**
     * Picks 2130969094 from ATTRS_7F04012D_7F04012E. That array has 23 ids and every position 0 to
     * 22 has its own constant in this class, so reordering its entries means updating all 23
     * constants to match.
     */
    public static final int ATTRS_7F04012D_7F04012E_INDEX_6 = 6;

    /**
     * Position 0 of the four-entry ATTRS_7F040053_7F040054, which holds 2130968659; constants
     * exist for all four positions 0 to 3.
     */
    public static final int ATTRS_7F040053_7F040054_INDEX_0 = 0;

    /**
     * Nine ids in ascending order, named from the first two entries in hex: 16843065 is 0x01010139
     * and 2130969190 is 0x7F040266. Index constants exist for positions 1 to 8 only, so the
     * leading 16843065 has no named position.
     */
    public static final int[] ATTRS_01010139_7F040266 = {
            16843065, 2130969190, 2130969225, 2130969455, 2130969650, 2130969652, 2130969879,
            2130969882, 2130969884
    };

    /**
     * Selects 2130969275, the eleventh of the 14 entries in ATTRS_7F04005A_7F0401E6; positions 0
     * to 13 all have constants.
     */
    public static final int ATTRS_7F04005A_7F0401E6_INDEX_10 = 10;

    /**
     * Position 7 of ATTRS_7F040188_7F040189 holds 2130968976. That array runs 2130968968 to
     * 2130968972 at positions 0 to 4, then skips 2130968973, so position 5 holds 2130968974, and
     * from there on an index can no longer be found by subtracting 2130968968 from the id.
     */
    public static final int ATTRS_7F040188_7F040189_INDEX_7 = 7;

    /**
     * Picks 16843107 at position 8 of ATTRS_01010095_01010096. Not every position of that array
     * has a constant: positions 11, 13 and 15 (16844165, 2130969164 and 2130969822) have none in
     * this class.
     */
    public static final int ATTRS_01010095_01010096_INDEX_8 = 8;

    /**
     * Position 44 of the 67-entry ATTRS_0101000E_0101009A, which holds 2130969196.
     */
    public static final int ATTRS_0101000E_0101009A_INDEX_44 = 44;

    /**
     * Position 1 of ATTRS_01010139_7F040266, which holds 2130969190, the array's second id and the
     * value whose hex form, 0x7F040266, ends the array's name.
     */
    public static final int ATTRS_01010139_7F040266_INDEX_1 = 1;

    public static final int ATTRS_01010034_01010095_INDEX_16 = 16;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_7 = 7;

    public static final int ATTRS_7F040053_7F040054_INDEX_1 = 1;

    /**
     * Selects 16843237, the first of 13 ids in ATTRS_010101E5_7F0400A2; 16843237 is 0x010101E5.
     */
    public static final int ATTRS_010101E5_7F0400A2_INDEX_0 = 0;

    public static final int ATTRS_7F04005A_7F0401E6_INDEX_11 = 11;

    public static final int ATTRS_7F040188_7F040189_INDEX_8 = 8;

    public static final int ATTRS_01010095_01010096_INDEX_9 = 9;

    public static final int ATTRS_0101000E_0101009A_INDEX_45 = 45;

    public static final int ATTRS_01010139_7F040266_INDEX_2 = 2;

    public static final int ATTRS_01010034_01010095_INDEX_17 = 17;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_8 = 8;

    public static final int ATTRS_7F040053_7F040054_INDEX_2 = 2;

    public static final int ATTRS_010101E5_7F0400A2_INDEX_1 = 1;

    public static final int ATTRS_7F04005A_7F0401E6_INDEX_12 = 12;

    public static final int ATTRS_7F040188_7F040189_INDEX_9 = 9;

    public static final int ATTRS_01010095_01010096_INDEX_10 = 10;

    public static final int ATTRS_0101000E_0101009A_INDEX_46 = 46;

    public static final int ATTRS_01010139_7F040266_INDEX_3 = 3;

    public static final int ATTRS_01010034_01010095_INDEX_18 = 18;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_9 = 9;

    public static final int ATTRS_7F040053_7F040054_INDEX_3 = 3;

    public static final int ATTRS_010101E5_7F0400A2_INDEX_2 = 2;

    public static final int ATTRS_7F04005A_7F0401E6_INDEX_13 = 13;

    /**
     * Eight ascending ids named from 16843039 (0x0101011F) and 2130968621 (0x7F04002D); positions
     * 0 to 7 all have constants. Its first entry, 16843039, is also at position 3 of
     * ATTRS_010100B3_010100D4 and at position 2 of ATTRS_0101000E_0101009A, which is why an index
     * is valid only against its own array.
     */
    public static final int[] ATTRS_0101011F_7F04002D = {
            16843039, 2130968621, 2130968639, 2130968663, 2130968666, 2130968667, 2130969062, 2130969436
    };

    public static final int ATTRS_01010095_01010096_INDEX_12 = 12;

    public static final int ATTRS_0101000E_0101009A_INDEX_47 = 47;

    public static final int ATTRS_01010139_7F040266_INDEX_4 = 4;

    public static final int ATTRS_01010034_01010095_INDEX_19 = 19;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_10 = 10;

    /**
     * Three ids; 16843296 is 0x01010220, and the last two, 2130969662 and 2130969663, are
     * adjacent. Constants cover positions 0, 1 and 2.
     */
    public static final int[] ATTRS_01010220_7F04043E = {
            16843296, 2130969662, 2130969663
    };

    public static final int ATTRS_010101E5_7F0400A2_INDEX_3 = 3;

    /**
     * 35 ascending ids. Constants cover positions 0 to 27 and 30 to 34. Positions 28 and 29 hold
     * 2130969623 and 2130969626 and have no constant, so adding one means counting entries from
     * position 27, which holds 2130969448.
     */
    public static final int[] ATTRS_010100B3_010100D4 = {
            16842931, 16842964, 16842973, 16843039, 2130968698, 2130969031, 2130969032, 2130969051,
            2130969062, 2130969182, 2130969250, 2130969252, 2130969254, 2130969255, 2130969256, 2130969257,
            2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
            2130969273, 2130969276, 2130969277, 2130969448, 2130969623, 2130969626, 2130969709, 2130969710,
            2130969711, 2130969712, 2130969874
    };

    public static final int ATTRS_0101011F_7F04002D_INDEX_0 = 0;

    public static final int ATTRS_01010095_01010096_INDEX_14 = 14;

    public static final int ATTRS_0101000E_0101009A_INDEX_48 = 48;

    public static final int ATTRS_01010139_7F040266_INDEX_5 = 5;

    public static final int ATTRS_01010034_01010095_INDEX_20 = 20;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_11 = 11;

    public static final int ATTRS_01010220_7F04043E_INDEX_0 = 0;

    public static final int ATTRS_010101E5_7F0400A2_INDEX_4 = 4;

    public static final int ATTRS_010100B3_010100D4_INDEX_0 = 0;

    public static final int ATTRS_0101011F_7F04002D_INDEX_1 = 1;

    /**
     * A single-entry array, so its name carries just one hex value: 2130969817 is 0x7F0404D9. Its
     * only valid index is 0, given by ATTRS_7F0404D9_INDEX_0.
     */
    public static final int[] ATTRS_7F0404D9 = {2130969817};

    public static final int ATTRS_0101000E_0101009A_INDEX_49 = 49;

    public static final int ATTRS_01010139_7F040266_INDEX_6 = 6;

    public static final int ATTRS_01010034_01010095_INDEX_21 = 21;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_12 = 12;

    public static final int ATTRS_01010220_7F04043E_INDEX_1 = 1;

    public static final int ATTRS_010101E5_7F0400A2_INDEX_5 = 5;

    public static final int ATTRS_010100B3_010100D4_INDEX_1 = 1;

    public static final int ATTRS_0101011F_7F04002D_INDEX_2 = 2;

    public static final int ATTRS_7F0404D9_INDEX_0 = 0;

    public static final int ATTRS_0101000E_0101009A_INDEX_50 = 50;

    public static final int ATTRS_01010139_7F040266_INDEX_7 = 7;

    public static final int ATTRS_01010034_01010095_INDEX_22 = 22;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_13 = 13;

    public static final int ATTRS_01010220_7F04043E_INDEX_2 = 2;

    public static final int ATTRS_010101E5_7F0400A2_INDEX_6 = 6;

    public static final int ATTRS_010100B3_010100D4_INDEX_2 = 2;

    public static final int ATTRS_0101011F_7F04002D_INDEX_3 = 3;

    /**
     * The largest array here: 67 ascending ids, seven of the 0x0101 form followed by 60 of the
     * 0x7F04 form. Constants cover positions 0 to 56 and 59 to 66; positions 57 and 58 hold
     * 2130969623 and 2130969626 and have none.
     */
    public static final int[] ATTRS_0101000E_0101009A = {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968702,
            2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710,
            2130968711, 2130968712, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989,
            2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969082, 2130969083,
            2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969091, 2130969186, 2130969187,
            2130969188, 2130969189, 2130969194, 2130969195, 2130969196, 2130969197, 2130969535, 2130969536,
            2130969537, 2130969538, 2130969539, 2130969549, 2130969550, 2130969551, 2130969568, 2130969569,
            2130969570, 2130969623, 2130969626, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696,
            2130969719, 2130969720, 2130969721
    };

    public static final int ATTRS_0101000E_0101009A_INDEX_51 = 51;

    public static final int ATTRS_01010139_7F040266_INDEX_8 = 8;

    public static final int ATTRS_01010034_01010095_INDEX_23 = 23;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_14 = 14;

    public static final int ATTRS_010101E5_7F0400A2_INDEX_7 = 7;

    public static final int ATTRS_010100B3_010100D4_INDEX_3 = 3;

    public static final int ATTRS_0101011F_7F04002D_INDEX_4 = 4;

    /**
     * Selects 16842766, which is 0x0101000E, the first half of the array's name.
     */
    public static final int ATTRS_0101000E_0101009A_INDEX_0 = 0;

    public static final int ATTRS_0101000E_0101009A_INDEX_52 = 52;

    /**
     * 21 ascending ids. Constants exist for positions 0 to 16 plus 19 and 20; positions 17 and 18
     * hold 2130969623 and 2130969626. Its entries 1 to 4, 16843191 to 16843194, are entries 0 to 3
     * of ATTRS_010101B7_010101B8, so the same id is one position further along here than there.
     */
    public static final int[] ATTRS_010100D4_010101B7 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
                                              2130968666, 2130968667, 2130968973, 2130969062, 2130969203, 2130969205,
                                              2130969206, 2130969207, 2130969210, 2130969211, 2130969601, 2130969623,
                                              2130969626, 2130969706, 2130969707
    };

    public static final int ATTRS_01010034_01010095_INDEX_24 = 24;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_15 = 15;

    /**
     * Position 0 holds 16842964 (0x010100D4). The same id is at position 1 of
     * ATTRS_010100B3_010100D4 and at position 0 of ATTRS_010100D4_0101048F.
     */
    public static final int ATTRS_010100D4_010101B7_INDEX_0 = 0;

    public static final int ATTRS_010101E5_7F0400A2_INDEX_11 = 11;

    public static final int ATTRS_010100B3_010100D4_INDEX_4 = 4;

    public static final int ATTRS_0101011F_7F04002D_INDEX_5 = 5;

    public static final int ATTRS_0101000E_0101009A_INDEX_1 = 1;

    public static final int ATTRS_0101000E_0101009A_INDEX_53 = 53;

    /**
     * Two ids named from 16843072 (0x01010140) and 2130969253 (0x7F0402A5). 16843072 is also
     * position 1 of ATTRS_0101013F_01010140, where no constant names it.
     */
    public static final int[] ATTRS_01010140_7F0402A5 = {16843072, 2130969253};

    public static final int ATTRS_01010140_7F0402A5_INDEX_0 = 0;

    public static final int ATTRS_01010034_01010095_INDEX_25 = 25;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_16 = 16;

    public static final int ATTRS_010100D4_010101B7_INDEX_1 = 1;

    public static final int ATTRS_010101E5_7F0400A2_INDEX_12 = 12;

    public static final int ATTRS_010100B3_010100D4_INDEX_5 = 5;

    public static final int ATTRS_0101011F_7F04002D_INDEX_6 = 6;

    public static final int ATTRS_0101000E_0101009A_INDEX_2 = 2;

    public static final int ATTRS_0101000E_0101009A_INDEX_54 = 54;

    public static final int ATTRS_01010140_7F0402A5_INDEX_1 = 1;

    public static final int ATTRS_01010034_01010095_INDEX_26 = 26;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_17 = 17;

    public static final int ATTRS_010100D4_010101B7_INDEX_2 = 2;

    public static final int ATTRS_010100B3_010100D4_INDEX_6 = 6;

    public static final int ATTRS_0101011F_7F04002D_INDEX_7 = 7;

    public static final int ATTRS_0101000E_0101009A_INDEX_3 = 3;

    public static final int ATTRS_0101000E_0101009A_INDEX_55 = 55;

    /**
     * Three ids. The third, 2130969911, is also the second entry of ATTRS_7F040096_7F040537, so it
     * is reached with INDEX_2 here but INDEX_1 there.
     */
    public static final int[] ATTRS_7F040096_7F0400E3 = {2130968726, 2130968803, 2130969911};

    /**
     * 14 ascending ids named from 2130968666 (0x7F04005A) and 2130969062 (0x7F0401E6). 2130968666
     * is also at position 6 of ATTRS_010100D4_010101B7 and position 1 of ATTRS_0101000E_7F04005A.
     */
    public static final int[] ATTRS_7F04005A_7F0401E6 = {2130968666, 2130969062, 2130969249, 2130969250, 2130969255,
                                              2130969256, 2130969260, 2130969261, 2130969262, 2130969274, 2130969275,
                                              2130969276, 2130969285, 2130969448
    };

    /**
     * 22 ids. Constants exist for positions 0 to 20, which leaves the last entry, 2130969626 at
     * position 21, without one.
     */
    public static final int[] ATTRS_0101011F_01010120 = {16843039, 16843040, 16843840, 2130968666, 2130968681, 2130968682,
                                             2130968683, 2130968684, 2130968685, 2130968687, 2130968688, 2130968689,
                                             2130969172, 2130969395, 2130969396, 2130969397, 2130969525, 2130969527,
                                             2130969528, 2130969531, 2130969623, 2130969626
    };

    public static final int ATTRS_01010034_01010095_INDEX_27 = 27;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_18 = 18;

    public static final int ATTRS_010100D4_010101B7_INDEX_3 = 3;

    public static final int ATTRS_7F040096_7F0400E3_INDEX_0 = 0;

    public static final int ATTRS_010100B3_010100D4_INDEX_7 = 7;

    public static final int ATTRS_0101000E_0101009A_INDEX_4 = 4;

    public static final int ATTRS_0101000E_0101009A_INDEX_56 = 56;

    /**
     * Three ids, all of the 0x0101 form (16842754 is 0x01010002), with a constant for each of the
     * three positions.
     */
    public static final int[] ATTRS_01010002_010100F2 = {16842754, 16842994, 16843087};

    public static final int ATTRS_0101011F_01010120_INDEX_0 = 0;

    public static final int ATTRS_01010034_01010095_INDEX_28 = 28;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_19 = 19;

    public static final int ATTRS_010100D4_010101B7_INDEX_4 = 4;

    public static final int ATTRS_7F040096_7F0400E3_INDEX_1 = 1;

    public static final int ATTRS_010100B3_010100D4_INDEX_8 = 8;

    public static final int ATTRS_01010002_010100F2_INDEX_0 = 0;

    public static final int ATTRS_0101000E_0101009A_INDEX_5 = 5;

    /**
     * Numbering of ATTRS_0101000E_0101009A resumes at 59 after 56. INDEX_59 selects 2130969692,
     * while positions 57 and 58 are left without constants.
     */
    public static final int ATTRS_0101000E_0101009A_INDEX_59 = 59;

    /**
     * Twelve ids with a constant for every position 0 to 11; for example,
     * ATTRS_7F040052_7F04005D_INDEX_8 selects 2130969438. 2130968658 is 0x7F040052 and 2130968669
     * is 0x7F04005D.
     */
    public static final int[] ATTRS_7F040052_7F04005D = {2130968658, 2130968669, 2130968670, 2130968672, 2130968673, 2130968674,
                                             2130969200, 2130969201, 2130969438, 2130969511, 2130969917, 2130969918
    };

    public static final int ATTRS_0101011F_01010120_INDEX_1 = 1;

    public static final int ATTRS_01010034_01010095_INDEX_29 = 29;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_20 = 20;

    public static final int ATTRS_010100D4_010101B7_INDEX_5 = 5;

    public static final int ATTRS_7F040096_7F0400E3_INDEX_2 = 2;

    public static final int ATTRS_010100B3_010100D4_INDEX_9 = 9;

    public static final int ATTRS_01010002_010100F2_INDEX_1 = 1;

    public static final int ATTRS_0101000E_0101009A_INDEX_6 = 6;

    public static final int ATTRS_0101000E_0101009A_INDEX_60 = 60;

    public static final int ATTRS_0101011F_01010120_INDEX_2 = 2;

    public static final int ATTRS_01010034_01010095_INDEX_30 = 30;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_21 = 21;

    public static final int ATTRS_010100D4_010101B7_INDEX_6 = 6;

    /**
     * Two ids that are positions 0 and 2 of ATTRS_7F040096_7F0400E3 without its middle entry. Only
     * INDEX_0 therefore selects the same id in both arrays.
     */
    public static final int[] ATTRS_7F040096_7F040537 = {2130968726, 2130969911};

    public static final int ATTRS_010100B3_010100D4_INDEX_10 = 10;

    public static final int ATTRS_01010002_010100F2_INDEX_2 = 2;

    public static final int ATTRS_0101000E_0101009A_INDEX_7 = 7;

    public static final int ATTRS_0101000E_0101009A_INDEX_61 = 61;

    public static final int ATTRS_0101011F_01010120_INDEX_3 = 3;

    public static final int ATTRS_01010034_01010095_INDEX_31 = 31;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_22 = 22;

    public static final int ATTRS_010100D4_010101B7_INDEX_7 = 7;

    public static final int ATTRS_7F040096_7F040537_INDEX_0 = 0;

    public static final int ATTRS_010100B3_010100D4_INDEX_11 = 11;

    public static final int ATTRS_0101000E_0101009A_INDEX_8 = 8;

    public static final int ATTRS_0101000E_0101009A_INDEX_62 = 62;

    /**
     * Three ids, the first being 2130968863 (0x7F04011F). The middle one, 2130969426, is also the
     * sole entry of ATTRS_7F040352, where it sits at position 0 instead of 1.
     */
    public static final int[] ATTRS_7F04011F_7F040352 = {2130968863, 2130969426, 2130969621};

    public static final int ATTRS_0101011F_01010120_INDEX_4 = 4;

    public static final int ATTRS_01010034_01010095_INDEX_32 = 32;

    public static final int ATTRS_010100D4_010101B7_INDEX_8 = 8;

    public static final int ATTRS_7F040096_7F040537_INDEX_1 = 1;

    public static final int ATTRS_010100B3_010100D4_INDEX_12 = 12;

    /**
     * An index into ATTRS_7F040487_7F040488, declared further down, where position 0 holds
     * 2130969735. All 26 positions of that array have constants.
     */
    public static final int ATTRS_7F040487_7F040488_INDEX_0 = 0;

    public static final int ATTRS_0101000E_0101009A_INDEX_9 = 9;

    public static final int ATTRS_0101000E_0101009A_INDEX_63 = 63;

    /**
     * Two adjacent ids, 2130969299 and 2130969300, reached through the INDEX_0 and INDEX_1
     * constants below.
     */
    public static final int[] ATTRS_7F0402D3_7F0402D4 = {2130969299, 2130969300
    };

    public static final int ATTRS_0101011F_01010120_INDEX_5 = 5;

    public static final int ATTRS_01010034_01010095_INDEX_33 = 33;

    public static final int ATTRS_7F0402D3_7F0402D4_INDEX_0 = 0;

    public static final int ATTRS_010100D4_010101B7_INDEX_9 = 9;

    public static final int ATTRS_010100B3_010100D4_INDEX_13 = 13;

    public static final int ATTRS_7F040487_7F040488_INDEX_1 = 1;

    public static final int ATTRS_0101000E_0101009A_INDEX_10 = 10;

    public static final int ATTRS_0101000E_0101009A_INDEX_64 = 64;

    /**
     * Two ids: 2130969623 (0x7F040417) and 2130969626 (0x7F04041A). The same pair appears inside
     * several larger arrays, for example at positions 57 and 58 of ATTRS_0101000E_0101009A and 28
     * and 29 of ATTRS_010100B3_010100D4, where no constant names them. INDEX_0 and INDEX_1 here
     * are valid only against this array.
     */
    public static final int[] ATTRS_7F040417_7F04041A = {2130969623, 2130969626};

    public static final int ATTRS_0101011F_01010120_INDEX_6 = 6;

    public static final int ATTRS_01010034_01010095_INDEX_34 = 34;

    public static final int ATTRS_7F0402D3_7F0402D4_INDEX_1 = 1;

    public static final int ATTRS_010100D4_010101B7_INDEX_10 = 10;

    public static final int ATTRS_7F040417_7F04041A_INDEX_0 = 0;

    public static final int ATTRS_010100B3_010100D4_INDEX_14 = 14;

    public static final int ATTRS_7F040487_7F040488_INDEX_2 = 2;

    public static final int ATTRS_0101000E_0101009A_INDEX_11 = 11;

    public static final int ATTRS_0101000E_0101009A_INDEX_65 = 65;

    public static final int ATTRS_0101011F_01010120_INDEX_7 = 7;

    public static final int ATTRS_01010034_01010095_INDEX_35 = 35;

    public static final int ATTRS_010100D4_010101B7_INDEX_11 = 11;

    public static final int ATTRS_7F040417_7F04041A_INDEX_1 = 1;

    public static final int ATTRS_010100B3_010100D4_INDEX_15 = 15;

    public static final int ATTRS_7F040487_7F040488_INDEX_3 = 3;

    public static final int ATTRS_0101000E_0101009A_INDEX_12 = 12;

    public static final int ATTRS_0101000E_0101009A_INDEX_66 = 66;

    /**
     * Two adjacent ids. ATTRS_7F040067 below holds just the first of them, so for 2130968679 both
     * arrays use index 0.
     */
    public static final int[] ATTRS_7F040067_7F040068 = {2130968679, 2130968680
    };

    public static final int ATTRS_0101011F_01010120_INDEX_8 = 8;

    public static final int ATTRS_01010034_01010095_INDEX_36 = 36;

    public static final int ATTRS_7F040067_7F040068_INDEX_0 = 0;

    public static final int ATTRS_010100D4_010101B7_INDEX_12 = 12;

    public static final int ATTRS_010100B3_010100D4_INDEX_16 = 16;

    public static final int ATTRS_7F040487_7F040488_INDEX_4 = 4;

    public static final int ATTRS_0101000E_0101009A_INDEX_13 = 13;

    /**
     * Three ids. 16842804 at position 0 also opens ATTRS_01010034_01010095 and
     * ATTRS_01010034_0101057F, so INDEX_0 of any of the three selects the same value.
     */
    public static final int[] ATTRS_01010034_7F0401F5 = {
            16842804, 2130969077, 2130969078
    };

    public static final int ATTRS_0101011F_01010120_INDEX_9 = 9;

    public static final int ATTRS_01010034_01010095_INDEX_37 = 37;

    public static final int ATTRS_7F040067_7F040068_INDEX_1 = 1;

    public static final int ATTRS_010100D4_010101B7_INDEX_13 = 13;

    /**
     * Points into ATTRS_010104B6_0101057F, declared further down, where position 0 holds 16843958.
     */
    public static final int ATTRS_010104B6_0101057F_INDEX_0 = 0;

    public static final int ATTRS_010100B3_010100D4_INDEX_17 = 17;

    public static final int ATTRS_7F040487_7F040488_INDEX_5 = 5;

    public static final int ATTRS_0101000E_0101009A_INDEX_14 = 14;

    public static final int ATTRS_01010034_7F0401F5_INDEX_0 = 0;

    public static final int ATTRS_0101011F_01010120_INDEX_10 = 10;

    /**
     * Numbering skips 38: INDEX_37 and INDEX_39 exist, but nothing names position 38, which holds
     * 2130969626. INDEX_39 selects 2130969655.
     */
    public static final int ATTRS_01010034_01010095_INDEX_39 = 39;

    public static final int ATTRS_010100D4_010101B7_INDEX_14 = 14;

    public static final int ATTRS_010104B6_0101057F_INDEX_1 = 1;

    public static final int ATTRS_010100B3_010100D4_INDEX_18 = 18;

    public static final int ATTRS_7F040487_7F040488_INDEX_6 = 6;

    public static final int ATTRS_0101000E_0101009A_INDEX_15 = 15;

    public static final int ATTRS_01010034_7F0401F5_INDEX_1 = 1;

    /**
     * 17 ids. Constants cover positions 0 to 12 plus 15 and 16; positions 13 and 14 hold
     * 2130969623 and 2130969626 and have none.
     */
    public static final int[] ATTRS_0101000E_7F04005A = {16842766, 2130968666, 2130968667, 2130968693, 2130969062, 2130969079,
                                              2130969112, 2130969113, 2130969191, 2130969202, 2130969442, 2130969572,
                                              2130969601, 2130969623, 2130969626, 2130969655, 2130969910
    };

    public static final int ATTRS_0101011F_01010120_INDEX_11 = 11;

    public static final int ATTRS_01010034_01010095_INDEX_40 = 40;

    public static final int ATTRS_0101000E_7F04005A_INDEX_0 = 0;

    public static final int ATTRS_010100D4_010101B7_INDEX_15 = 15;

    public static final int ATTRS_010104B6_0101057F_INDEX_2 = 2;

    public static final int ATTRS_010100B3_010100D4_INDEX_19 = 19;

    public static final int ATTRS_7F040487_7F040488_INDEX_7 = 7;

    public static final int ATTRS_0101000E_0101009A_INDEX_16 = 16;

    public static final int ATTRS_01010034_7F0401F5_INDEX_2 = 2;

    public static final int ATTRS_0101011F_01010120_INDEX_12 = 12;

    public static final int ATTRS_01010034_01010095_INDEX_41 = 41;

    public static final int ATTRS_0101000E_7F04005A_INDEX_1 = 1;

    public static final int ATTRS_010100D4_010101B7_INDEX_16 = 16;

    /**
     * Differs from ATTRS_010104B6_0101057F only at position 0, which holds 16842804 here and
     * 16843958 there. Positions 1 and 2 hold the same ids in both arrays, so INDEX_1 and INDEX_2
     * of either array pick equal values.
     */
    public static final int[] ATTRS_01010034_0101057F = {16842804, 16844159, 2130969368};

    public static final int ATTRS_010100B3_010100D4_INDEX_20 = 20;

    public static final int ATTRS_7F040487_7F040488_INDEX_8 = 8;

    public static final int ATTRS_0101000E_0101009A_INDEX_17 = 17;

    /**
     * A single id equal to the first entry of ATTRS_7F040067_7F040068; its only index constant,
     * ATTRS_7F040067_INDEX_0, is 0.
     */
    public static final int[] ATTRS_7F040067 = {2130968679};

    /**
     * Seven ids. Its last two, 2130969620 and 2130969667, are at positions 4 and 6 here but at
     * positions 1 and 2 of ATTRS_7F0400EA_7F040414, so INDEX_4 and INDEX_6 apply only to this
     * array.
     */
    public static final int[] ATTRS_7F0400EB_7F0400FF = {
            2130968811, 2130968831, 2130968832, 2130968833, 2130969620, 2130969665, 2130969667
    };

    public static final int ATTRS_0101011F_01010120_INDEX_13 = 13;

    public static final int ATTRS_0101000E_7F04005A_INDEX_2 = 2;

    /**
     * Follows INDEX_16 directly, because positions 17 and 18 are unnamed. INDEX_19 selects
     * 2130969706.
     */
    public static final int ATTRS_010100D4_010101B7_INDEX_19 = 19;

    public static final int ATTRS_01010034_0101057F_INDEX_0 = 0;

    public static final int ATTRS_010100B3_010100D4_INDEX_21 = 21;

    public static final int ATTRS_7F040487_7F040488_INDEX_9 = 9;

    public static final int ATTRS_0101000E_0101009A_INDEX_18 = 18;

    /**
     * Eight ids with a constant for every position 0 to 7. Position 3 holds 2130969062, which is
     * position 1 of ATTRS_7F04005A_7F0401E6.
     */
    public static final int[] ATTRS_010100D4_0101048F = {
            16842964, 16843919, 16844096, 2130969062, 2130969090, 2130969365, 2130969366, 2130969704
    };

    public static final int ATTRS_010100D4_0101048F_INDEX_0 = 0;

    public static final int ATTRS_0101011F_01010120_INDEX_14 = 14;

    public static final int ATTRS_7F0400EB_7F0400FF_INDEX_0 = 0;

    public static final int ATTRS_0101000E_7F04005A_INDEX_3 = 3;

    public static final int ATTRS_010100D4_010101B7_INDEX_20 = 20;

    public static final int ATTRS_01010034_0101057F_INDEX_1 = 1;

    public static final int ATTRS_010100B3_010100D4_INDEX_22 = 22;

    public static final int ATTRS_7F040487_7F040488_INDEX_10 = 10;

    public static final int ATTRS_0101000E_0101009A_INDEX_19 = 19;

    /**
     * 13 ids, of which only position 3, holding 2130968739, has a constant
     * (ATTRS_0101013F_01010140_INDEX_3). Any other entry can be reached only by counting positions
     * in this literal.
     */
    public static final int[] ATTRS_0101013F_01010140 = {16843071, 16843072, 2130968735, 2130968736, 2130968737, 2130968739,
                                              2130968740, 2130968741, 2130968956, 2130968957, 2130968959, 2130968960,
                                              2130968962
    };

    public static final int ATTRS_010100D4_0101048F_INDEX_1 = 1;

    public static final int ATTRS_0101011F_01010120_INDEX_15 = 15;

    public static final int ATTRS_7F0400EB_7F0400FF_INDEX_1 = 1;

    public static final int ATTRS_0101000E_7F04005A_INDEX_4 = 4;

    public static final int ATTRS_01010034_0101057F_INDEX_2 = 2;

    public static final int ATTRS_010100B3_010100D4_INDEX_23 = 23;

    public static final int ATTRS_7F040487_7F040488_INDEX_11 = 11;

    public static final int ATTRS_0101000E_0101009A_INDEX_20 = 20;

    /**
     * Three ids; INDEX_0 to INDEX_2 select 2130969226, 2130969228 and 2130969229.
     */
    public static final int[] ATTRS_7F04028A_7F04028C = {2130969226, 2130969228, 2130969229
    };

    public static final int ATTRS_010100D4_0101048F_INDEX_2 = 2;

    public static final int ATTRS_0101011F_01010120_INDEX_16 = 16;

    public static final int ATTRS_7F0400EB_7F0400FF_INDEX_2 = 2;

    public static final int ATTRS_0101000E_7F04005A_INDEX_5 = 5;

    /**
     * Refers to ATTRS_7F0400EA_7F040414, declared further down. Position 0 there holds 2130968810,
     * an id that ATTRS_7F0400EB_7F0400FF does not contain, even though the two arrays share their
     * last two entries.
     */
    public static final int ATTRS_7F0400EA_7F040414_INDEX_0 = 0;

    public static final int ATTRS_010100B3_010100D4_INDEX_24 = 24;

    public static final int ATTRS_7F040487_7F040488_INDEX_12 = 12;

    public static final int ATTRS_0101000E_0101009A_INDEX_21 = 21;

    /**
     * Five ids with constants for positions 0 to 4; position 4 holds 2130969623.
     */
    public static final int[] ATTRS_01010155_01010159 = {16843093, 16843097, 16843173, 2130969394, 2130969623
    };

    /**
     * Three consecutive ids, 2130969361 to 2130969363, each with its own index constant.
     */
    public static final int[] ATTRS_7F040311_7F040312 = {2130969361, 2130969362, 2130969363
    };

    /**
     * Ten ids. Constants exist for positions 1 to 4 and 6 to 9 only, so position 0 (16843277) and
     * position 5 (2130969510) have none.
     */
    public static final int[] ATTRS_0101020D_7F0401AD = {16843277, 2130969005, 2130969006, 2130969007, 2130969008, 2130969510,
                                              2130969582, 2130969944, 2130969945, 2130969946
    };

    public static final int ATTRS_010100D4_0101048F_INDEX_3 = 3;

    public static final int ATTRS_0101011F_01010120_INDEX_17 = 17;

    public static final int ATTRS_7F0400EB_7F0400FF_INDEX_3 = 3;

    public static final int ATTRS_0101000E_7F04005A_INDEX_6 = 6;

    public static final int ATTRS_7F0400EA_7F040414_INDEX_1 = 1;

    /**
     * Position 0 of ATTRS_7F04032C_7F04032E below, which holds 2130969388; all five positions of
     * that array have constants.
     */
    public static final int ATTRS_7F04032C_7F04032E_INDEX_0 = 0;

    public static final int ATTRS_010100B3_010100D4_INDEX_25 = 25;

    public static final int ATTRS_7F040487_7F040488_INDEX_13 = 13;

    public static final int ATTRS_0101000E_0101009A_INDEX_22 = 22;

    public static final int[] ATTRS_7F040352 = {2130969426};

    /**
     * 42 ascending ids: seven of the 0x0101 form, then 35 of the 0x7F04 form. Constants cover
     * positions 0 to 37 and 39 to 41.
     */
    public static final int[] ATTRS_01010034_01010095 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
                                              16843237, 2130968812, 2130968813, 2130968817, 2130968818, 2130968820,
                                              2130968821, 2130968822, 2130968824, 2130968825, 2130968826, 2130968827,
                                              2130968828, 2130968829, 2130968830, 2130968835, 2130968836, 2130968837,
                                              2130968839, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870,
                                              2130968871, 2130968872, 2130969079, 2130969191, 2130969204, 2130969209,
                                              2130969601, 2130969623, 2130969626, 2130969655, 2130969812, 2130969827
    };

    public static final int ATTRS_010100D4_0101048F_INDEX_4 = 4;

    public static final int ATTRS_0101011F_01010120_INDEX_18 = 18;

    public static final int ATTRS_7F0400EB_7F0400FF_INDEX_4 = 4;

    public static final int ATTRS_0101000E_7F04005A_INDEX_7 = 7;

    public static final int ATTRS_7F0400EA_7F040414_INDEX_2 = 2;

    public static final int ATTRS_7F04032C_7F04032E_INDEX_1 = 1;

    public static final int ATTRS_010100B3_010100D4_INDEX_26 = 26;

    public static final int ATTRS_7F040487_7F040488_INDEX_14 = 14;

    public static final int ATTRS_0101000E_0101009A_INDEX_23 = 23;

    public static final int[] ATTRS_7F04011E_7F040121 = {2130968862, 2130968865
    };

    public static final int[] ATTRS_7F04006E = {2130968686
    };

    public static final int ATTRS_010100D4_0101048F_INDEX_5 = 5;

    public static final int ATTRS_0101011F_01010120_INDEX_19 = 19;

    public static final int ATTRS_7F0400EB_7F0400FF_INDEX_5 = 5;

    public static final int ATTRS_0101000E_7F04005A_INDEX_8 = 8;

    public static final int ATTRS_7F04032C_7F04032E_INDEX_2 = 2;

    public static final int ATTRS_010100B3_010100D4_INDEX_27 = 27;

    public static final int ATTRS_7F040487_7F040488_INDEX_15 = 15;

    public static final int ATTRS_0101000E_0101009A_INDEX_24 = 24;

    public static final int[] ATTRS_7F0402B6_7F040319 = {2130969270, 2130969369
    };

    /**
     * 13 ids. Constants cover positions 0 to 7 plus 11 and 12, which leaves positions 8, 9 and 10
     * (2130969623, 2130969626 and 2130969700) unnamed.
     */
    public static final int[] ATTRS_010101E5_7F0400A2 = {16843237, 2130968738, 2130968812, 2130968814, 2130968815, 2130968816,
                                              2130968817, 2130969601, 2130969623, 2130969626, 2130969700, 2130969706,
                                              2130969707
    };

    public static final int ATTRS_010100D4_0101048F_INDEX_6 = 6;

    public static final int ATTRS_0101011F_01010120_INDEX_20 = 20;

    public static final int ATTRS_7F0400EB_7F0400FF_INDEX_6 = 6;

    public static final int ATTRS_0101000E_7F04005A_INDEX_9 = 9;

    public static final int ATTRS_0101020D_7F0401AD_INDEX_1 = 1;

    public static final int ATTRS_7F04032C_7F04032E_INDEX_3 = 3;

    /**
     * Numbering of ATTRS_010100B3_010100D4 jumps from INDEX_27 to INDEX_30, which selects
     * 2130969709.
     */
    public static final int ATTRS_010100B3_010100D4_INDEX_30 = 30;

    public static final int ATTRS_7F040487_7F040488_INDEX_16 = 16;

    public static final int ATTRS_0101000E_0101009A_INDEX_25 = 25;

    /**
     * Five ids named from 2130969388 (0x7F04032C) and 2130969390 (0x7F04032E).
     */
    public static final int[] ATTRS_7F04032C_7F04032E = {2130969388, 2130969390, 2130969503, 2130969715, 2130969853
    };

    public static final int ATTRS_010100D4_0101048F_INDEX_7 = 7;

    public static final int ATTRS_0101000E_7F04005A_INDEX_10 = 10;

    public static final int ATTRS_0101020D_7F0401AD_INDEX_2 = 2;

    public static final int ATTRS_7F04032C_7F04032E_INDEX_4 = 4;

    public static final int ATTRS_010100B3_010100D4_INDEX_31 = 31;

    public static final int ATTRS_7F040487_7F040488_INDEX_17 = 17;

    public static final int ATTRS_0101000E_0101009A_INDEX_26 = 26;

    /**
     * Three ids. Only position 0 differs from ATTRS_01010034_0101057F.
     */
    public static final int[] ATTRS_010104B6_0101057F = {16843958, 16844159, 2130969368
    };

    public static final int ATTRS_0101013F_01010140_INDEX_3 = 3;

    public static final int ATTRS_7F04028A_7F04028C_INDEX_0 = 0;

    public static final int ATTRS_0101000E_7F04005A_INDEX_11 = 11;

    public static final int ATTRS_0101020D_7F0401AD_INDEX_3 = 3;

    public static final int ATTRS_010100B3_010100D4_INDEX_32 = 32;

    public static final int ATTRS_7F040487_7F040488_INDEX_18 = 18;

    public static final int ATTRS_0101000E_0101009A_INDEX_27 = 27;

    public static final int ATTRS_7F040311_7F040312_INDEX_0 = 0;

    public static final int ATTRS_7F04028A_7F04028C_INDEX_1 = 1;

    public static final int ATTRS_0101000E_7F04005A_INDEX_12 = 12;

    public static final int ATTRS_0101020D_7F0401AD_INDEX_4 = 4;

    public static final int ATTRS_01010155_01010159_INDEX_0 = 0;

    public static final int ATTRS_010100B3_010100D4_INDEX_33 = 33;

    public static final int ATTRS_7F040487_7F040488_INDEX_19 = 19;

    public static final int ATTRS_0101000E_0101009A_INDEX_28 = 28;

    public static final int ATTRS_7F040311_7F040312_INDEX_1 = 1;

    public static final int ATTRS_01010034_01010095_INDEX_0 = 0;

    public static final int ATTRS_7F04028A_7F04028C_INDEX_2 = 2;

    /**
     * Jumps from INDEX_12 to INDEX_15, which selects 2130969655 in ATTRS_0101000E_7F04005A.
     */
    public static final int ATTRS_0101000E_7F04005A_INDEX_15 = 15;

    public static final int ATTRS_0101020D_7F0401AD_INDEX_6 = 6;

    public static final int ATTRS_01010155_01010159_INDEX_1 = 1;

    public static final int ATTRS_010100B3_010100D4_INDEX_34 = 34;

    public static final int ATTRS_7F040487_7F040488_INDEX_20 = 20;

    public static final int ATTRS_0101000E_0101009A_INDEX_29 = 29;

    /**
     * A single id, 2130969232, which is 0x7F040290; its only index, 0, is ATTRS_7F040290_INDEX_0.
     */
    public static final int[] ATTRS_7F040290 = {2130969232
    };

    public static final int ATTRS_7F040311_7F040312_INDEX_2 = 2;

    public static final int ATTRS_01010034_01010095_INDEX_1 = 1;

    public static final int ATTRS_0101000E_7F04005A_INDEX_16 = 16;

    public static final int ATTRS_0101020D_7F0401AD_INDEX_7 = 7;

    public static final int ATTRS_01010155_01010159_INDEX_2 = 2;

    public static final int ATTRS_7F040487_7F040488_INDEX_21 = 21;

    public static final int ATTRS_0101000E_0101009A_INDEX_30 = 30;

    public static final int ATTRS_01010034_01010095_INDEX_2 = 2;

    public static final int ATTRS_7F04011E_7F040121_INDEX_0 = 0;

    public static final int ATTRS_0101020D_7F0401AD_INDEX_8 = 8;

    public static final int ATTRS_01010155_01010159_INDEX_3 = 3;

    public static final int ATTRS_7F040352_INDEX_0 = 0;

    public static final int ATTRS_7F040487_7F040488_INDEX_22 = 22;

    public static final int ATTRS_0101000E_0101009A_INDEX_31 = 31;

    /**
     * 23 ids whose first two entries, 2130968877 and 2130968878, are 0x7F04012D and 0x7F04012E.
     * Every position has a constant, for example INDEX_13 for 2130969166.
     */
    public static final int[] ATTRS_7F04012D_7F04012E = {2130968877, 2130968878, 2130968879, 2130968963, 2130969092,
                                              2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098,
                                              2130969099, 2130969106, 2130969166, 2130969443, 2130969608, 2130969610,
                                              2130969705, 2130969852, 2130969854, 2130969855, 2130969862, 2130969866
    };

    /**
     * Three ids with constants for positions 0, 1 and 2.
     */
    public static final int[] ATTRS_7F0400EA_7F040414 = {2130968810, 2130969620, 2130969667
    };

    public static final int ATTRS_7F040052_7F04005D_INDEX_0 = 0;

    public static final int ATTRS_01010034_01010095_INDEX_3 = 3;

    public static final int ATTRS_7F04011E_7F040121_INDEX_1 = 1;

    public static final int ATTRS_7F040067_INDEX_0 = 0;

    public static final int ATTRS_0101020D_7F0401AD_INDEX_9 = 9;

    public static final int ATTRS_01010155_01010159_INDEX_4 = 4;

    public static final int ATTRS_7F040487_7F040488_INDEX_23 = 23;

    public static final int ATTRS_0101000E_0101009A_INDEX_32 = 32;

    /**
     * Ten ids, each position 0 to 9 named. Entries 0 to 3 (16843191 to 16843194) also appear at
     * positions 1 to 4 of ATTRS_010100D4_010101B7.
     */
    public static final int[] ATTRS_010101B7_010101B8 = {16843191, 16843192, 16843193, 16843194, 2130969251, 2130969263,
                                              2130969264, 2130969271, 2130969272, 2130969276
    };

    /**
     * Ten ids, each position 0 to 9 named; position 0 holds 2130968968, which is 0x7F040188.
     */
    public static final int[] ATTRS_7F040188_7F040189 = {
            2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968974, 2130968975,
            2130968976, 2130968977, 2130968978
    };

    public static final int ATTRS_7F040052_7F04005D_INDEX_1 = 1;

    public static final int ATTRS_01010034_01010095_INDEX_4 = 4;

    public static final int ATTRS_7F040290_INDEX_0 = 0;

    public static final int ATTRS_7F040487_7F040488_INDEX_24 = 24;

    public static final int ATTRS_0101000E_0101009A_INDEX_33 = 33;

    /**
     * 26 ids, each position named. Positions 0 to 21 run from 2130969735 to 2130969756 in steps of
     * one. Position 22 holds 2130969758 and position 23 holds 2130969760, so from 22 on the index
     * is no longer the id minus 2130969735.
     */
    public static final int[] ATTRS_7F040487_7F040488 = {
            2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741,
            2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748,
            2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755,
            2130969756, 2130969758, 2130969760, 2130969761, 2130969762
    };

    public static final int ATTRS_7F040052_7F04005D_INDEX_2 = 2;

    public static final int ATTRS_01010034_01010095_INDEX_5 = 5;

    public static final int ATTRS_7F04011F_7F040352_INDEX_0 = 0;

    public static final int ATTRS_7F0402B6_7F040319_INDEX_0 = 0;

    public static final int ATTRS_010101B7_010101B8_INDEX_0 = 0;

    public static final int ATTRS_7F04005A_7F0401E6_INDEX_0 = 0;

    public static final int ATTRS_7F040487_7F040488_INDEX_25 = 25;

    public static final int ATTRS_0101000E_0101009A_INDEX_34 = 34;

    public static final int ATTRS_7F040052_7F04005D_INDEX_3 = 3;

    public static final int ATTRS_01010034_01010095_INDEX_6 = 6;

    public static final int ATTRS_7F04011F_7F040352_INDEX_1 = 1;

    public static final int ATTRS_7F0402B6_7F040319_INDEX_1 = 1;

    public static final int ATTRS_010101B7_010101B8_INDEX_1 = 1;

    public static final int ATTRS_7F04005A_7F0401E6_INDEX_1 = 1;

    public static final int ATTRS_7F04006E_INDEX_0 = 0;

    public static final int ATTRS_0101000E_0101009A_INDEX_35 = 35;

    /**
     * 16 ids: twelve of the 0x0101 form followed by four of the 0x7F04 form.
     */
    public static final int[] ATTRS_01010095_01010096 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
                                              16843105, 16843106, 16843107, 16843108, 16843692, 16844165,
                                              2130969155, 2130969164, 2130969767, 2130969822
    };

    public static final int ATTRS_7F040052_7F04005D_INDEX_4 = 4;

    public static final int ATTRS_01010034_01010095_INDEX_7 = 7;

    public static final int ATTRS_7F04011F_7F040352_INDEX_2 = 2;

    /**
     * Three ids named from 16843017 (0x01010109) and 16843264 (0x01010200), with constants for
     * positions 0, 1 and 2.
     */
    public static final int[] ATTRS_01010109_01010200 = {16843017, 16843264, 2130969167};

    public static final int ATTRS_010101B7_010101B8_INDEX_2 = 2;

    public static final int ATTRS_7F04005A_7F0401E6_INDEX_2 = 2;

    public static final int ATTRS_01010095_01010096_INDEX_0 = 0;

    public static final int ATTRS_0101000E_0101009A_INDEX_36 = 36;

    public static final int ATTRS_7F040052_7F04005D_INDEX_5 = 5;

    public static final int ATTRS_01010034_01010095_INDEX_8 = 8;

    public static final int ATTRS_01010109_01010200_INDEX_0 = 0;

    public static final int ATTRS_010101B7_010101B8_INDEX_3 = 3;

    public static final int ATTRS_7F04005A_7F0401E6_INDEX_3 = 3;

    public static final int ATTRS_7F040188_7F040189_INDEX_0 = 0;

    public static final int ATTRS_01010095_01010096_INDEX_1 = 1;

    public static final int ATTRS_0101000E_0101009A_INDEX_37 = 37;

    public static final int ATTRS_7F040052_7F04005D_INDEX_6 = 6;

    public static final int ATTRS_01010034_01010095_INDEX_9 = 9;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_0 = 0;

    public static final int ATTRS_01010109_01010200_INDEX_1 = 1;

    public static final int ATTRS_010101B7_010101B8_INDEX_4 = 4;

    public static final int ATTRS_7F04005A_7F0401E6_INDEX_4 = 4;

    public static final int ATTRS_7F040188_7F040189_INDEX_1 = 1;

    public static final int ATTRS_01010095_01010096_INDEX_2 = 2;

    public static final int ATTRS_0101000E_0101009A_INDEX_38 = 38;

    public static final int ATTRS_7F040052_7F04005D_INDEX_7 = 7;

    public static final int ATTRS_01010034_01010095_INDEX_10 = 10;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_1 = 1;

    public static final int ATTRS_01010109_01010200_INDEX_2 = 2;

    public static final int ATTRS_010101B7_010101B8_INDEX_5 = 5;

    public static final int ATTRS_7F04005A_7F0401E6_INDEX_5 = 5;

    public static final int ATTRS_7F040188_7F040189_INDEX_2 = 2;

    public static final int ATTRS_01010095_01010096_INDEX_3 = 3;

    public static final int ATTRS_0101000E_0101009A_INDEX_39 = 39;

    public static final int ATTRS_7F040052_7F04005D_INDEX_8 = 8;

    public static final int ATTRS_01010034_01010095_INDEX_11 = 11;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_2 = 2;

    /**
     * Two ids, 2130969223 and 2130969227, reached by INDEX_0 and INDEX_1.
     */
    public static final int[] ATTRS_7F040287_7F04028B = {2130969223, 2130969227
    };

    public static final int ATTRS_010101B7_010101B8_INDEX_6 = 6;

    public static final int ATTRS_7F04005A_7F0401E6_INDEX_6 = 6;

    public static final int ATTRS_7F040188_7F040189_INDEX_3 = 3;

    public static final int ATTRS_01010095_01010096_INDEX_4 = 4;

    public static final int ATTRS_0101000E_0101009A_INDEX_40 = 40;

    public static final int ATTRS_7F040052_7F04005D_INDEX_9 = 9;

    public static final int ATTRS_01010034_01010095_INDEX_12 = 12;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_3 = 3;

    public static final int ATTRS_7F040287_7F04028B_INDEX_0 = 0;

    public static final int ATTRS_010101B7_010101B8_INDEX_7 = 7;

    public static final int ATTRS_7F04005A_7F0401E6_INDEX_7 = 7;

    public static final int ATTRS_7F040188_7F040189_INDEX_4 = 4;

    public static final int ATTRS_01010095_01010096_INDEX_5 = 5;

    public static final int ATTRS_0101000E_0101009A_INDEX_41 = 41;

    public static final int ATTRS_7F040052_7F04005D_INDEX_10 = 10;

    public static final int ATTRS_01010034_01010095_INDEX_13 = 13;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_4 = 4;

    public static final int ATTRS_7F040287_7F04028B_INDEX_1 = 1;

    public static final int ATTRS_010101B7_010101B8_INDEX_8 = 8;

    public static final int ATTRS_7F04005A_7F0401E6_INDEX_8 = 8;

    public static final int ATTRS_7F040188_7F040189_INDEX_5 = 5;

    public static final int ATTRS_01010095_01010096_INDEX_6 = 6;

    public static final int ATTRS_0101000E_0101009A_INDEX_42 = 42;

    public static final int ATTRS_7F040052_7F04005D_INDEX_11 = 11;

    public static final int ATTRS_01010034_01010095_INDEX_14 = 14;

    public static final int ATTRS_7F04012D_7F04012E_INDEX_5 = 5;

    /**
     * Four consecutive ids, 2130968659 to 2130968662, so here an index equals the id minus
     * 2130968659.
     */
    public static final int[] ATTRS_7F040053_7F040054 = {2130968659, 2130968660, 2130968661, 2130968662
    };

    public static final int ATTRS_010101B7_010101B8_INDEX_9 = 9;

    public static final int ATTRS_7F04005A_7F0401E6_INDEX_9 = 9;

    public static final int ATTRS_7F040188_7F040189_INDEX_6 = 6;

    public static final int ATTRS_01010095_01010096_INDEX_7 = 7;

    /**
     * Selects 2130969195 from ATTRS_0101000E_0101009A, the entry directly before 2130969196 at
     * INDEX_44.
     */
    public static final int ATTRS_0101000E_0101009A_INDEX_43 = 43;
}
