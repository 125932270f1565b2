package text.codes;

import java.util.HashMap;

/**
 * Small utility function for initializing parts of a dictionary.
 */
public final class CodeTable {
    /**
     * Each string maps to the char before it, and a repeated key overwrites its entry.
     */
    public static void fill(char c, HashMap map, String s1, char c1, String s2, char c2, String s3, char c3, String s4){
        map.put(s1, c);
        map.put(s2, c1);
        map.put(s3, c2);
        map.put(s4, c3);
    }
}
