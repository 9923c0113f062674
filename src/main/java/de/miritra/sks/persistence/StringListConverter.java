/*
 * Stores a list of strings as one delimiter-joined string and splits it back again, with null
 * staying null.
 */
package de.miritra.sks.persistence;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class StringListConverter {

    /**
     * An element that contains this delimiter comes back as several elements.
     */
    private static final String DELIMITER = "\u003B";

    public static String toJoinedString(List<String> strings) {
        return strings != null ? TextUtils.join(DELIMITER, strings) : null;
    }

    public static List<String> fromJoinedString(String joinedString) {
        return joinedString != null ? Arrays.asList(TextUtils.split(joinedString, DELIMITER)) : null;
    }

}
