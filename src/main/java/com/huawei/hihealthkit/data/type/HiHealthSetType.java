/*
 * Builds five read-only lookup tables, each mapping integer data codes to English display names
 * for one health measurement group. The static block fills one HashMap at a time, partly with
 * direct put calls and partly through TextBuilderUtils.putIntStringPairs, which receives the map
 * and code/name pairs. Each finished map is wrapped with Collections.unmodifiableMap and published
 * through a public final field. Lookups by code go through Map.get, so a code that is not listed
 * returns null.
 */
package com.huawei.hihealthkit.data.type;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.TextBuilderUtils;

public class HiHealthSetType extends HiHealthDataType {
    public static final Map<Integer, String> bloodPressureNames;

    public static final Map<Integer, String> bloodSugarMealNames;
    public static final Map<Integer, String> bodyCompositionNames;
    public static final Map<Integer, String> sleepNames;
    public static final Map<Integer, String> heartRateNames;

    public HiHealthSetType() {
    }

    static {
        // data is rebound to a new HashMap after each map is wrapped, so later inserts never reach
        // a map that has already been published.
        HashMap<Integer, String> data = new HashMap<>(3);
        TextBuilderUtils.putIntStringPairs(2006, data, "Systolic", 2007, "Diastolic");
        // For example, bloodPressureNames.get(2018) returns "Pulse", while an unlisted code such
        // as 2019 returns null.
        data.put(2018, "Pulse");
        bloodPressureNames = Collections.unmodifiableMap(data);

        data = new HashMap<>(8);
        data.put(2008, "Before breakfast");
        data.put(2009, "After breakfast");
        TextBuilderUtils.putIntStringPairs(2010, data, "Before lunch", 2011, "After lunch");
        TextBuilderUtils.putIntStringPairs(2012, data, "Before dinner", 2013, "After dinner");
        TextBuilderUtils.putIntStringPairs(2014, data, "Before bedtime", 2015, "Early morning");
        bloodSugarMealNames = Collections.unmodifiableMap(data);

        data = new HashMap<>(14);
        TextBuilderUtils.putIntStringPairs(2004, data, "Weight", 2022, "BMI");
        TextBuilderUtils.putIntStringPairs(2023, data, "Muscle mass", 2024, "Basal metabolic rate");
        TextBuilderUtils.putIntStringPairs(2025, data, "Water content", 2026, "Visceral fat");
        TextBuilderUtils.putIntStringPairs(2027, data, "Bone mineral content", 2028, "Protein");
        // The name "Score" also appears in sleepNames under 44203, so names are not unique across
        // maps and a code is only meaningful within its own map.
        TextBuilderUtils.putIntStringPairs(2029, data, "Score", 2030, "Body age");
        TextBuilderUtils.putIntStringPairs(2031, data, "Body fat rate", 2032, "Impedance");
        TextBuilderUtils.putIntStringPairs(2033, data, "Body water", 2053, "Skeletal muscle mass");
        bodyCompositionNames = Collections.unmodifiableMap(data);

        data = new HashMap<>(10);
        // Sleep codes are not contiguous: they come from the 441xx and 442xx ranges, so iterating
        // a numeric span would skip entries or hit gaps.
        TextBuilderUtils.putIntStringPairs(44101, data, "REM sleep", 44102, "Deep sleep");
        TextBuilderUtils.putIntStringPairs(44103, data, "Light sleep", 44209, "Whole day sleep amount");
        TextBuilderUtils.putIntStringPairs(44106, data, "Deep sleep continuity", 44107, "Awake times");
        TextBuilderUtils.putIntStringPairs(44201, data, "Bed time", 44202, "Rise time");
        TextBuilderUtils.putIntStringPairs(44203, data, "Score", 44105, "Night sleep amount");
        sleepNames = Collections.unmodifiableMap(data);

        data = new HashMap<>(3);
        TextBuilderUtils.putIntStringPairs(46016, data, "Daily maximum heart rate", 46017, "Daily minimum heart rates");
        // Keys 46016 to 46018 cover the daily maximum, minimum and resting heart rate.
        data.put(46018, "Daily Resting heart rate");
        heartRateNames = Collections.unmodifiableMap(data);
    }
}
