/*
 * Maps month indexes 0 to 11 to localized names read from string resources. The names are loaded
 * when the enum class is first used, so DorvaVoApplication.appContext must already be set then,
 * and they keep the language in force at that moment.
 */
package com.dorvavo.app.helperPackages.utils;

import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app2.R;

public enum Month {

    Jan(DorvaVoApplication.appContext.getString(R.string.jan), 0),
    Feb(DorvaVoApplication.appContext.getString(R.string.feb), 1),
    Mar(DorvaVoApplication.appContext.getString(R.string.mar), 2),
    Apr(DorvaVoApplication.appContext.getString(R.string.apr), 3),
    May(DorvaVoApplication.appContext.getString(R.string.may), 4),
    Jun(DorvaVoApplication.appContext.getString(R.string.jun), 5),
    Jul(DorvaVoApplication.appContext.getString(R.string.jul), 6),
    Aug(DorvaVoApplication.appContext.getString(R.string.aug), 7),
    Sep(DorvaVoApplication.appContext.getString(R.string.sep), 8),
    Oct(DorvaVoApplication.appContext.getString(R.string.oct), 9),
    Nov(DorvaVoApplication.appContext.getString(R.string.nov), 10),
    Dec(DorvaVoApplication.appContext.getString(R.string.dec), 11);

    private String mName;
    private int mValue;

    Month(String name, int value) {
        mName = name;
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Indexes match the zero-based MONTH field of java.util.Calendar; any value outside 0 to 10,
     * such as -1 or 12, falls through to Dec rather than throwing.
     */
    public static Month get(int i) {
        switch (i) {
            case 0:
                return Jan;
            case 1:
                return Feb;
            case 2:
                return Mar;
            case 3:
                return Apr;
            case 4:
                return May;
            case 5:
                return Jun;
            case 6:
                return Jul;
            case 7:
                return Aug;
            case 8:
                return Sep;
            case 9:
                return Oct;
            case 10:
                return Nov;
            case 11:
            default:
                return Dec;
        }
    }
}
