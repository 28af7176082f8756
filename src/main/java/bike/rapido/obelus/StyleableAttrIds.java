/*
 * Holds a fixed catalogue of 164 public int arrays of id values and no behaviour: there are no
 * methods, so every use happens in code that reads these fields. Each field is a static final
 * reference to one array object created when the class is initialised. The reference can never be
 * reassigned, but any caller can overwrite an element, and every other reader then sees the new
 * value. Every non-empty array strictly ascends, so no value repeats within an array, and five
 * arrays are empty. The same value often recurs across arrays at different positions, so an index
 * means something only within its own array.
 */
package bike.rapido.obelus;

/**
 * Styleable attribute id arrays.
 */
public final class StyleableAttrIds {

    /**
     * 29 entries, so valid indices run 0 to 28 and reading index 29 throws
     * ArrayIndexOutOfBoundsException. Values ascend from 2130968641 to 2130969609. Indices 3 to 8
     * hold the consecutive run 2130968821 to 2130968826, and attrIdsUpperV1 holds the same six
     * values as one run.
     */
    public static final int[] attrIdsLowerA = {
        2130968641,
        2130968648,
        2130968649,
        2130968821,
        2130968822,
        2130968823,
        2130968824,
        2130968825,
        2130968826,
        2130968899,
        2130968919,
        2130968920,
        2130968945,
        2130969034,
        2130969041,
        2130969047,
        2130969048,
        2130969051,
        2130969070,
        2130969094,
        2130969216,
        2130969303,
        2130969356,
        2130969363,
        2130969364,
        2130969489,
        2130969493,
        2130969597,
        2130969609
    };
    /**
     * A single entry, so only index 0 is valid. Its value 16842931 is also index 0 of
     * attrIdsUpperT and of attrIdsUpperC0, but each field is its own array object, so writing
     * through one leaves the others unchanged.
     */
    public static final int[] attrIdsLowerB = {
        16842931
    };
    /**
     * The single value 16842931 is not this one; this holds 16843071, which recurs at index 0 of
     * attrIdsUpperA and at index 3 of attrIdsUpperW1 and attrIdsUpperT1. A shared value sits at
     * different positions in different arrays, so an index taken from one array does not carry
     * over to another.
     */
    public static final int[] attrIdsLowerC = {
        16843071
    };
    /**
     * Empty array: its length is 0, a loop over it runs zero times, and any index access,
     * including 0, throws ArrayIndexOutOfBoundsException. It is still an array object rather than
     * null, so reading its length needs no null guard.
     */
    public static final int[] attrIdsLowerD = {};
    /**
     * Six entries, five of which (2130968641, 2130968648, 2130969034, 2130969493 and 2130969609)
     * also occur in attrIdsLowerA. The sixth, 2130968781, does not occur there, so this array is
     * not a slice of that one.
     */
    public static final int[] attrIdsLowerE = {
        2130968641,
        2130968648,
        2130968781,
        2130969034,
        2130969493,
        2130969609
    };
    public static final int[] attrIdsLowerF = {
        2130968965,
        2130969079
    };
    public static final int[] attrIdsLowerG = {
        16842994,
        2130968699,
        2130968700,
        2130969205,
        2130969206,
        2130969299,
        2130969430,
        2130969432
    };
    /**
     * Six entries, identical in value and order to attrIdsUpperJ1 but created by a separate
     * initializer. The two fields therefore never share an array object, and changing an element
     * of one leaves the other as declared.
     */
    public static final int[] attrIdsLowerH = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    /**
     * Two entries. 16843161 sits at index 1 here, at index 0 in attrIdsLowerJ, and is the lone
     * value of attrIdsUpperK1.
     */
    public static final int[] attrIdsLowerI = {
        16842960,
        16843161
    };
    /**
     * Four entries. After 16843161 come three consecutive values, so indices 1 to 3 hold 16843848
     * + i; index 2, for example, is 16843850.
     */
    public static final int[] attrIdsLowerJ = {
        16843161,
        16843849,
        16843850,
        16843851
    };
    /**
     * Eight entries. Three values below 2130000000 fill indices 0 to 2 and five larger ones fill
     * indices 3 to 7, all in ascending order.
     */
    public static final int[] attrIdsLowerK = {
        16842964,
        16843919,
        16844096,
        2130968945,
        2130968966,
        2130969193,
        2130969194,
        2130969482
    };
    public static final int[] attrIdsLowerL = {
        2130969476,
        2130969477,
        2130969479,
        2130969480
    };
    public static final int[] attrIdsLowerM = {
        2130969190,
        2130969191
    };
    public static final int[] attrIdsLowerN = {
        16843033,
        2130969467,
        2130969595,
        2130969596
    };
    public static final int[] attrIdsLowerO = {
        16843074,
        2130969591,
        2130969592,
        2130969593
    };
    /**
     * Seven entries. Indices 1 to 4 hold the consecutive run 16843117 to 16843120, with 16842804
     * before it and 16843666, 16843667 after.
     */
    public static final int[] attrIdsLowerP = {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };
    /**
     * 21 entries, indices 0 to 20. Indices 1 to 5 are the run 2130968635 to 2130968639. Indices 6
     * to 13 hold 2130968929 to 2130968937 without 2130968933, which attrIdsUpperX holds instead,
     * giving eight values.
     */
    public static final int[] attrIdsLowerQ = {
        16842804,
        2130968635,
        2130968636,
        2130968637,
        2130968638,
        2130968639,
        2130968929,
        2130968930,
        2130968931,
        2130968932,
        2130968934,
        2130968935,
        2130968936,
        2130968937,
        2130968991,
        2130969013,
        2130969022,
        2130969120,
        2130969197,
        2130969533,
        2130969567
    };
    /**
     * At 127 entries, the largest array in this class, with valid indices 0 to 126. Two values
     * below 2130000000 lead, then 125 ascending values. The opening run 2130968578 to 2130968610
     * skips only 2130968591, so it gives 32 entries at indices 2 to 33. The last ten, indices 117
     * to 126, are 2130969680 to 2130969689.
     */
    public static final int[] attrIdsLowerR = {
        16842839,
        16842926,
        2130968578,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968592,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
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
        2130968614,
        2130968615,
        2130968616,
        2130968617,
        2130968618,
        2130968634,
        2130968675,
        2130968692,
        2130968693,
        2130968694,
        2130968695,
        2130968696,
        2130968702,
        2130968703,
        2130968725,
        2130968734,
        2130968789,
        2130968790,
        2130968791,
        2130968792,
        2130968793,
        2130968794,
        2130968795,
        2130968802,
        2130968803,
        2130968810,
        2130968837,
        2130968916,
        2130968917,
        2130968918,
        2130968921,
        2130968923,
        2130968939,
        2130968940,
        2130968942,
        2130968943,
        2130968944,
        2130969047,
        2130969064,
        2130969201,
        2130969202,
        2130969203,
        2130969204,
        2130969207,
        2130969208,
        2130969209,
        2130969210,
        2130969211,
        2130969212,
        2130969213,
        2130969214,
        2130969215,
        2130969329,
        2130969330,
        2130969331,
        2130969355,
        2130969357,
        2130969371,
        2130969373,
        2130969374,
        2130969375,
        2130969403,
        2130969409,
        2130969410,
        2130969411,
        2130969459,
        2130969460,
        2130969500,
        2130969544,
        2130969546,
        2130969547,
        2130969548,
        2130969550,
        2130969551,
        2130969552,
        2130969553,
        2130969561,
        2130969562,
        2130969612,
        2130969613,
        2130969614,
        2130969615,
        2130969665,
        2130969680,
        2130969681,
        2130969682,
        2130969683,
        2130969684,
        2130969685,
        2130969686,
        2130969687,
        2130969688,
        2130969689
    };
    /**
     * Another empty array, like attrIdsLowerD: it has length 0 and no valid index.
     */
    public static final int[] attrIdsLowerS = {};
    public static final int[] attrIdsLowerT = {
        2130968642,
        2130968652,
        2130968654,
        2130969049,
        2130969249,
        2130969310,
        2130969664
    };
    /**
     * Nine entries. 16843065 at index 0 is the only value below 2130000000.
     */
    public static final int[] attrIdsLowerU = {
        16843065,
        2130969039,
        2130969072,
        2130969260,
        2130969423,
        2130969425,
        2130969622,
        2130969625,
        2130969627
    };
    /**
     * Eleven entries. Its last three, 2130969322, 2130969324 and 2130969325, are the first three
     * of attrIdsLowerR0, which adds 2130969328.
     */
    public static final int[] attrIdsLowerV = {
        2130968650,
        2130968945,
        2130968978,
        2130968979,
        2130968980,
        2130968981,
        2130968982,
        2130969042,
        2130969322,
        2130969324,
        2130969325
    };
    /**
     * One entry, so only index 0 is valid.
     */
    public static final int[] attrIdsLowerW = {
        2130969089
    };
    /**
     * 18 entries. Indices 12 to 15 hold 2130969322, 2130969324, 2130969325 and 2130969328, the
     * whole of attrIdsLowerR0 in the same order. Indices 16 and 17 hold 2130969417 and 2130969420,
     * the pair that forms attrIdsUpperQ0.
     */
    public static final int[] attrIdsLowerX = {
        16843039,
        16843840,
        2130968650,
        2130968661,
        2130968662,
        2130968663,
        2130968664,
        2130968665,
        2130968667,
        2130968668,
        2130968669,
        2130969028,
        2130969322,
        2130969324,
        2130969325,
        2130969328,
        2130969417,
        2130969420
    };
    public static final int[] attrIdsLowerY = {
        2130968620
    };
    public static final int[] attrIdsLowerZ = {
        2130969370,
        2130969422
    };
    /**
     * 13 entries. It includes 2130968827, 2130968828, 2130968830, 2130968831 and 2130968833, which
     * attrIdsUpperB1 holds together with 2130968829 and 2130968832 as one unbroken run.
     */
    public static final int[] attrIdsUpperA = {
        16843071,
        16843072,
        2130968706,
        2130968707,
        2130968708,
        2130968710,
        2130968711,
        2130968712,
        2130968827,
        2130968828,
        2130968830,
        2130968831,
        2130968833
    };
    /**
     * Ten consecutive values, so the entry at index i equals 2130968714 + i for i from 0 to 9;
     * index 9 is 2130968723.
     */
    public static final int[] attrIdsUpperB = {
        2130968714,
        2130968715,
        2130968716,
        2130968717,
        2130968718,
        2130968719,
        2130968720,
        2130968721,
        2130968722,
        2130968723
    };
    /**
     * 42 entries, indices 0 to 41. Seven values below 2130000000 fill indices 0 to 6, and the
     * other 35 ascend from 2130968728. The pair 2130969417, 2130969420, which recurs across this
     * class, sits at indices 37 and 38.
     */
    public static final int[] attrIdsUpperC = {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968728,
        2130968729,
        2130968732,
        2130968733,
        2130968735,
        2130968736,
        2130968737,
        2130968739,
        2130968740,
        2130968741,
        2130968742,
        2130968743,
        2130968744,
        2130968745,
        2130968750,
        2130968751,
        2130968752,
        2130968754,
        2130968774,
        2130968775,
        2130968776,
        2130968777,
        2130968778,
        2130968779,
        2130968780,
        2130968957,
        2130969040,
        2130969052,
        2130969056,
        2130969387,
        2130969417,
        2130969420,
        2130969427,
        2130969563,
        2130969572
    };
    /**
     * Seven entries. It shares 2130969412 and 2130969434 with the three-entry attrIdsUpperK0,
     * where they sit at indices 1 and 2 instead of 4 and 6 here.
     */
    public static final int[] attrIdsUpperD = {
        2130968727,
        2130968746,
        2130968747,
        2130968748,
        2130969412,
        2130969433,
        2130969434
    };
    /**
     * Five consecutive values, so index i holds 2130968763 + i.
     */
    public static final int[] attrIdsUpperE = {
        2130968763,
        2130968764,
        2130968765,
        2130968766,
        2130968767
    };
    public static final int[] attrIdsUpperF = {
        2130969073,
        2130969075,
        2130969076
    };
    public static final int[] attrIdsUpperG = {
        2130968770,
        2130968773
    };
    /**
     * Three entries. 2130969241 at index 1 is also the sole entry of attrIdsLowerQ1.
     */
    public static final int[] attrIdsUpperH = {
        2130968771,
        2130969241,
        2130969413
    };
    /**
     * 20 entries. Indices 3 to 9 hold the consecutive run 2130968968 to 2130968974.
     */
    public static final int[] attrIdsUpperI = {
        2130968785,
        2130968786,
        2130968835,
        2130968968,
        2130968969,
        2130968970,
        2130968971,
        2130968972,
        2130968973,
        2130968974,
        2130968977,
        2130969024,
        2130969252,
        2130969396,
        2130969398,
        2130969483,
        2130969597,
        2130969599,
        2130969600,
        2130969611
    };
    public static final int[] attrIdsUpperJ = {
        2130969128,
        2130969129
    };
    public static final int[] attrIdsUpperK = {
        16843173,
        16843551,
        16844359,
        2130968621,
        2130969116
    };
    public static final int[] attrIdsUpperL = {
        16843015,
        2130968697,
        2130968704,
        2130968705
    };
    /**
     * 124 entries, indices 0 to 123. The first 27 are below 2130000000, and 2130968624 starts the
     * rest at index 27. attrIdsUpperQ and attrIdsUpperR hold largely the same ascending set, so
     * one value usually lands at a different index in each of the three.
     */
    public static final int[] attrIdsUpperM = {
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
        2130968624,
        2130968625,
        2130968656,
        2130968657,
        2130968658,
        2130968724,
        2130968816,
        2130968817,
        2130968928,
        2130968993,
        2130968994,
        2130968995,
        2130968996,
        2130968997,
        2130968998,
        2130968999,
        2130969000,
        2130969001,
        2130969002,
        2130969003,
        2130969004,
        2130969005,
        2130969007,
        2130969008,
        2130969009,
        2130969010,
        2130969011,
        2130969030,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969157,
        2130969158,
        2130969159,
        2130969160,
        2130969161,
        2130969162,
        2130969163,
        2130969164,
        2130969165,
        2130969166,
        2130969167,
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969177,
        2130969178,
        2130969179,
        2130969180,
        2130969181,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969188,
        2130969192,
        2130969293,
        2130969294,
        2130969339,
        2130969348,
        2130969353,
        2130969365,
        2130969366,
        2130969367,
        2130969630,
        2130969632,
        2130969634,
        2130969671
    };
    /**
     * 115 entries. It overlaps much of attrIdsUpperM but opens differently, with 16842965 to
     * 16842969 at indices 1 to 5. 2130968813, the lone entry of attrIdsLowerF2, appears here at
     * index 34.
     */
    public static final int[] attrIdsUpperN = {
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
        2130968656,
        2130968657,
        2130968658,
        2130968724,
        2130968758,
        2130968759,
        2130968760,
        2130968761,
        2130968762,
        2130968813,
        2130968816,
        2130968817,
        2130968993,
        2130968994,
        2130968995,
        2130968996,
        2130968997,
        2130968998,
        2130968999,
        2130969000,
        2130969001,
        2130969002,
        2130969003,
        2130969004,
        2130969005,
        2130969007,
        2130969008,
        2130969009,
        2130969010,
        2130969011,
        2130969030,
        2130969122,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969157,
        2130969158,
        2130969159,
        2130969160,
        2130969161,
        2130969162,
        2130969163,
        2130969164,
        2130969165,
        2130969166,
        2130969167,
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969177,
        2130969178,
        2130969179,
        2130969180,
        2130969181,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969188,
        2130969189,
        2130969192
    };
    /**
     * Four consecutive values, so index i holds 2130969376 + i.
     */
    public static final int[] attrIdsUpperO = {
        2130969376,
        2130969377,
        2130969378,
        2130969379
    };
    public static final int[] attrIdsUpperP = {
        2130968819,
        2130969352
    };
    /**
     * 108 entries: the set of attrIdsUpperM minus 17 values plus 2130969295, so 124 − 17 + 1 =
     * 108. The 17 dropped values are 2130968817 and sixteen from the span 2130969133 to
     * 2130969167, such as 2130969133 to 2130969135. Indices 0 to 33 match attrIdsUpperM exactly.
     * At index 34 that array has 2130968817 and this one has 2130968928.
     */
    public static final int[] attrIdsUpperQ = {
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
        2130968624,
        2130968625,
        2130968656,
        2130968657,
        2130968658,
        2130968724,
        2130968816,
        2130968928,
        2130968993,
        2130968994,
        2130968995,
        2130968996,
        2130968997,
        2130968998,
        2130968999,
        2130969000,
        2130969001,
        2130969002,
        2130969003,
        2130969004,
        2130969005,
        2130969007,
        2130969008,
        2130969009,
        2130969010,
        2130969011,
        2130969030,
        2130969130,
        2130969131,
        2130969132,
        2130969136,
        2130969140,
        2130969141,
        2130969142,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969159,
        2130969164,
        2130969165,
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969177,
        2130969178,
        2130969179,
        2130969180,
        2130969181,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969188,
        2130969192,
        2130969293,
        2130969294,
        2130969295,
        2130969339,
        2130969348,
        2130969353,
        2130969365,
        2130969366,
        2130969367,
        2130969630,
        2130969632,
        2130969634,
        2130969671
    };
    /**
     * 122 entries: the set of attrIdsUpperM plus 16843189, 16843190, 2130968812 and 2130968915,
     * minus 2130969148, 2130969171, 2130969365, 2130969366, 2130969630 and 2130969671, so 124 + 4
     * − 6 = 122. The two extra small values push 2130968624 from index 27 there to index 29 here.
     */
    public static final int[] attrIdsUpperR = {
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
        2130968624,
        2130968625,
        2130968656,
        2130968657,
        2130968658,
        2130968724,
        2130968812,
        2130968816,
        2130968817,
        2130968915,
        2130968928,
        2130968993,
        2130968994,
        2130968995,
        2130968996,
        2130968997,
        2130968998,
        2130968999,
        2130969000,
        2130969001,
        2130969002,
        2130969003,
        2130969004,
        2130969005,
        2130969007,
        2130969008,
        2130969009,
        2130969010,
        2130969011,
        2130969030,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969149,
        2130969150,
        2130969151,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969157,
        2130969158,
        2130969159,
        2130969160,
        2130969161,
        2130969162,
        2130969163,
        2130969164,
        2130969165,
        2130969166,
        2130969167,
        2130969168,
        2130969169,
        2130969170,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969177,
        2130969178,
        2130969179,
        2130969180,
        2130969181,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969188,
        2130969192,
        2130969293,
        2130969294,
        2130969339,
        2130969348,
        2130969353,
        2130969367,
        2130969632,
        2130969634
    };
    public static final int[] attrIdsUpperS = {
        2130969115,
        2130969481
    };
    /**
     * Seven entries led by 16842931. Indices 1 to 3 hold the consecutive values 2130969125 to
     * 2130969127.
     */
    public static final int[] attrIdsUpperT = {
        16842931,
        2130969125,
        2130969126,
        2130969127,
        2130969176,
        2130969186,
        2130969187
    };
    public static final int[] attrIdsUpperU = {
        2130968834,
        2130968850,
        2130968851,
        2130968924,
        2130969341,
        2130969394,
        2130969414,
        2130969639
    };
    /**
     * 32 consecutive values, so index i holds 2130968858 + i for i from 0 to 31; index 31 is
     * 2130968889. Inserting a value in the middle would shift every later entry up one index, and
     * that formula would no longer hold.
     */
    public static final int[] attrIdsUpperV = {
        2130968858,
        2130968859,
        2130968860,
        2130968861,
        2130968862,
        2130968863,
        2130968864,
        2130968865,
        2130968866,
        2130968867,
        2130968868,
        2130968869,
        2130968870,
        2130968871,
        2130968872,
        2130968873,
        2130968874,
        2130968875,
        2130968876,
        2130968877,
        2130968878,
        2130968879,
        2130968880,
        2130968881,
        2130968882,
        2130968883,
        2130968884,
        2130968885,
        2130968886,
        2130968887,
        2130968888,
        2130968889
    };
    /**
     * Eleven entries. Indices 1 to 6 are 2130968893 to 2130968898 and indices 7 to 9 are
     * 2130968900 to 2130968902. 2130968899 is absent here, although attrIdsLowerA holds it.
     */
    public static final int[] attrIdsUpperW = {
        2130968632,
        2130968893,
        2130968894,
        2130968895,
        2130968896,
        2130968897,
        2130968898,
        2130968900,
        2130968901,
        2130968902,
        2130969258
    };
    /**
     * Eight entries. 2130968933, the value left out of the run in attrIdsLowerQ, appears here at
     * index 4.
     */
    public static final int[] attrIdsUpperX = {
        2130968630,
        2130968631,
        2130968655,
        2130968788,
        2130968933,
        2130969027,
        2130969458,
        2130969579
    };
    public static final int[] attrIdsUpperY = {
        2130968784,
        2130968945,
        2130968975,
        2130969040,
        2130969427,
        2130969431
    };
    /**
     * Two entries. 2130968659 at index 0 is also the whole of attrIdsLowerC0.
     */
    public static final int[] attrIdsUpperZ = {
        2130968659,
        2130968660
    };
    public static final int[] attrIdsLowerA0 = {
        2130969332,
        2130969333
    };
    /**
     * 17 entries. 16842766 at index 0 is its only value below 2130000000, and 2130969417,
     * 2130969420 sit at indices 13 and 14.
     */
    public static final int[] attrIdsLowerB0 = {
        16842766,
        2130968650,
        2130968651,
        2130968674,
        2130968945,
        2130968957,
        2130968983,
        2130968984,
        2130969040,
        2130969050,
        2130969251,
        2130969362,
        2130969387,
        2130969417,
        2130969420,
        2130969427,
        2130969658
    };
    public static final int[] attrIdsLowerC0 = {
        2130968659
    };
    public static final int[] attrIdsLowerD0 = {
        2130969105,
        2130969198
    };
    /**
     * Seven consecutive values, so index i holds 2130969014 + i.
     */
    public static final int[] attrIdsLowerE0 = {
        2130969014,
        2130969015,
        2130969016,
        2130969017,
        2130969018,
        2130969019,
        2130969020
    };
    /**
     * Ten entries: five values below 2130000000, then 2130969012, 2130969021 to 2130969023, and
     * 2130969640. The values between its 2130969012 and 2130969021 are exactly the contents of
     * attrIdsLowerE0.
     */
    public static final int[] attrIdsLowerF0 = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969012,
        2130969021,
        2130969022,
        2130969023,
        2130969640
    };
    public static final int[] attrIdsLowerG0 = {
        16843017,
        16843264,
        2130969025
    };
    /**
     * Three entries. attrIdsLowerI0 is this array without its middle entry 16842960, so 16842961
     * is at index 2 here and at index 1 there.
     */
    public static final int[] attrIdsLowerH0 = {
        16842755,
        16842960,
        16842961
    };
    public static final int[] attrIdsLowerI0 = {
        16842755,
        16842961
    };
    /**
     * Six entries. Indices 0 to 2 are the consecutive values 2130968908 to 2130968910.
     */
    public static final int[] attrIdsLowerJ0 = {
        2130968908,
        2130968909,
        2130968910,
        2130969399,
        2130969402,
        2130969416
    };
    public static final int[] attrIdsLowerK0 = {
        2130968619
    };
    public static final int[] attrIdsLowerL0 = {
        2130969404,
        2130969407
    };
    /**
     * Twelve entries, all below 2130000000. Indices 8 to 11 are the run 16844048 to 16844051.
     */
    public static final int[] attrIdsLowerM0 = {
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
    /**
     * Two entries. 16844052 follows directly on the last value of attrIdsLowerM0, and 16843173 is
     * also index 0 of attrIdsUpperK.
     */
    public static final int[] attrIdsLowerN0 = {
        16843173,
        16844052
    };
    public static final int[] attrIdsLowerO0 = {
        2130969080,
        2130969440,
        2130969610,
        2130969660,
        2130969661,
        2130969662
    };
    /**
     * 14 entries. Indices 5 to 8 are 2130969065 to 2130969068, and indices 10 to 12 are 2130969389
     * to 2130969391.
     */
    public static final int[] attrIdsLowerP0 = {
        2130968623,
        2130968670,
        2130968691,
        2130968836,
        2130968890,
        2130969065,
        2130969066,
        2130969067,
        2130969068,
        2130969320,
        2130969389,
        2130969390,
        2130969391,
        2130969673
    };
    public static final int[] attrIdsLowerQ0 = {
        2130969077,
        2130969078
    };
    /**
     * Four entries, all of which appear in the same order in attrIdsLowerX at indices 12 to 15.
     */
    public static final int[] attrIdsLowerR0 = {
        2130969322,
        2130969324,
        2130969325,
        2130969328
    };
    /**
     * 19 entries. Twelve values below 2130000000 come first, with 16843551 to 16843560 at indices
     * 0 to 9. Seven larger values follow, ending 2130969630, 2130969632, 2130969634.
     */
    public static final int[] attrIdsLowerS0 = {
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
        2130968892,
        2130969026,
        2130969293,
        2130969295,
        2130969630,
        2130969632,
        2130969634
    };
    /**
     * 21 entries. They match attrIdsLowerY0 at indices 0 to 15 and differ only in the last five:
     * here 2130969675 to 2130969679, there 2130969674 to 2130969678. So index 16 holds 2130969675
     * here and 2130969674 there.
     */
    public static final int[] attrIdsLowerT0 = {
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
        2130968892,
        2130969026,
        2130969293,
        2130969295,
        2130969632,
        2130969634,
        2130969675,
        2130969676,
        2130969677,
        2130969678,
        2130969679
    };
    /**
     * Three empty arrays in a row. Each has length 0 and its own identity, so comparing two of
     * them with == gives false even though their contents are equal.
     */
    public static final int[] attrIdsLowerU0 = {};
    public static final int[] attrIdsLowerV0 = {};
    public static final int[] attrIdsLowerW0 = {};
    /**
     * Twelve entries. Indices 6 to 9 are the consecutive values 2130969342 to 2130969345.
     */
    public static final int[] attrIdsLowerX0 = {
        2130968892,
        2130968928,
        2130969026,
        2130969113,
        2130969295,
        2130969339,
        2130969342,
        2130969343,
        2130969344,
        2130969345,
        2130969435,
        2130969632
    };
    public static final int[] attrIdsLowerY0 = {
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
        2130968892,
        2130969026,
        2130969293,
        2130969295,
        2130969632,
        2130969634,
        2130969674,
        2130969675,
        2130969676,
        2130969677,
        2130969678
    };
    /**
     * 13 entries. It holds two consecutive runs: 2130969636 to 2130969638 at indices 7 to 9, and
     * 2130969667 to 2130969669 at indices 10 to 12.
     */
    public static final int[] attrIdsLowerZ0 = {
        2130969026,
        2130969295,
        2130969296,
        2130969297,
        2130969312,
        2130969314,
        2130969315,
        2130969636,
        2130969637,
        2130969638,
        2130969667,
        2130969668,
        2130969669
    };
    /**
     * 76 entries. Nine values below 2130000000 sit at indices 0 to 8. The rest include the span
     * 2130969130 to 2130969175 without 2130969164. It ends with 2130969250, 2130969254, 2130969259
     * and 2130969263, none of which attrIdsUpperM holds.
     */
    public static final int[] attrIdsUpperA0 = {
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968656,
        2130968657,
        2130968658,
        2130968724,
        2130968816,
        2130968817,
        2130969030,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969157,
        2130969158,
        2130969159,
        2130969160,
        2130969161,
        2130969162,
        2130969163,
        2130969165,
        2130969166,
        2130969167,
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969177,
        2130969178,
        2130969179,
        2130969180,
        2130969181,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969188,
        2130969192,
        2130969250,
        2130969254,
        2130969259,
        2130969263
    };
    public static final int[] attrIdsUpperB0 = {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968920,
        2130968922,
        2130969255,
        2130969426
    };
    /**
     * Four entries led by 16842931. It also holds 16842996 and 16842997, which occur in
     * attrIdsUpperM as well.
     */
    public static final int[] attrIdsUpperC0 = {
        16842931,
        16842996,
        16842997,
        16843137
    };
    public static final int[] attrIdsUpperD0 = {
        2130969069,
        2130969074
    };
    public static final int[] attrIdsUpperE0 = {
        16843436,
        16843437
    };
    public static final int[] attrIdsUpperF0 = {
        2130968755,
        2130969062,
        2130969063
    };
    /**
     * Four consecutive values, so index i holds 2130968643 + i.
     */
    public static final int[] attrIdsUpperG0 = {
        2130968643,
        2130968644,
        2130968645,
        2130968646
    };
    /**
     * Five consecutive values, so index i holds 2130969218 + i.
     */
    public static final int[] attrIdsUpperH0 = {
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969222
    };
    /**
     * The single entry 16843296, which attrIdsLowerX1 holds at index 2.
     */
    public static final int[] attrIdsUpperI0 = {
        16843296
    };
    /**
     * 21 entries. Indices 1 to 4 are 16843191 to 16843194, the same four values that open
     * attrIdsUpperM0.
     */
    public static final int[] attrIdsUpperJ0 = {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968650,
        2130968651,
        2130968844,
        2130968945,
        2130969051,
        2130969053,
        2130969054,
        2130969055,
        2130969057,
        2130969058,
        2130969387,
        2130969417,
        2130969420,
        2130969484,
        2130969485
    };
    public static final int[] attrIdsUpperK0 = {
        2130968726,
        2130969412,
        2130969434
    };
    /**
     * Ten entries. It ends with the run 2130969690 to 2130969692, the highest values in this
     * class.
     */
    public static final int[] attrIdsUpperL0 = {
        16843277,
        2130968903,
        2130968904,
        2130968905,
        2130968906,
        2130969308,
        2130969372,
        2130969690,
        2130969691,
        2130969692
    };
    /**
     * Ten entries: four values below 2130000000, then six ascending from 2130969086 to 2130969111.
     */
    public static final int[] attrIdsUpperM0 = {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969086,
        2130969097,
        2130969098,
        2130969106,
        2130969107,
        2130969111
    };
    /**
     * Twelve entries. 16843237 at index 0 is the only value below 2130000000; it also occurs in
     * attrIdsUpperC, attrIdsUpperJ0 and attrIdsUpperW0.
     */
    public static final int[] attrIdsUpperN0 = {
        16843237,
        2130968709,
        2130968728,
        2130968730,
        2130968731,
        2130968732,
        2130969387,
        2130969417,
        2130969420,
        2130969478,
        2130969484,
        2130969485
    };
    /**
     * Two entries, equal to attrIdsUpperP0 but a separate array object. 2130969659 at index 1 is
     * the lone value of attrIdsUpperN1, and 2130968704 also occurs in attrIdsUpperL.
     */
    public static final int[] attrIdsUpperO0 = {
        2130968704,
        2130969659
    };
    public static final int[] attrIdsUpperP0 = {
        2130968704,
        2130969659
    };
    /**
     * The pair 2130969417, 2130969420. It also appears as adjacent entries in attrIdsLowerX,
     * attrIdsUpperC, attrIdsLowerB0, attrIdsUpperJ0, attrIdsUpperN0, attrIdsLowerI1,
     * attrIdsUpperB1 and attrIdsUpperT1, at a different index in each.
     */
    public static final int[] attrIdsUpperQ0 = {
        2130969417,
        2130969420
    };
    /**
     * Three entries that match attrIdsUpperS0 except at index 0, which is 16843958 here and
     * 16842804 there.
     */
    public static final int[] attrIdsUpperR0 = {
        16843958,
        16844159,
        2130969197
    };
    public static final int[] attrIdsUpperS0 = {
        16842804,
        16844159,
        2130969197
    };
    public static final int[] attrIdsUpperT0 = {
        2130968772,
        2130969114
    };
    public static final int[] attrIdsUpperU0 = {
        2130969302,
        2130969490,
        2130969598
    };
    /**
     * Six entries. The first five also appear in attrIdsUpperW0. The last, 16843232, does not,
     * because that array goes from 16843231 straight to 16843233.
     */
    public static final int[] attrIdsUpperV0 = {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };
    /**
     * 23 entries. Thirteen values below 2130000000 fill indices 0 to 12, then ten larger values
     * start at 2130968591.
     */
    public static final int[] attrIdsUpperW0 = {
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
        2130968591,
        2130968611,
        2130968613,
        2130968622,
        2130968820,
        2130969057,
        2130969058,
        2130969311,
        2130969424,
        2130969617
    };
    /**
     * Nine entries. Indices 1 to 6 are the consecutive values 16843052 to 16843057.
     */
    public static final int[] attrIdsUpperX0 = {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969361,
        2130969486
    };
    /**
     * Six consecutive values, so index i holds 2130969264 + i.
     */
    public static final int[] attrIdsUpperY0 = {
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969269
    };
    public static final int[] attrIdsUpperZ0 = {
        2130968624,
        2130968625,
        2130968928,
        2130969292,
        2130969294,
        2130969339,
        2130969365,
        2130969366,
        2130969367,
        2130969632
    };
    /**
     * Eight consecutive values, so index i holds 2130969282 + i.
     */
    public static final int[] attrIdsLowerA1 = {
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969289
    };
    public static final int[] attrIdsLowerB1 = {
        2130969313,
        2130969316
    };
    /**
     * 25 entries. Nine values below 2130000000 come first, including 16842901 to 16842904 at
     * indices 0 to 3. Sixteen larger ones follow, in runs such as 2130969556 to 2130969560 and
     * 2130969573 to 2130969576.
     */
    public static final int[] attrIdsLowerC1 = {
        16842901,
        16842902,
        16842903,
        16842904,
        16842927,
        16843087,
        16843108,
        16843692,
        16844085,
        2130968672,
        2130968673,
        2130969392,
        2130969556,
        2130969557,
        2130969558,
        2130969559,
        2130969560,
        2130969568,
        2130969569,
        2130969570,
        2130969571,
        2130969573,
        2130969574,
        2130969575,
        2130969576
    };
    public static final int[] attrIdsLowerD1 = {
        2130968628,
        2130968891,
        2130969122,
        2130969270,
        2130969293,
        2130969428
    };
    public static final int[] attrIdsLowerE1 = {
        2130968907,
        2130969123
    };
    public static final int[] attrIdsLowerF1 = {
        2130969530,
        2130969531,
        2130969532
    };
    public static final int[] attrIdsLowerG1 = {
        2130968650,
        2130968945,
        2130969084,
        2130969091,
        2130969092,
        2130969096,
        2130969109,
        2130969110,
        2130969111,
        2130969119,
        2130969256
    };
    public static final int[] attrIdsLowerH1 = {
        2130969033,
        2130969257
    };
    /**
     * 23 entries. Indices 7 to 10 hold 2130969090 to 2130969093, and indices 11 to 17 hold
     * 2130969097 to 2130969103.
     */
    public static final int[] attrIdsLowerI1 = {
        16842964,
        16842973,
        16843039,
        2130968945,
        2130969033,
        2130969084,
        2130969088,
        2130969090,
        2130969091,
        2130969092,
        2130969093,
        2130969097,
        2130969098,
        2130969099,
        2130969100,
        2130969101,
        2130969102,
        2130969103,
        2130969108,
        2130969111,
        2130969256,
        2130969417,
        2130969420
    };
    public static final int[] attrIdsLowerJ1 = {
        2130968769,
        2130969529
    };
    /**
     * 19 entries. Indices 11 to 15 are 2130969462 to 2130969466, and indices 16 to 18 are
     * 2130969618 to 2130969620.
     */
    public static final int[] attrIdsLowerK1 = {
        2130968633,
        2130968925,
        2130968926,
        2130968927,
        2130969195,
        2130969246,
        2130969253,
        2130969298,
        2130969306,
        2130969318,
        2130969388,
        2130969462,
        2130969463,
        2130969464,
        2130969465,
        2130969466,
        2130969618,
        2130969619,
        2130969620
    };
    public static final int[] attrIdsLowerL1 = {
        2130968671,
        2130968674,
        2130969085,
        2130969087,
        2130969095,
        2130969104,
        2130969105,
        2130969112,
        2130969196,
        2130969199,
        2130969670
    };
    public static final int[] attrIdsLowerM1 = {
        2130969347
    };
    public static final int[] attrIdsLowerN1 = {
        16843126,
        16843465,
        2130969319
    };
    public static final int[] attrIdsLowerO1 = {
        2130969475
    };
    /**
     * Five entries, each of which also occurs in attrIdsUpperM: 16842972, 16843551, 2130969164,
     * 2130969293 and 2130969671.
     */
    public static final int[] attrIdsLowerP1 = {
        16842972,
        16843551,
        2130969164,
        2130969293,
        2130969671
    };
    public static final int[] attrIdsLowerQ1 = {
        2130969241
    };
    public static final int[] attrIdsLowerR1 = {
        2130969261,
        2130969663
    };
    public static final int[] attrIdsLowerS1 = {
        2130969321,
        2130969327
    };
    /**
     * Twelve entries. Indices 3 to 7 are the consecutive values 2130968985 to 2130968989.
     */
    public static final int[] attrIdsLowerT1 = {
        16842948,
        16842987,
        16842993,
        2130968985,
        2130968986,
        2130968987,
        2130968988,
        2130968989,
        2130969124,
        2130969386,
        2130969441,
        2130969468
    };
    public static final int[] attrIdsLowerU1 = {
        2130969081
    };
    public static final int[] attrIdsLowerV1 = {
        2130969381
    };
    public static final int[] attrIdsLowerW1 = {
        2130968666
    };
    /**
     * 17 entries. Four values below 2130000000 come first, then thirteen larger ones.
     */
    public static final int[] attrIdsLowerX1 = {
        16842970,
        16843039,
        16843296,
        16843364,
        2130968774,
        2130968811,
        2130968911,
        2130969029,
        2130969059,
        2130969121,
        2130969368,
        2130969369,
        2130969400,
        2130969401,
        2130969487,
        2130969497,
        2130969672
    };
    public static final int[] attrIdsLowerY1 = {
        2130969071,
        2130969309,
        2130969393,
        2130969405,
        2130969406,
        2130969408,
        2130969488
    };
    public static final int[] attrIdsLowerZ1 = {
        2130968990
    };
    /**
     * Ten entries covering 2130968839 to 2130968849 without 2130968844. Index i holds 2130968839 +
     * i for i up to 4, and 2130968840 + i from index 5 to 9.
     */
    public static final int[] attrIdsUpperA1 = {
        2130968839,
        2130968840,
        2130968841,
        2130968842,
        2130968843,
        2130968845,
        2130968846,
        2130968847,
        2130968848,
        2130968849
    };
    /**
     * Eleven entries. Indices 0 to 6 are the run 2130968827 to 2130968833. They are followed by
     * 2130969417, 2130969420, 2130969484 and 2130969485, the same last four values as
     * attrIdsUpperJ0.
     */
    public static final int[] attrIdsUpperB1 = {
        2130968827,
        2130968828,
        2130968829,
        2130968830,
        2130968831,
        2130968832,
        2130968833,
        2130969417,
        2130969420,
        2130969484,
        2130969485
    };
    public static final int[] attrIdsUpperC1 = {
        2130968701,
        2130968806,
        2130969395
    };
    /**
     * 22 entries: five below 2130000000 and seventeen above. The larger values include the runs
     * 2130969580 to 2130969584 and 2130969588 to 2130969590.
     */
    public static final int[] attrIdsUpperD1 = {
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130969031,
        2130969032,
        2130969117,
        2130969118,
        2130969580,
        2130969581,
        2130969582,
        2130969583,
        2130969584,
        2130969588,
        2130969589,
        2130969590,
        2130969594,
        2130969622,
        2130969623,
        2130969624,
        2130969626
    };
    /**
     * 16 consecutive values, so index i holds 2130969442 + i for i from 0 to 15.
     */
    public static final int[] attrIdsUpperE1 = {
        2130969442,
        2130969443,
        2130969444,
        2130969445,
        2130969446,
        2130969447,
        2130969448,
        2130969449,
        2130969450,
        2130969451,
        2130969452,
        2130969453,
        2130969454,
        2130969455,
        2130969456,
        2130969457
    };
    public static final int[] attrIdsUpperF1 = {
        2130969437,
        2130969438,
        2130969439
    };
    public static final int[] attrIdsUpperG1 = {
        16843039,
        2130968612,
        2130968626,
        2130968647,
        2130968650,
        2130968651,
        2130968945,
        2130969247
    };
    public static final int[] attrIdsUpperH1 = {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969356
    };
    public static final int[] attrIdsUpperI1 = {
        16842960,
        2130968818
    };
    public static final int[] attrIdsUpperJ1 = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    public static final int[] attrIdsUpperK1 = {
        16843161
    };
    public static final int[] attrIdsUpperL1 = {
        2130968912
    };
    public static final int[] attrIdsUpperM1 = {
        16843044,
        16843045,
        16843074,
        2130969429,
        2130969461,
        2130969498,
        2130969499,
        2130969501,
        2130969585,
        2130969586,
        2130969587,
        2130969621,
        2130969628,
        2130969629
    };
    public static final int[] attrIdsUpperN1 = {
        2130969659
    };
    public static final int[] attrIdsUpperO1 = {
        16842754,
        16842994,
        16843087
    };
    /**
     * 26 entries covering 2130969502 to 2130969528 without 2130969525. Index i holds 2130969502 +
     * i up to index 22 and 2130969503 + i from index 23 to 25.
     */
    public static final int[] attrIdsUpperP1 = {
        2130969502,
        2130969503,
        2130969504,
        2130969505,
        2130969506,
        2130969507,
        2130969508,
        2130969509,
        2130969510,
        2130969511,
        2130969512,
        2130969513,
        2130969514,
        2130969515,
        2130969516,
        2130969517,
        2130969518,
        2130969519,
        2130969520,
        2130969521,
        2130969522,
        2130969523,
        2130969524,
        2130969526,
        2130969527,
        2130969528
    };
    /**
     * 16 entries. All four of its values above 2130000000 also occur in attrIdsLowerQ, though
     * there 2130969120 and 2130969197 sit between 2130969022 and 2130969533.
     */
    public static final int[] attrIdsUpperQ1 = {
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
        2130969013,
        2130969022,
        2130969533,
        2130969567
    };
    /**
     * 14 entries. Indices 4 to 7 are 16843105 to 16843108, the same run that attrIdsUpperQ1 holds
     * at indices 6 to 9.
     */
    public static final int[] attrIdsUpperR1 = {
        16842901,
        16842902,
        16842903,
        16843087,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        2130968672,
        2130968673,
        2130969564,
        2130969568,
        2130969569
    };
    public static final int[] attrIdsUpperS1 = {
        2130969565
    };
    /**
     * 65 entries, indices 0 to 64. Five values below 2130000000 come first. Runs follow, such as
     * 2130968680 to 2130968690 at indices 5 to 15 and 2130968852 to 2130968857 at indices 16 to
     * 21.
     */
    public static final int[] attrIdsUpperT1 = {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        2130968680,
        2130968681,
        2130968682,
        2130968683,
        2130968684,
        2130968685,
        2130968686,
        2130968687,
        2130968688,
        2130968689,
        2130968690,
        2130968852,
        2130968853,
        2130968854,
        2130968855,
        2130968856,
        2130968857,
        2130968949,
        2130968950,
        2130968951,
        2130968952,
        2130968953,
        2130968954,
        2130968958,
        2130968959,
        2130968960,
        2130968961,
        2130968962,
        2130968963,
        2130968964,
        2130968967,
        2130969035,
        2130969036,
        2130969037,
        2130969038,
        2130969043,
        2130969044,
        2130969045,
        2130969046,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969349,
        2130969350,
        2130969351,
        2130969358,
        2130969359,
        2130969360,
        2130969417,
        2130969420,
        2130969470,
        2130969471,
        2130969472,
        2130969473,
        2130969474,
        2130969494,
        2130969495,
        2130969496
    };
    public static final int[] attrIdsUpperU1 = {
        16842804,
        2130968955,
        2130968956
    };
    /**
     * 30 entries. 2130968821 to 2130968826 sit at indices 5 to 10, and 2130969601 to 2130969608
     * sit at indices 22 to 29.
     */
    public static final int[] attrIdsUpperV1 = {
        16842927,
        16843072,
        2130968698,
        2130968782,
        2130968783,
        2130968821,
        2130968822,
        2130968823,
        2130968824,
        2130968825,
        2130968826,
        2130969216,
        2130969217,
        2130969248,
        2130969256,
        2130969300,
        2130969301,
        2130969356,
        2130969489,
        2130969491,
        2130969492,
        2130969597,
        2130969601,
        2130969602,
        2130969603,
        2130969604,
        2130969605,
        2130969606,
        2130969607,
        2130969608
    };
    public static final int[] attrIdsUpperW1 = {
        16842804,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968650
    };
    /**
     * Twelve entries, every one of which also appears in attrIdsLowerS0; that array adds 16843551
     * and six larger values.
     */
    public static final int[] attrIdsUpperX1 = {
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
        2130969630
    };
    public static final int[] attrIdsUpperY1 = {
        16842960,
        2130968640,
        2130968814,
        2130968815,
        2130968941,
        2130969123,
        2130969290,
        2130969339,
        2130969469,
        2130969631,
        2130969633
    };
    /**
     * Five entries. Indices 1 to 4 are 2130969382 to 2130969385, and 2130968818 at index 0 also
     * occurs at index 1 of attrIdsUpperI1.
     */
    public static final int[] attrIdsUpperZ1 = {
        2130968818,
        2130969382,
        2130969383,
        2130969384,
        2130969385
    };
    public static final int[] attrIdsLowerA2 = {
        16842752,
        16842970,
        2130969323,
        2130969326,
        2130969577
    };
    public static final int[] attrIdsLowerB2 = {
        16842964,
        2130968650,
        2130968651
    };
    public static final int[] attrIdsLowerC2 = {
        16842948
    };
    public static final int[] attrIdsLowerD2 = {
        16842960,
        16842994,
        16842995
    };
    /**
     * 15 entries. Only 16842960 at index 0 is below 2130000000. 2130968576 and 2130968577 at
     * indices 1 and 2 are the smallest larger values in this class.
     */
    public static final int[] attrIdsLowerE2 = {
        16842960,
        2130968576,
        2130968577,
        2130968768,
        2130968941,
        2130969060,
        2130969061,
        2130969290,
        2130969295,
        2130969317,
        2130969339,
        2130969415,
        2130969631,
        2130969657,
        2130969666
    };
    public static final int[] attrIdsLowerF2 = {
        2130968813
    };
    /**
     * Three consecutive values, 2130969641 to 2130969643.
     */
    public static final int[] attrIdsLowerG2 = {
        2130969641,
        2130969642,
        2130969643
    };
    /**
     * 13 consecutive values, so index i holds 2130969644 + i. Its first value follows directly on
     * the last entry of attrIdsLowerG2.
     */
    public static final int[] attrIdsLowerH2 = {
        2130969644,
        2130969645,
        2130969646,
        2130969647,
        2130969648,
        2130969649,
        2130969650,
        2130969651,
        2130969652,
        2130969653,
        2130969654,
        2130969655,
        2130969656
    };
}
